/*
 * Koin definition function that creates a RechargeViewModel. It resolves PortfolioUseCase,
 * RechargeUseCase and ActivationUseCase unqualified from the calling scope and passes them in that
 * order.
 */
package com.m4u.ayla.recharge.app;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.service.PortfolioUseCase;
import com.m4u.ayla.recharge.service.RechargeUseCase;
import com.m4u.ayla.recharge.ui.recharge.RechargeViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a RechargeViewModel. It is the only factory here that needs three use cases.
 */
final class RechargeViewModelFactory extends Lambda<RechargeViewModel> implements Function2<Scope, DefinitionParameters, RechargeViewModel> {
    /**
     * The function holds no state, so a single shared instance serves every creation.
     */
    public static final RechargeViewModelFactory INSTANCE = new RechargeViewModelFactory();

    RechargeViewModelFactory() {
        super(2);
    }

    @Override
    public final RechargeViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Null scope or parameters fail here before any of the three lookups. The parameters carry
        // nothing the view model uses.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The three lookups run left to right in constructor order. If any of them lacks a
        // definition, no view model is created.
        return new RechargeViewModel((PortfolioUseCase) scope.get(Reflection.getOrCreateKotlinClass(PortfolioUseCase.class), null, null), (RechargeUseCase) scope.get(Reflection.getOrCreateKotlinClass(RechargeUseCase.class), null, null), (ActivationUseCase) scope.get(Reflection.getOrCreateKotlinClass(ActivationUseCase.class), null, null));
    }
}
