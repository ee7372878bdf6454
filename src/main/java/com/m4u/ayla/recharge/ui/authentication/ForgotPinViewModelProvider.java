package com.m4u.ayla.recharge.ui.authentication;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves the AuthenticationViewModel for the owner on first access. The stored qualifier and
 * parameters are always null, whatever arguments are passed.
 */
public final class ForgotPinViewModelProvider extends Lambda<AuthenticationViewModel>
        implements Function0<AuthenticationViewModel> {
    final LifecycleOwner owner;
    final l.a.c.k.a qualifier;
    final Function0 parameters;

    public ForgotPinViewModelProvider(LifecycleOwner owner, l.a.c.k.a qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public AuthenticationViewModel invoke() {
        return (AuthenticationViewModel) l.a.b.a.e.a.a.a(owner,
                Reflection.getOrCreateKotlinClass(AuthenticationViewModel.class), qualifier, parameters);
    }
}
