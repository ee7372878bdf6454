/*
 * A Koin definition lambda that turns the scope's Retrofit into a SessionApi through
 * ApiModule.createSessionApi.
 */
package com.m4u.ayla.recharge.di;

final class SessionApiProvider extends kotlin.jvm.internal.Lambda<com.m4u.ayla.recharge.api.SessionApi> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, com.m4u.ayla.recharge.api.SessionApi> {
    /**
     * Stateless, so one shared instance serves every resolution.
     */
    public static final SessionApiProvider INSTANCE = new SessionApiProvider();

    SessionApiProvider() {
        // Arity 2 matches Function2: the scope and the definition parameters.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final com.m4u.ayla.recharge.api.SessionApi invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parametersHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The parameters holder is only null-checked and never read; the lookup passes no
        // qualifier, so the type alone picks the Retrofit.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The SessionApi comes from createSessionApi over the Retrofit type that RetrofitProvider
        // returns.
        return ApiModule.createSessionApi((retrofit2.Retrofit) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(retrofit2.Retrofit.class), null, null));
    }
}
