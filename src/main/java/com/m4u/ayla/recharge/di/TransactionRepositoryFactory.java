/*
 * A Koin definition lambda that wraps the scope's TransactionApi in a new
 * TransactionRepositoryImpl each time it is invoked.
 */
package com.m4u.ayla.recharge.di;

final class TransactionRepositoryFactory extends kotlin.jvm.internal.Lambda<com.m4u.ayla.recharge.data.TransactionRepository> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, com.m4u.ayla.recharge.data.TransactionRepository> {
    /**
     * Stateless, so one shared instance is enough.
     */
    public static final TransactionRepositoryFactory INSTANCE = new TransactionRepositoryFactory();

    TransactionRepositoryFactory() {
        // Arity 2 matches Function2: the scope and the definition parameters.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final com.m4u.ayla.recharge.data.TransactionRepository invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parametersHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$factory");
        // The parameters holder is only null-checked and its contents are never read; the lookup
        // uses no qualifier, so the TransactionApi is chosen by type alone.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Wraps the looked-up TransactionApi, which TransactionApiProvider returns, in
        // TransactionRepositoryImpl.
        return new com.m4u.ayla.recharge.repository.TransactionRepositoryImpl((com.m4u.ayla.recharge.api.TransactionApi) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.m4u.ayla.recharge.api.TransactionApi.class), null, null));
    }
}
