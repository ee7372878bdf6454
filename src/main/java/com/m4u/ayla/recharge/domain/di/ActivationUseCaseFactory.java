/*
 * Builds the activation use case for Koin: invoke resolves an ActivationRepository and an
 * ActivationLockRepository from the calling scope and passes both to ActivationServiceImpl.
 */
package com.m4u.ayla.recharge.domain.di;

import com.m4u.ayla.recharge.data.ActivationLockRepository;
import com.m4u.ayla.recharge.data.ActivationRepository;
import com.m4u.ayla.recharge.service.ActivationServiceImpl;
import com.m4u.ayla.recharge.service.ActivationUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ActivationUseCaseFactory extends Lambda<ActivationUseCase> implements Function2<Scope, DefinitionParameters, ActivationUseCase> {
    /**
     * Shared stateless instance that DomainModuleDefinition attaches to the ActivationUseCase
     * definition.
     */
    public static final ActivationUseCaseFactory INSTANCE = new ActivationUseCaseFactory();

    ActivationUseCaseFactory() {
        super(2);
    }

    @Override
    public final ActivationUseCase invoke(Scope scope, DefinitionParameters it) {
        // Both checks throw before any lookup if Koin passes null, and the string names the
        // receiver in the error.
        Intrinsics.checkParameterIsNotNull(scope, "$this$factory");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The null qualifier and null parameters select the unnamed binding of each repository
        // type.
        return new ActivationServiceImpl((ActivationRepository) scope.get(Reflection.getOrCreateKotlinClass(ActivationRepository.class), null, null), (ActivationLockRepository) scope.get(Reflection.getOrCreateKotlinClass(ActivationLockRepository.class), null, null));
    }
}
