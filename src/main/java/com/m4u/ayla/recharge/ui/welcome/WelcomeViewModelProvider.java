/*
 * Builds the WelcomeViewModel for a LifecycleOwner through Koin's getViewModel when invoked.
 * WelcomeFragment wraps it in a lazy, so the lookup happens on first use rather than at
 * construction. The qualifier and parameter function are passed through unchanged, and
 * WelcomeFragment passes both as null.
 */
package com.m4u.ayla.recharge.ui.welcome;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class WelcomeViewModelProvider extends Lambda<WelcomeViewModel> implements Function0<WelcomeViewModel> {
    final LifecycleOwner owner;
    final Qualifier qualifier;
    final Function0 parameters;

    public WelcomeViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public WelcomeViewModel invoke() {
        return (WelcomeViewModel) LifecycleOwnerExtKt.getViewModel(owner,
                Reflection.getOrCreateKotlinClass(WelcomeViewModel.class), qualifier, parameters);
    }
}
