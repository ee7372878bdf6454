package com.m4u.ayla.recharge.di;

final class SessionProvider extends kotlin.jvm.internal.Lambda<com.m4u.ayla.recharge.api.InvoiceApi> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, com.m4u.ayla.recharge.api.InvoiceApi> {
    public static final SessionProvider INSTANCE = new SessionProvider();

    SessionProvider() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final com.m4u.ayla.recharge.api.InvoiceApi invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parametersHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$single");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Looks up the same Retrofit type as SessionDataSourceProvider, but yields an InvoiceApi from
        // createInvoiceApi.
        return ApiModuleKt.createInvoiceApi((retrofit2.Retrofit) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(retrofit2.Retrofit.class), null, null));
    }
}
