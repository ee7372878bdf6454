/*
 * Function1 adapter for the error path of a RechargeConfirmFragment; invoke returns Unit.INSTANCE
 * as the Function1 contract requires.
 */
package com.m4u.ayla.recharge.ui.recharge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a recharge confirmation error. hideLoading runs first, then showError with the same
 * error.
 */
final class RechargeConfirmErrorHandler extends Lambda<Unit> implements Function1<com.m4u.ayla.recharge.domain.model.Error, Unit> {

    final RechargeConfirmFragment fragment;

    @Override
    public Unit invoke(com.m4u.ayla.recharge.domain.model.Error error) {
        // A null error fails here, before hideLoading, so the loading state would stay on screen.
        Intrinsics.checkNotNullParameter(error, "it");
        fragment.hideLoading();
        fragment.showError(error);
        return Unit.INSTANCE;
    }

    RechargeConfirmErrorHandler(final RechargeConfirmFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
