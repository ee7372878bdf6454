package com.m4u.ayla.recharge.di;

final class SessionProvider extends i.q.c.l_2 implements i.q.b.p<l.a.c.m.a, l.a.c.j.a, com.m4u.ayla.recharge.api.InvoiceApi> {
    public static final SessionProvider INSTANCE = new SessionProvider();

    SessionProvider() {
        super(2);
    }

    @Override // i.q.b.p
    public final com.m4u.ayla.recharge.api.InvoiceApi e(l.a.c.m.a scope, l.a.c.j.a parametersHolder) {
        i.q.c.k_2.e(scope, "$this$single");
        i.q.c.k_2.e(parametersHolder, "it");
        // Looks up the same m.D type as SessionDataSourceProvider, but yields an InvoiceApi from
        // createInvoiceApi.
        return ApiModuleKt.createInvoiceApi((m.D) scope.d(i.q.c.s.b(m.D.class), null, null));
    }
}
