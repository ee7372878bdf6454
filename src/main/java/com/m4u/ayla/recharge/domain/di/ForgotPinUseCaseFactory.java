/*
 * Supplies a Koin definition function that builds a ForgotPinUseCase from the ForgotPinRepository
 * resolved in the requesting scope.
 */
package com.m4u.ayla.recharge.domain.di;

import com.m4u.ayla.recharge.data.ForgotPinRepository;
import com.m4u.ayla.recharge.service.ForgotPinUseCase;
import com.m4u.ayla.recharge.service.ForgotPinUseCaseImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ForgotPinUseCaseFactory extends Lambda<ForgotPinUseCase> implements Function2<Scope, DefinitionParameters, ForgotPinUseCase> {
    /**
     * It holds no state, so this one instance can serve every resolution.
     */
    public static final ForgotPinUseCaseFactory INSTANCE = new ForgotPinUseCaseFactory();

    ForgotPinUseCaseFactory() {
        // The arity passed to Lambda is 2, matching the Scope and DefinitionParameters arguments.
        super(2);
    }

    @Override
    public final ForgotPinUseCase invoke(Scope scope, DefinitionParameters it) {
        // Each check throws if its argument is null, before any resolution happens.
        Intrinsics.checkParameterIsNotNull(scope, "$this$factory");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Each call makes a new instance; the parameters go unused, and the repository is looked
        // up with no qualifier and no parameters.
        return new ForgotPinUseCaseImpl((ForgotPinRepository) scope.get(Reflection.getOrCreateKotlinClass(ForgotPinRepository.class), null, null));
    }
}
