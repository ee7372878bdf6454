package com.m4u.ayla.recharge.di2;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.ui.splash.SplashViewModel;

import i.q.b.Function2;
import i.q.c.Intrinsics;
import i.q.c.Lambda;
import i.q.c.Reflection;

import l.a.c.j.DefinitionParameters;
import l.a.c.m.Scope;

/**
 * Builds a SplashViewModel, and a new one each time it is resolved, because it is registered with
 * the Factory kind.
 */
final class SplashViewModelFactory extends Lambda implements Function2<Scope, DefinitionParameters, SplashViewModel> {
    public static final SplashViewModelFactory INSTANCE = new SplashViewModelFactory();

    SplashViewModelFactory() {
        super(2);
    }

    @Override
    public final SplashViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.e(scope, "$this$viewModel");
        Intrinsics.e(parameters, "it");
        // The ActivationUseCase comes from the scope with a null qualifier and null parameters.
        // The definition parameters are otherwise unused.
        return new SplashViewModel((ActivationUseCase) scope.d(Reflection.b(ActivationUseCase.class), null, null));
    }
}
