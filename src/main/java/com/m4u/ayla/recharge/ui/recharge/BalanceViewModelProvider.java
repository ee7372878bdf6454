/*
 * Function that resolves a BalanceViewModel through Koin's getViewModel for a LifecycleOwner, an
 * optional qualifier and an optional parameter supplier. RechargeHomeFragment wraps it in
 * LazyKt.lazy, so invoke runs at most once per fragment, on first access.
 */
package com.m4u.ayla.recharge.ui.recharge;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class BalanceViewModelProvider extends Lambda<BalanceViewModel> implements Function0<BalanceViewModel> {

    final LifecycleOwner owner;
    final Qualifier qualifier;
    /**
     * RechargeHomeFragment passes null here, as it does for the qualifier, when it needs no
     * parameters.
     */
    final Function0 parameters;

    @Override
    public BalanceViewModel invoke() {
        LifecycleOwner owner = this.owner;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return (BalanceViewModel) LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(BalanceViewModel.class), qualifier, parameters);
    }

    public BalanceViewModelProvider(final LifecycleOwner owner, final Qualifier qualifier, final Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

}
