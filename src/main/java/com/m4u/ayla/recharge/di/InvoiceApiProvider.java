/*
 * Koin definition lambda that resolves Retrofit from the scope and passes it to
 * ApiModule.createInvoiceApi, returning the proxy that Retrofit creates for InvoiceApi.
 */
package com.m4u.ayla.recharge.di;

final class InvoiceApiProvider extends kotlin.jvm.internal.Lambda<com.m4u.ayla.recharge.api.InvoiceApi> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, com.m4u.ayla.recharge.api.InvoiceApi> {
    /**
     * Holds no fields, so one object serves every call to invoke.
     */
    public static final InvoiceApiProvider INSTANCE = new InvoiceApiProvider();

    InvoiceApiProvider() {
        // Arity 2 matches the scope and parameter holder of invoke.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final com.m4u.ayla.recharge.api.InvoiceApi invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parametersHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$single");
        // Only the scope is used; the parameter holder is checked for null and then ignored.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Looks up the same Retrofit type as SessionApiProvider, but yields an InvoiceApi from
        // createInvoiceApi.
        return ApiModule.createInvoiceApi((retrofit2.Retrofit) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(retrofit2.Retrofit.class), null, null));
    }
}
