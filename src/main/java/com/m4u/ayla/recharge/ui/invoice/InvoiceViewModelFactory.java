package com.m4u.ayla.recharge.ui.invoice;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the InvoicesFragment view model lazily and is invoked at most once, by its Lazy.
 */
public final class InvoiceViewModelFactory extends Lambda implements Function0<InvoicesViewModel> {


    final LifecycleOwner owner;
    final l.a.c.k.a qualifier;
    final Function0 parameters;

    @Override
    public InvoicesViewModel invoke() {
        LifecycleOwner lifecycleOwner = this.owner;
        l.a.c.k.a viewModelQualifier = this.qualifier;
        Function0 vmFactory = this.parameters;
        // The result is cast to InvoicesViewModel.
        return (InvoicesViewModel) l.a.b.a.e.a.a.a(lifecycleOwner, Reflection.b(InvoicesViewModel.class), viewModelQualifier, vmFactory);
    }

    public InvoiceViewModelFactory(LifecycleOwner owner, l.a.c.k.a qual, Function0 parameterList) {

        // Arity 0 matches Function0.
        super(0);
        this.owner = owner;
        this.qualifier = null;
        this.parameters = null;
    }
}
