package com.m4u.ayla.recharge.di2;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.ui.activation.TokenViewModel;

import i.q.b.Function2;
import i.q.c.Intrinsics;
import i.q.c.Lambda;
import i.q.c.Reflection;

import l.a.c.j.DefinitionParameters;
import l.a.c.m.Scope;

/**
 * Despite its name, this builds a TokenViewModel, which is the class it is registered under.
 */
final class ActivationViewModelFactory extends Lambda implements Function2<Scope, DefinitionParameters, TokenViewModel> {
    public static final ActivationViewModelFactory INSTANCE = new ActivationViewModelFactory();

    ActivationViewModelFactory() {
        super(2);
    }

    @Override
    public final TokenViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.e(scope, "$this$viewModel");
        Intrinsics.e(parameters, "it");
        // The ActivationUseCase comes from the scope with a null qualifier and null parameters.
        // The definition parameters are otherwise unused.
        return new TokenViewModel((ActivationUseCase) scope.d(Reflection.b(ActivationUseCase.class), null, null));
    }
}
