package com.m4u.ayla.recharge.ui.recharge;

import androidx.lifecycle.k_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves the fragment's BalanceViewModel lazily. invoke runs on the first getValue of the Lazy
 * wrapping this provider, and that result is reused afterwards.
 */
public final class BalanceViewModelProvider extends Lambda implements Function0<BalanceViewModel> {

    final k_2 owner;
    final l.a.c.k.a qualifier;
    final Function0 parameters;

    @Override
    public BalanceViewModel invoke() {
        k_2 owner = this.owner;
        l.a.c.k.a qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return (BalanceViewModel) l.a.b.a.e.a.a.a(owner, Reflection.b(BalanceViewModel.class), qualifier, parameters);
    }

    public BalanceViewModelProvider(final k_2 owner, final l.a.c.k.a qualifier, final Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = null;
        this.parameters = null;
    }

}
