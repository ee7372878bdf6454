package com.m4u.ayla.recharge.di;

final class SessionDataSourceProvider extends i.q.c.l_2 implements i.q.b.p<l.a.c.m.a, l.a.c.j.a, com.m4u.ayla.recharge.api.SessionApi> {
    public static final SessionDataSourceProvider INSTANCE = new SessionDataSourceProvider();

    SessionDataSourceProvider() {
        super(2);
    }

    @Override // i.q.b.p
    public final com.m4u.ayla.recharge.api.SessionApi e(l.a.c.m.a scope, l.a.c.j.a parametersHolder) {
        i.q.c.k_2.e(scope, "$this$single");
        i.q.c.k_2.e(parametersHolder, "it");
        // The SessionApi comes from createPinApi over the m.D type that PortfolioServiceProvider
        // returns.
        return ApiModuleKt.createPinApi((m.D) scope.d(i.q.c.s.b(m.D.class), null, null));
    }
}
