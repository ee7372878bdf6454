/*
 * A Koin definition lambda that builds a Retrofit by resolving an OkHttpClient and a Moshi from
 * the calling scope and passing both to ApiModule.createRetrofit.
 */
package com.m4u.ayla.recharge.di;

final class RetrofitProvider extends kotlin.jvm.internal.Lambda<retrofit2.Retrofit> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, retrofit2.Retrofit> {
    /**
     * Holds no state, so this one instance can serve every resolution.
     */
    public static final RetrofitProvider INSTANCE = new RetrofitProvider();

    RetrofitProvider() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final retrofit2.Retrofit invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parametersHolder) {
        // A null scope or parameters holder throws here, before either lookup runs; the checked
        // names are the Kotlin receiver and lambda parameter names.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$single");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Looks up the OkHttpClient and Moshi types, which OkHttpClientProvider and MoshiProvider
        // return, and hands both to createRetrofit.
        return ApiModule.createRetrofit((okhttp3.OkHttpClient) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(okhttp3.OkHttpClient.class), null, null), (com.squareup.moshi.Moshi) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.squareup.moshi.Moshi.class), null, null));
    }
}
