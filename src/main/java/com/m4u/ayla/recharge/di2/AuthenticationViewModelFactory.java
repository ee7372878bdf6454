package com.m4u.ayla.recharge.di2;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.service.PinUseCase;
import com.m4u.ayla.recharge.ui.authentication.ConfirmPinViewModel;

import i.q.b.Function2;
import i.q.c.Intrinsics;
import i.q.c.Lambda;
import i.q.c.Reflection;

import l.a.c.j.DefinitionParameters;
import l.a.c.m.Scope;

/**
 * Despite its name, this builds a ConfirmPinViewModel. RechargeModuleDefinition registers it under
 * that class.
 */
final class AuthenticationViewModelFactory extends Lambda implements Function2<Scope, DefinitionParameters, ConfirmPinViewModel> {
    public static final AuthenticationViewModelFactory INSTANCE = new AuthenticationViewModelFactory();

    AuthenticationViewModelFactory() {
        super(2);
    }

    @Override
    public final ConfirmPinViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.e(scope, "$this$viewModel");
        Intrinsics.e(parameters, "it");
        // The PinUseCase comes first, then the ActivationUseCase. Both come from the scope with a
        // null qualifier. The definition parameters are otherwise unused.
        return new ConfirmPinViewModel((PinUseCase) scope.d(Reflection.b(PinUseCase.class), null, null), (ActivationUseCase) scope.d(Reflection.b(ActivationUseCase.class), null, null));
    }
}
