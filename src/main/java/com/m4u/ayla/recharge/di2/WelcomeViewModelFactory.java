package com.m4u.ayla.recharge.di2;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.service.PinUseCase;
import com.m4u.ayla.recharge.ui.welcome.WelcomeViewModel;

import i.q.b.Function2;
import i.q.c.Intrinsics;
import i.q.c.Lambda;
import i.q.c.Reflection;

import l.a.c.j.DefinitionParameters;
import l.a.c.m.Scope;

/**
 * Builds a WelcomeViewModel, and a new one each time it is resolved, because it is registered with
 * the Factory kind.
 */
final class WelcomeViewModelFactory extends Lambda implements Function2<Scope, DefinitionParameters, WelcomeViewModel> {
    public static final WelcomeViewModelFactory INSTANCE = new WelcomeViewModelFactory();

    WelcomeViewModelFactory() {
        super(2);
    }

    @Override
    public final WelcomeViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.e(scope, "$this$viewModel");
        Intrinsics.e(parameters, "it");
        // The PinUseCase comes first, then the ActivationUseCase. Both come from the scope with a
        // null qualifier. The definition parameters are otherwise unused.
        return new WelcomeViewModel((PinUseCase) scope.d(Reflection.b(PinUseCase.class), null, null), (ActivationUseCase) scope.d(Reflection.b(ActivationUseCase.class), null, null));
    }
}
