/*
 * Lazy initializer that asks Koin for a ForgotPinViewModel bound to the given lifecycle owner,
 * passing the qualifier and parameter supplier through unchanged; either may be null.
 */
package com.m4u.ayla.recharge.ui.authentication;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelLoader extends Lambda<ForgotPinViewModel> implements Function0<ForgotPinViewModel> {
    final LifecycleOwner owner;
    final Qualifier qualifier;
    final Function0 parameters;

    @Override
    public ForgotPinViewModel invoke() {
        // The owner's ViewModelStore keeps the instance, so another loader for the same owner gets
        // the same view model.
        return (ForgotPinViewModel) LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(ForgotPinViewModel.class), qualifier, parameters);
    }

    public ViewModelLoader(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
