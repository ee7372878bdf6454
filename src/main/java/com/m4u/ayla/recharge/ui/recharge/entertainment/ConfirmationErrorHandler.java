package com.m4u.ayla.recharge.ui.recharge.entertainment;

import com.m4u.ayla.recharge.domain.model.Error;

import i.Unit;
import i.q.b.Function1;
import i.q.c.Intrinsics;
import i.q.c.Lambda;

/**
 * Error callback for the confirmation screen. It calls showLoading and then showError with the
 * received error.
 */
final class ConfirmationErrorHandler extends Lambda implements Function1<Error, Unit> {
    final ConfirmationEntertainmentFragment fragment;
    ConfirmationErrorHandler(ConfirmationEntertainmentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit j(Error error) {
        Intrinsics.e(error, "it");
        this.fragment.showLoading();
        this.fragment.showError(error);
        return Unit.a;
    }
}
