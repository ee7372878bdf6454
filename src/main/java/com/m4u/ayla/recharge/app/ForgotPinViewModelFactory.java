/*
 * Koin definition function that creates a ForgotPinViewModel. Its ForgotPinUseCase and
 * ActivationUseCase come unqualified from the scope passed in.
 */
package com.m4u.ayla.recharge.app;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.service.ForgotPinUseCase;
import com.m4u.ayla.recharge.ui.authentication.ForgotPinViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a ForgotPinViewModel. AppModuleDefinition registers it under that class.
 */
final class ForgotPinViewModelFactory extends Lambda<ForgotPinViewModel> implements Function2<Scope, DefinitionParameters, ForgotPinViewModel> {
    /**
     * The function keeps no state, so one shared object serves every request for this view model.
     */
    public static final ForgotPinViewModelFactory INSTANCE = new ForgotPinViewModelFactory();

    ForgotPinViewModelFactory() {
        super(2);
    }

    @Override
    public final ForgotPinViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Null arguments are rejected before any lookup. Beyond this check the parameters are
        // unused.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // ForgotPinUseCase is resolved first, then ActivationUseCase. Each lookup uses a null
        // qualifier and no parameters.
        return new ForgotPinViewModel((ForgotPinUseCase) scope.get(Reflection.getOrCreateKotlinClass(ForgotPinUseCase.class), null, null), (ActivationUseCase) scope.get(Reflection.getOrCreateKotlinClass(ActivationUseCase.class), null, null));
    }
}
