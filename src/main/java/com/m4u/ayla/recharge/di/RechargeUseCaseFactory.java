package com.m4u.ayla.recharge.di;

final class RechargeUseCaseFactory extends kotlin.jvm.internal.Lambda<com.m4u.ayla.recharge.data.SessionRepository> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, com.m4u.ayla.recharge.data.SessionRepository> {
    public static final RechargeUseCaseFactory INSTANCE = new RechargeUseCaseFactory();

    RechargeUseCaseFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final com.m4u.ayla.recharge.data.SessionRepository invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parametersHolder) {
        // Labelled "$this$factory" where the providers above use "$this$single"; the lookup
        // pattern is otherwise the same.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The SessionRepository is a PinRepositoryImpl over the SessionApi type that
        // SessionDataSourceProvider returns.
        return new com.m4u.ayla.recharge.repository.PinRepositoryImpl((com.m4u.ayla.recharge.api.SessionApi) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.m4u.ayla.recharge.api.SessionApi.class), null, null));
    }
}
