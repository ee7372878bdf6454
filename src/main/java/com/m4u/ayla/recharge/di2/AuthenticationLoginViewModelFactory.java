package com.m4u.ayla.recharge.di2;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.service.ForgotPinUseCase;
import com.m4u.ayla.recharge.ui.authentication.ForgotPinViewModel;

import i.q.b.Function2;
import i.q.c.Intrinsics;
import i.q.c.Lambda;
import i.q.c.Reflection;

import l.a.c.j.DefinitionParameters;
import l.a.c.m.Scope;

/**
 * Despite its name, this builds a ForgotPinViewModel. RechargeModuleDefinition registers it under
 * that class.
 */
final class AuthenticationLoginViewModelFactory extends Lambda implements Function2<Scope, DefinitionParameters, ForgotPinViewModel> {
    public static final AuthenticationLoginViewModelFactory INSTANCE = new AuthenticationLoginViewModelFactory();

    AuthenticationLoginViewModelFactory() {
        super(2);
    }

    @Override
    public final ForgotPinViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.e(scope, "$this$viewModel");
        Intrinsics.e(parameters, "it");
        // Both use cases come from the scope with a null qualifier and null parameters. The
        // definition parameters are otherwise unused. Argument order must match the constructor.
        return new ForgotPinViewModel((ForgotPinUseCase) scope.d(Reflection.b(ForgotPinUseCase.class), null, null), (ActivationUseCase) scope.d(Reflection.b(ActivationUseCase.class), null, null));
    }
}
