/*
 * Koin definition lambda that builds an InvoiceRepositoryImpl from the InvoiceApi resolved in the
 * given scope, so every call to invoke returns a new repository.
 */
package com.m4u.ayla.recharge.di;

final class InvoiceRepositoryFactory extends kotlin.jvm.internal.Lambda<com.m4u.ayla.recharge.data.InvoiceRepository> implements kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, com.m4u.ayla.recharge.data.InvoiceRepository> {
    /**
     * No state is held, so a single object is enough for every call.
     */
    public static final InvoiceRepositoryFactory INSTANCE = new InvoiceRepositoryFactory();

    InvoiceRepositoryFactory() {
        // Two is the arity of invoke: a scope and a parameter holder.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final com.m4u.ayla.recharge.data.InvoiceRepository invoke(org.koin.core.scope.Scope scope, org.koin.core.parameter.DefinitionParameters parametersHolder) {
        // A null scope or parameter holder fails here, before any lookup; the holder is not used
        // after this check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Wraps the InvoiceApi in InvoiceRepositoryImpl; InvoiceApiProvider is the provider here that
        // returns that type.
        return new com.m4u.ayla.recharge.repository.InvoiceRepositoryImpl((com.m4u.ayla.recharge.api.InvoiceApi) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.m4u.ayla.recharge.api.InvoiceApi.class), null, null));
    }
}
