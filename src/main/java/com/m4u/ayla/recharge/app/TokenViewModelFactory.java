/*
 * Koin definition function that creates a TokenViewModel. It needs only an ActivationUseCase,
 * fetched unqualified from the calling scope.
 */
package com.m4u.ayla.recharge.app;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.ui.activation.TokenViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a TokenViewModel, which is the class it is registered under.
 */
final class TokenViewModelFactory extends Lambda<TokenViewModel> implements Function2<Scope, DefinitionParameters, TokenViewModel> {
    /**
     * The function keeps no state, so this one instance serves every creation.
     */
    public static final TokenViewModelFactory INSTANCE = new TokenViewModelFactory();

    TokenViewModelFactory() {
        super(2);
    }

    @Override
    public final TokenViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Both arguments must be non-null, and a null fails before the lookup runs. The parameters
        // are not read further.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // ActivationUseCase is resolved with a null qualifier and no parameters. A missing
        // definition stops creation.
        return new TokenViewModel((ActivationUseCase) scope.get(Reflection.getOrCreateKotlinClass(ActivationUseCase.class), null, null));
    }
}
