/*
 * Koin definition function that creates a WelcomeViewModel from a PinUseCase and an
 * ActivationUseCase. Both are resolved unqualified from the calling scope.
 */
package com.m4u.ayla.recharge.app;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.service.PinUseCase;
import com.m4u.ayla.recharge.ui.welcome.WelcomeViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class WelcomeViewModelFactory extends Lambda<WelcomeViewModel> implements Function2<Scope, DefinitionParameters, WelcomeViewModel> {
    /**
     * The function holds no state, so one shared instance is used for every creation.
     */
    public static final WelcomeViewModelFactory INSTANCE = new WelcomeViewModelFactory();

    WelcomeViewModelFactory() {
        super(2);
    }

    @Override
    public final WelcomeViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // A null argument fails at once. The parameters are checked but never used afterwards.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // PinUseCase is fetched before ActivationUseCase, in constructor order. A missing
        // definition for either stops creation.
        return new WelcomeViewModel((PinUseCase) scope.get(Reflection.getOrCreateKotlinClass(PinUseCase.class), null, null), (ActivationUseCase) scope.get(Reflection.getOrCreateKotlinClass(ActivationUseCase.class), null, null));
    }
}
