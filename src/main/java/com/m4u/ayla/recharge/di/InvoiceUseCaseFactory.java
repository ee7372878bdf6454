package com.m4u.ayla.recharge.di;

final class InvoiceUseCaseFactory extends i.q.c.l_2 implements i.q.b.p<l.a.c.m.a, l.a.c.j.a, com.m4u.ayla.recharge.data.InvoiceRepository> {
    public static final InvoiceUseCaseFactory INSTANCE = new InvoiceUseCaseFactory();

    InvoiceUseCaseFactory() {
        super(2);
    }

    @Override // i.q.b.p
    public final com.m4u.ayla.recharge.data.InvoiceRepository e(l.a.c.m.a scope, l.a.c.j.a parametersHolder) {
        i.q.c.k_2.e(scope, "$this$factory");
        i.q.c.k_2.e(parametersHolder, "it");
        // Wraps the InvoiceApi in InvoiceRepositoryImpl; SessionProvider is the provider here that
        // returns that type.
        return new com.m4u.ayla.recharge.repository.InvoiceRepositoryImpl((com.m4u.ayla.recharge.api.InvoiceApi) scope.d(i.q.c.s.b(com.m4u.ayla.recharge.api.InvoiceApi.class), null, null));
    }
}
