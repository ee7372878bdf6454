/*
 * Function1 adapter for the error path of a RechargeFragment; invoke returns Unit.INSTANCE to
 * satisfy Function1.
 */
package com.m4u.ayla.recharge.ui.recharge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a recharge screen error. hideLoading runs first, then showError with the same error.
 */
final class RechargeErrorHandler extends Lambda<Unit> implements Function1<com.m4u.ayla.recharge.domain.model.Error, Unit> {

    final RechargeFragment fragment;

    @Override
    public Unit invoke(com.m4u.ayla.recharge.domain.model.Error error) {
        // A null error throws here, before the fragment is touched, leaving its loading state
        // shown.
        Intrinsics.checkNotNullParameter(error, "it");
        fragment.hideLoading();
        fragment.showError(error);
        return Unit.INSTANCE;
    }

    RechargeErrorHandler(final RechargeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
