/*
 * Resolves InvoicesViewModel through Koin's getViewModel each time invoke runs. The constructor
 * captures a lifecycle owner, a qualifier and a parameters function, and invoke passes all three
 * on with the Kotlin class of InvoicesViewModel.
 */
package com.m4u.ayla.recharge.ui.invoice;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Supplies the InvoicesFragment view model lazily and is invoked at most once, by its Lazy.
 */
public final class InvoicesViewModelProvider extends Lambda<InvoicesViewModel> implements Function0<InvoicesViewModel> {


    final LifecycleOwner owner;
    final Qualifier qualifier;
    /**
     * Raw Function0, handed to Koin unchanged as the parameters function; it may be null, as may
     * qualifier.
     */
    final Function0 parameters;

    /**
     * Whether a call returns a new or an existing instance is decided by the ViewModel store of
     * the owner, not here.
     */
    @Override
    public InvoicesViewModel invoke() {
        LifecycleOwner lifecycleOwner = this.owner;
        Qualifier viewModelQualifier = this.qualifier;
        Function0 koinParameters = this.parameters;
        // The result is cast to InvoicesViewModel.
        return (InvoicesViewModel) LifecycleOwnerExtKt.getViewModel(lifecycleOwner, Reflection.getOrCreateKotlinClass(InvoicesViewModel.class), viewModelQualifier, koinParameters);
    }

    public InvoicesViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {

        // Arity 0 matches Function0.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
