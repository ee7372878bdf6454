/*
 * Koin definition function for TransactionUseCase that wraps the scope's TransactionRepository in
 * a new TransactionUseCaseImpl on every call.
 */
package com.m4u.ayla.recharge.domain.di;

import com.m4u.ayla.recharge.data.TransactionRepository;
import com.m4u.ayla.recharge.service.TransactionUseCase;
import com.m4u.ayla.recharge.service.TransactionUseCaseImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class TransactionUseCaseFactory extends Lambda<TransactionUseCase> implements Function2<Scope, DefinitionParameters, TransactionUseCase> {
    /**
     * Holds no state, so this one instance can back the binding for the whole container lifetime.
     */
    public static final TransactionUseCaseFactory INSTANCE = new TransactionUseCaseFactory();

    TransactionUseCaseFactory() {
        super(2);
    }

    @Override
    public final TransactionUseCase invoke(Scope scope, DefinitionParameters it) {
        // If scope is null, the exception message names the receiver as $this$factory.
        Intrinsics.checkParameterIsNotNull(scope, "$this$factory");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The cast is to the interface type requested from the scope.
        return new TransactionUseCaseImpl((TransactionRepository) scope.get(Reflection.getOrCreateKotlinClass(TransactionRepository.class), null, null));
    }
}
