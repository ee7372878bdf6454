package com.m4u.ayla.recharge.di2;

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
 * Despite its name, this builds a BalanceViewModel, not a RechargeViewModel. RechargeViewModel
 * comes from RechargeConfirmViewModelFactory.
 */
final class RechargeViewModelFactory extends Lambda<BalanceViewModel> implements Function2<Scope, DefinitionParameters, BalanceViewModel> {
    public static final RechargeViewModelFactory INSTANCE = new RechargeViewModelFactory();

    RechargeViewModelFactory() {
        super(2);
    }

    @Override
    public final BalanceViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The BalanceUseCase comes first, then the ActivationUseCase. Both come from the scope
        // with a null qualifier. The definition parameters are otherwise unused.
        return new BalanceViewModel((BalanceUseCase) scope.get(Reflection.getOrCreateKotlinClass(BalanceUseCase.class), null, null), (ActivationUseCase) scope.get(Reflection.getOrCreateKotlinClass(ActivationUseCase.class), null, null));
    }
}
