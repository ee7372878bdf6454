package com.m4u.ayla.recharge.di;

/**
 * Supplies the value built by ApiModule.createMoshi; INSTANCE is the single shared instance.
 */
final class MoshiProvider extends kotlin.jvm.internal.Lambda<com.squareup.moshi.Moshi> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, com.squareup.moshi.Moshi> {
    public static final MoshiProvider INSTANCE = new MoshiProvider();

    MoshiProvider() {
        // The 2 passed up matches the two parameters that invoke takes.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final com.squareup.moshi.Moshi invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parametersHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$single");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return ApiModule.createMoshi();
    }
}
