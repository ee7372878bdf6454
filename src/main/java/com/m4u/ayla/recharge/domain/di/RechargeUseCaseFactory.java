/*
 * Creates RechargeServiceImpl for the RechargeUseCase binding, resolving its RechargeRepository
 * from the scope Koin passes in.
 */
package com.m4u.ayla.recharge.domain.di;

import com.m4u.ayla.recharge.data.RechargeRepository;
import com.m4u.ayla.recharge.service.RechargeServiceImpl;
import com.m4u.ayla.recharge.service.RechargeUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class RechargeUseCaseFactory extends Lambda<RechargeUseCase> implements Function2<Scope, DefinitionParameters, RechargeUseCase> {
    /**
     * Single function object that DomainModuleDefinition wires into the RechargeUseCase
     * definition.
     */
    public static final RechargeUseCaseFactory INSTANCE = new RechargeUseCaseFactory();

    RechargeUseCaseFactory() {
        super(2);
    }

    @Override
    public final RechargeUseCase invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(scope, "$this$factory");
        // The parameters argument must be non-null even though invoke never reads it.
        Intrinsics.checkParameterIsNotNull(it, "it");
        // A new RechargeServiceImpl is returned on each call, and only the repository lookup
        // decides whether instances share state.
        return new RechargeServiceImpl((RechargeRepository) scope.get(Reflection.getOrCreateKotlinClass(RechargeRepository.class), null, null));
    }
}
