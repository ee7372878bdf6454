/*
 * Koin definition function that creates a PinViewModel from a PinUseCase and an ActivationUseCase.
 * Both are fetched without a qualifier from the scope handed in.
 */
package com.m4u.ayla.recharge.app;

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
 * Builds a PinViewModel. AppModuleDefinition registers it under that class.
 */
final class PinViewModelFactory extends Lambda<PinViewModel> implements Function2<Scope, DefinitionParameters, PinViewModel> {
    /**
     * Stateless function, so one shared object covers every creation.
     */
    public static final PinViewModelFactory INSTANCE = new PinViewModelFactory();

    PinViewModelFactory() {
        super(2);
    }

    @Override
    public final PinViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // A null argument fails immediately. After this check the definition parameters are
        // ignored.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // PinUseCase comes before ActivationUseCase, as the constructor expects. Each is an
        // unqualified lookup with no parameters.
        return new PinViewModel((PinUseCase) scope.get(Reflection.getOrCreateKotlinClass(PinUseCase.class), null, null), (ActivationUseCase) scope.get(Reflection.getOrCreateKotlinClass(ActivationUseCase.class), null, null));
    }
}
