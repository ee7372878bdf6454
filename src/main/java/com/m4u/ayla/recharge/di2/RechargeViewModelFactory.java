package com.m4u.ayla.recharge.di2;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.service.BalanceUseCase;
import com.m4u.ayla.recharge.ui.recharge.BalanceViewModel;

import i.q.b.Function2;
import i.q.c.Intrinsics;
import i.q.c.Lambda;
import i.q.c.Reflection;

import l.a.c.j.DefinitionParameters;
import l.a.c.m.Scope;

/**
 * Despite its name, this builds a BalanceViewModel, not a RechargeViewModel. RechargeViewModel
 * comes from RechargeConfirmViewModelFactory.
 */
final class RechargeViewModelFactory extends Lambda implements Function2<Scope, DefinitionParameters, BalanceViewModel> {
    public static final RechargeViewModelFactory INSTANCE = new RechargeViewModelFactory();

    RechargeViewModelFactory() {
        super(2);
    }

    @Override
    public final BalanceViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.e(scope, "$this$viewModel");
        Intrinsics.e(parameters, "it");
        // The BalanceUseCase comes first, then the ActivationUseCase. Both come from the scope
        // with a null qualifier. The definition parameters are otherwise unused.
        return new BalanceViewModel((BalanceUseCase) scope.d(Reflection.b(BalanceUseCase.class), null, null), (ActivationUseCase) scope.d(Reflection.b(ActivationUseCase.class), null, null));
    }
}
