/*
 * Koin definition lambda that resolves PortfolioApi from the scope it receives and returns a new
 * PortfolioRepositoryImpl around it each time invoke runs.
 */
package com.m4u.ayla.recharge.di;

final class PortfolioRepositoryFactory extends kotlin.jvm.internal.Lambda<com.m4u.ayla.recharge.data.PortfolioRepository> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, com.m4u.ayla.recharge.data.PortfolioRepository> {
    /**
     * The lambda keeps no state, so this one object can be used for every resolution.
     */
    public static final PortfolioRepositoryFactory INSTANCE = new PortfolioRepositoryFactory();

    PortfolioRepositoryFactory() {
        // Arity 2 corresponds to the scope and parameter holder that invoke receives.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final com.m4u.ayla.recharge.data.PortfolioRepository invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parametersHolder) {
        // Each name here is the one reported if that argument is null; after this check the
        // parameter holder plays no part in building the repository.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Wraps the looked-up PortfolioApi, which PortfolioApiProvider returns, in
        // PortfolioRepositoryImpl.
        return new com.m4u.ayla.recharge.repository.PortfolioRepositoryImpl((com.m4u.ayla.recharge.api.PortfolioApi) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.m4u.ayla.recharge.api.PortfolioApi.class), null, null));
    }
}
