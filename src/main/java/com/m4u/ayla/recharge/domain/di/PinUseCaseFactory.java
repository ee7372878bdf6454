/*
 * Supplies PinUseCase to Koin by building a PinServiceImpl around the SessionRepository resolved
 * from the scope.
 */
package com.m4u.ayla.recharge.domain.di;

import com.m4u.ayla.recharge.data.SessionRepository;
import com.m4u.ayla.recharge.service.PinServiceImpl;
import com.m4u.ayla.recharge.service.PinUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PinUseCaseFactory extends Lambda<PinUseCase> implements Function2<Scope, DefinitionParameters, PinUseCase> {
    public static final PinUseCaseFactory INSTANCE = new PinUseCaseFactory();

    PinUseCaseFactory() {
        super(2);
    }

    @Override
    public final PinUseCase invoke(Scope scope, DefinitionParameters it) {
        // A null receiver or null parameters fail here, before the scope is touched.
        Intrinsics.checkParameterIsNotNull(scope, "$this$factory");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // PinServiceImpl depends on SessionRepository, so a missing SessionRepository binding
        // surfaces as a failure to obtain PinUseCase.
        return new PinServiceImpl((SessionRepository) scope.get(Reflection.getOrCreateKotlinClass(SessionRepository.class), null, null));
    }
}
