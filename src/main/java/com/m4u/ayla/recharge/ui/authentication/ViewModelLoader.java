package com.m4u.ayla.recharge.ui.authentication;

import androidx.lifecycle.k_2;

import i.q.b.Function0;
import i.q.c.Lambda;
import i.q.c.Reflection;

/**
 * Supplies the ForgotPinViewModel for the given owner. ResetPinFragment holds it through a Lazy.
 */
public final class ViewModelLoader extends Lambda implements Function0<ForgotPinViewModel> {
    final k_2 storeOwner;
    final l.a.c.k.a qualifier;
    final Function0 parameters;

    @Override
    public ForgotPinViewModel a() {
        k_2 owner = this.storeOwner;
        l.a.c.k.a qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // The class passed in decides what the lookup returns, so the cast holds only while both
        // name ForgotPinViewModel.
        return (ForgotPinViewModel) l.a.b.a.e.a.a.a(owner, Reflection.b(ForgotPinViewModel.class), qualifier, parameters);
    }

    public ViewModelLoader(k_2 owner, l.a.c.k.a qualifier, Function0 parameters) {
        super(0);
        this.storeOwner = owner;
        this.qualifier = null;
        this.parameters = null;
    }
}
