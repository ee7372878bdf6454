/*
 * Builds a ForgotPinRepositoryImpl for Koin around the ForgotPinApi resolved from the calling
 * scope. Unlike the activation and recharge factories, it takes no DAO, so it never touches
 * PosDatabase or the Android context.
 */
package com.m4u.ayla.recharge.di;

import com.m4u.ayla.recharge.api.ForgotPinApi;
import com.m4u.ayla.recharge.repository.ForgotPinRepositoryImpl;
import com.m4u.ayla.recharge.data.ForgotPinRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition for [ForgotPinRepository], backed by [ForgotPinRepositoryImpl]
 * */
final class ForgotPinRepositoryFactory extends Lambda<ForgotPinRepository> implements Function2<Scope, DefinitionParameters, ForgotPinRepository> {
    public static final ForgotPinRepositoryFactory INSTANCE = new ForgotPinRepositoryFactory();

    ForgotPinRepositoryFactory() {
        super(2);
    }

    @Override
    public final ForgotPinRepository invoke(Scope $this$factory, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The ForgotPinApi lookup uses no qualifier or parameters; a missing definition makes Koin
        // throw rather than pass null to the constructor.
        return new ForgotPinRepositoryImpl((ForgotPinApi) $this$factory.get(Reflection.getOrCreateKotlinClass(ForgotPinApi.class), null, null));
    }
}
