/*
 * Koin definition function that creates an InvoicesViewModel from an InvoiceUseCase and an
 * ActivationUseCase. Both are taken unqualified from the calling scope.
 */
package com.m4u.ayla.recharge.app;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.service.InvoiceUseCase;
import com.m4u.ayla.recharge.ui.invoice.InvoicesViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class InvoicesViewModelFactory extends Lambda<InvoicesViewModel> implements Function2<Scope, DefinitionParameters, InvoicesViewModel> {
    /**
     * There is no state, so this single instance is shared by every creation.
     */
    public static final InvoicesViewModelFactory INSTANCE = new InvoicesViewModelFactory();

    InvoicesViewModelFactory() {
        super(2);
    }

    @Override
    public final InvoicesViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Null scope or parameters fail here, before anything is resolved. The parameters are not
        // otherwise read.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The invoice use case is fetched first, then the activation one. Both are unqualified
        // lookups with no arguments.
        return new InvoicesViewModel((InvoiceUseCase) scope.get(Reflection.getOrCreateKotlinClass(InvoiceUseCase.class), null, null), (ActivationUseCase) scope.get(Reflection.getOrCreateKotlinClass(ActivationUseCase.class), null, null));
    }
}
