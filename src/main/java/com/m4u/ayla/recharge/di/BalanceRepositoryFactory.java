/*
 * Koin definition lambda that looks up BalanceApi in the scope it is given and wraps it in a new
 * BalanceRepositoryImpl on each call to invoke.
 */
package com.m4u.ayla.recharge.di;

final class BalanceRepositoryFactory extends kotlin.jvm.internal.Lambda<com.m4u.ayla.recharge.data.BalanceRepository> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, com.m4u.ayla.recharge.data.BalanceRepository> {
    /**
     * Stateless, so this one object can serve as the definition.
     */
    public static final BalanceRepositoryFactory INSTANCE = new BalanceRepositoryFactory();

    BalanceRepositoryFactory() {
        // Arity 2: invoke takes a scope and a parameter holder.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final com.m4u.ayla.recharge.data.BalanceRepository invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parametersHolder) {
        // The strings are the names reported if either argument arrives null; the parameter holder
        // is otherwise unused.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Wraps the looked-up BalanceApi, which BalanceApiProvider returns, in BalanceRepositoryImpl.
        return new com.m4u.ayla.recharge.repository.BalanceRepositoryImpl((com.m4u.ayla.recharge.api.BalanceApi) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.m4u.ayla.recharge.api.BalanceApi.class), null, null));
    }
}
