package com.m4u.ayla.recharge.di;

final class TransactionUseCaseFactory extends kotlin.jvm.internal.Lambda<com.m4u.ayla.recharge.data.TransactionRepository> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, com.m4u.ayla.recharge.data.TransactionRepository> {
    public static final TransactionUseCaseFactory INSTANCE = new TransactionUseCaseFactory();

    TransactionUseCaseFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final com.m4u.ayla.recharge.data.TransactionRepository invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parametersHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Wraps the looked-up TransactionApi in TransactionRepositoryImpl; none of the providers
        // here return a TransactionApi.
        return new com.m4u.ayla.recharge.repository.TransactionRepositoryImpl((com.m4u.ayla.recharge.api.TransactionApi) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.m4u.ayla.recharge.api.TransactionApi.class), null, null));
    }
}
