package com.m4u.ayla.recharge.di2;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.service.PinUseCase;
import com.m4u.ayla.recharge.ui.welcome.PinViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Despite its name, this builds a PinViewModel. RechargeModuleDefinition registers it under that
 * class.
 */
final class WelcomeStartViewModelFactory extends Lambda<PinViewModel> implements Function2<Scope, DefinitionParameters, PinViewModel> {
    public static final WelcomeStartViewModelFactory INSTANCE = new WelcomeStartViewModelFactory();

    WelcomeStartViewModelFactory() {
        super(2);
    }

    @Override
    public final PinViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The PinUseCase comes first, then the ActivationUseCase. Both come from the scope with a
        // null qualifier. The definition parameters are otherwise unused.
        return new PinViewModel((PinUseCase) scope.get(Reflection.getOrCreateKotlinClass(PinUseCase.class), null, null), (ActivationUseCase) scope.get(Reflection.getOrCreateKotlinClass(ActivationUseCase.class), null, null));
    }
}
