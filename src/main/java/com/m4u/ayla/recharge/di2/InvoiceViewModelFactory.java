package com.m4u.ayla.recharge.di2;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.service.InvoiceUseCase;
import com.m4u.ayla.recharge.ui.invoice.InvoicesViewModel;

import i.q.b.Function2;
import i.q.c.Intrinsics;
import i.q.c.Lambda;
import i.q.c.Reflection;

import l.a.c.j.DefinitionParameters;
import l.a.c.m.Scope;

/**
 * Builds an InvoicesViewModel, the class it is registered under, and a new one each time it is
 * resolved.
 */
final class InvoiceViewModelFactory extends Lambda implements Function2<Scope, DefinitionParameters, InvoicesViewModel> {
    public static final InvoiceViewModelFactory INSTANCE = new InvoiceViewModelFactory();

    InvoiceViewModelFactory() {
        super(2);
    }

    @Override
    public final InvoicesViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.e(scope, "$this$viewModel");
        Intrinsics.e(parameters, "it");
        // The InvoiceUseCase comes first, then the ActivationUseCase. Both come from the scope
        // with a null qualifier. The definition parameters are otherwise unused.
        return new InvoicesViewModel((InvoiceUseCase) scope.d(Reflection.b(InvoiceUseCase.class), null, null), (ActivationUseCase) scope.d(Reflection.b(ActivationUseCase.class), null, null));
    }
}
