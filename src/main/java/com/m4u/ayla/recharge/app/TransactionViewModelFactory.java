/*
 * Koin definition function that creates a TransactionViewModel from an ActivationUseCase and a
 * TransactionUseCase. Both are resolved from the scope it is called with.
 */
package com.m4u.ayla.recharge.app;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.service.TransactionUseCase;
import com.m4u.ayla.recharge.ui.transaction.TransactionViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class TransactionViewModelFactory extends Lambda<TransactionViewModel> implements Function2<Scope, DefinitionParameters, TransactionViewModel> {
    /**
     * Stateless, so a single shared object covers every creation of this view model.
     */
    public static final TransactionViewModelFactory INSTANCE = new TransactionViewModelFactory();

    TransactionViewModelFactory() {
        super(2);
    }

    @Override
    public final TransactionViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Null scope or parameters fail here, before either dependency is looked up.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The ActivationUseCase comes first, then the TransactionUseCase. Both come from the scope
        // with a null qualifier. The definition parameters are otherwise unused.
        return new TransactionViewModel((ActivationUseCase) scope.get(Reflection.getOrCreateKotlinClass(ActivationUseCase.class), null, null), (TransactionUseCase) scope.get(Reflection.getOrCreateKotlinClass(TransactionUseCase.class), null, null));
    }
}
