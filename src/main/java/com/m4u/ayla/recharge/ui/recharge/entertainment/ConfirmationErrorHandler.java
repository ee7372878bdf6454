package com.m4u.ayla.recharge.ui.recharge.entertainment;

import com.m4u.ayla.recharge.domain.model.Error;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback for the confirmation screen. It calls hideLoading and then showError with the
 * received error.
 */
final class ConfirmationErrorHandler extends Lambda<Unit> implements Function1<Error, Unit> {
    final ConfirmationEntertainmentFragment fragment;
    ConfirmationErrorHandler(ConfirmationEntertainmentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Error error) {
        Intrinsics.checkNotNullParameter(error, "it");
        this.fragment.hideLoading();
        this.fragment.showError(error);
        return Unit.INSTANCE;
    }
}
