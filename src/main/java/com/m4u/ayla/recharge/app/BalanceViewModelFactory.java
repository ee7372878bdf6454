/*
 * Koin definition function that creates a BalanceViewModel. It gives it a BalanceUseCase and an
 * ActivationUseCase, both fetched without a qualifier from the scope it is called with.
 */
package com.m4u.ayla.recharge.app;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.service.BalanceUseCase;
import com.m4u.ayla.recharge.ui.recharge.BalanceViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a BalanceViewModel, the class it is registered under. RechargeViewModel comes from
 * RechargeViewModelFactory.
 */
final class BalanceViewModelFactory extends Lambda<BalanceViewModel> implements Function2<Scope, DefinitionParameters, BalanceViewModel> {
    /**
     * The function holds no state, so this one shared object serves every creation.
     */
    public static final BalanceViewModelFactory INSTANCE = new BalanceViewModelFactory();

    BalanceViewModelFactory() {
        super(2);
    }

    @Override
    public final BalanceViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Both arguments must be non-null, and a null fails here before any lookup runs. The
        // parameters are checked but never read afterwards.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Dependencies are fetched in constructor order. If either has no definition in the scope,
        // no view model is built.
        return new BalanceViewModel((BalanceUseCase) scope.get(Reflection.getOrCreateKotlinClass(BalanceUseCase.class), null, null), (ActivationUseCase) scope.get(Reflection.getOrCreateKotlinClass(ActivationUseCase.class), null, null));
    }
}
