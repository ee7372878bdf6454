package com.m4u.ayla.recharge.di2;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.service.TransactionUseCase;
import com.m4u.ayla.recharge.ui.transaction.TransactionViewModel;

import i.q.b.Function2;
import i.q.c.Intrinsics;
import i.q.c.Lambda;
import i.q.c.Reflection;

import l.a.c.j.DefinitionParameters;
import l.a.c.m.Scope;

/**
 * Builds a TransactionViewModel, and a new one each time it is resolved, because it is registered
 * with the Factory kind.
 */
final class TransactionViewModelFactory extends Lambda implements Function2<Scope, DefinitionParameters, TransactionViewModel> {
    public static final TransactionViewModelFactory INSTANCE = new TransactionViewModelFactory();

    TransactionViewModelFactory() {
        super(2);
    }

    @Override
    public final TransactionViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.e(scope, "$this$viewModel");
        Intrinsics.e(parameters, "it");
        // The TransactionUseCase comes first, then the ActivationUseCase. Both come from the scope
        // with a null qualifier. The definition parameters are otherwise unused.
        return new TransactionViewModel((TransactionUseCase) scope.d(Reflection.b(TransactionUseCase.class), null, null), (ActivationUseCase) scope.d(Reflection.b(ActivationUseCase.class), null, null));
    }
}
