/*
 * Supplies ForgotPinFragment's lazy viewModel. The Koin lookup sits in a zero-argument Kotlin
 * function that LazyKt.lazy runs on first read. super(0) declares arity zero, and invoke converts
 * ForgotPinViewModel.class into the KClass that getViewModel expects, then casts the result to the
 * view model type.
 */
package com.m4u.ayla.recharge.ui.authentication;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves the ForgotPinViewModel for the owner on first access, with the qualifier and
 * parameters it was given.
 */
public final class ForgotPinViewModelProvider extends Lambda<ForgotPinViewModel>
        implements Function0<ForgotPinViewModel> {
    /**
     * Captured at construction and passed unchanged to Koin on each invoke.
     */
    final LifecycleOwner owner;
    final Qualifier qualifier;
    final Function0 parameters;

    public ForgotPinViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public ForgotPinViewModel invoke() {
        return (ForgotPinViewModel) LifecycleOwnerExtKt.getViewModel(owner,
                Reflection.getOrCreateKotlinClass(ForgotPinViewModel.class), qualifier, parameters);
    }
}
