/*
 * A Koin definition lambda that builds a new SessionRepositoryImpl on each call, over the
 * SessionApi resolved from the calling scope.
 */
package com.m4u.ayla.recharge.di;

final class SessionRepositoryFactory extends kotlin.jvm.internal.Lambda<com.m4u.ayla.recharge.data.SessionRepository> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, com.m4u.ayla.recharge.data.SessionRepository> {
    /**
     * Holds no state, so this one instance serves every resolution.
     */
    public static final SessionRepositoryFactory INSTANCE = new SessionRepositoryFactory();

    SessionRepositoryFactory() {
        super(2);
    }

    /**
     * If the scope cannot supply a SessionApi, the lookup throws and no repository is built.
     */
    @Override // kotlin.jvm.functions.Function2
    public final com.m4u.ayla.recharge.data.SessionRepository invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parametersHolder) {
        // A null scope or parameters holder throws here, before SessionApi is looked up.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The SessionRepository is a SessionRepositoryImpl over the SessionApi type that
        // SessionApiProvider returns.
        return new com.m4u.ayla.recharge.repository.SessionRepositoryImpl((com.m4u.ayla.recharge.api.SessionApi) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.m4u.ayla.recharge.api.SessionApi.class), null, null));
    }
}
