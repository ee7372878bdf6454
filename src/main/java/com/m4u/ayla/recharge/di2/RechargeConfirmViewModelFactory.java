package com.m4u.ayla.recharge.di2;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.service.PortfolioUseCase;
import com.m4u.ayla.recharge.service.RechargeUseCase;
import com.m4u.ayla.recharge.ui.recharge.RechargeViewModel;

import i.q.b.Function2;
import i.q.c.Intrinsics;
import i.q.c.Lambda;
import i.q.c.Reflection;

import l.a.c.j.DefinitionParameters;
import l.a.c.m.Scope;

/**
 * Despite its name, this builds a RechargeViewModel. It is the only factory here that needs three
 * use cases.
 */
final class RechargeConfirmViewModelFactory extends Lambda implements Function2<Scope, DefinitionParameters, RechargeViewModel> {
    public static final RechargeConfirmViewModelFactory INSTANCE = new RechargeConfirmViewModelFactory();

    RechargeConfirmViewModelFactory() {
        super(2);
    }

    @Override
    public final RechargeViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.e(scope, "$this$viewModel");
        Intrinsics.e(parameters, "it");
        // The order is PortfolioUseCase, RechargeUseCase, then ActivationUseCase, and it must
        // match the constructor. All three come from the scope with a null qualifier.
        return new RechargeViewModel((PortfolioUseCase) scope.d(Reflection.b(PortfolioUseCase.class), null, null), (RechargeUseCase) scope.d(Reflection.b(RechargeUseCase.class), null, null), (ActivationUseCase) scope.d(Reflection.b(ActivationUseCase.class), null, null));
    }
}
