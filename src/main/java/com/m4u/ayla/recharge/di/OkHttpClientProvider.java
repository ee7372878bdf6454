/*
 * Builds the OkHttp client for a Koin definition by resolving four interceptors from the calling
 * scope and passing them to ApiModule.createOkHttpClient. INSTANCE is one shared, stateless
 * object.
 */
package com.m4u.ayla.recharge.di;

import com.m4u.ayla.recharge.api.interceptor.MockInterceptor;
import com.m4u.ayla.recharge.api.interceptor.RequestInterceptor;
import com.m4u.ayla.recharge.api.interceptor.ResponseInterceptor;
import com.m4u.ayla.recharge.api.interceptor.SessionInterceptor;

final class OkHttpClientProvider extends kotlin.jvm.internal.Lambda<okhttp3.OkHttpClient> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, okhttp3.OkHttpClient> {
    public static final OkHttpClientProvider INSTANCE = new OkHttpClientProvider();

    OkHttpClientProvider() {
        // Arity 2, matching the scope and parameters that invoke receives.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final okhttp3.OkHttpClient invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parametersHolder) {
        // Either argument being null throws before any lookup.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$single");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each lookup passes a null qualifier and null parameters, so the unqualified binding for
        // that class is used. The order (request, response, session, mock) must match
        // createOkHttpClient's parameter list.
        return ApiModule.createOkHttpClient((RequestInterceptor) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RequestInterceptor.class), null, null), (ResponseInterceptor) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ResponseInterceptor.class), null, null), (SessionInterceptor) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SessionInterceptor.class), null, null), (MockInterceptor) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MockInterceptor.class), null, null));
    }
}
