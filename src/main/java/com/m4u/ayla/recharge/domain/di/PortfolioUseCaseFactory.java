/*
 * Koin factory body for PortfolioUseCase: invoke pulls PortfolioRepository out of the resolving
 * scope and hands it to a new PortfolioUseCaseImpl.
 */
package com.m4u.ayla.recharge.domain.di;

import com.m4u.ayla.recharge.data.PortfolioRepository;
import com.m4u.ayla.recharge.service.PortfolioUseCase;
import com.m4u.ayla.recharge.service.PortfolioUseCaseImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PortfolioUseCaseFactory extends Lambda<PortfolioUseCase> implements Function2<Scope, DefinitionParameters, PortfolioUseCase> {
    /**
     * Reused for every resolution, and since it has no fields, sharing it across threads carries
     * no state.
     */
    public static final PortfolioUseCaseFactory INSTANCE = new PortfolioUseCaseFactory();

    PortfolioUseCaseFactory() {
        // 2 is the arity reported for Scope plus DefinitionParameters.
        super(2);
    }

    @Override
    public final PortfolioUseCase invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(scope, "$this$factory");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The lookup uses no qualifier and no parameters.
        return new PortfolioUseCaseImpl((PortfolioRepository) scope.get(Reflection.getOrCreateKotlinClass(PortfolioRepository.class), null, null));
    }
}
