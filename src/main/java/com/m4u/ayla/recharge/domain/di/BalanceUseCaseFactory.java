/*
 * Koin definition function that creates a BalanceUseCaseImpl around the BalanceRepository found in
 * the resolving scope.
 */
package com.m4u.ayla.recharge.domain.di;

import com.m4u.ayla.recharge.data.BalanceRepository;
import com.m4u.ayla.recharge.service.BalanceUseCase;
import com.m4u.ayla.recharge.service.BalanceUseCaseImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class BalanceUseCaseFactory extends Lambda<BalanceUseCase> implements Function2<Scope, DefinitionParameters, BalanceUseCase> {
    /**
     * One stateless instance serves every resolution, since invoke keeps no state between calls.
     */
    public static final BalanceUseCaseFactory INSTANCE = new BalanceUseCaseFactory();

    BalanceUseCaseFactory() {
        // Arity 2 covers the Scope and DefinitionParameters inputs.
        super(2);
    }

    @Override
    public final BalanceUseCase invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(scope, "$this$factory");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The parameters argument is checked but never read, and the repository comes only from
        // the scope.
        return new BalanceUseCaseImpl((BalanceRepository) scope.get(Reflection.getOrCreateKotlinClass(BalanceRepository.class), null, null));
    }
}
