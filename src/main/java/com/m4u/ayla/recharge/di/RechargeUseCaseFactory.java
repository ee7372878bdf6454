package com.m4u.ayla.recharge.di;

final class RechargeUseCaseFactory extends i.q.c.l_2 implements i.q.b.p<l.a.c.m.a, l.a.c.j.a, com.m4u.ayla.recharge.data.SessionRepository> {
    public static final RechargeUseCaseFactory INSTANCE = new RechargeUseCaseFactory();

    RechargeUseCaseFactory() {
        super(2);
    }

    @Override // i.q.b.p
    public final com.m4u.ayla.recharge.data.SessionRepository e(l.a.c.m.a scope, l.a.c.j.a parametersHolder) {
        // Labelled "$this$factory" where the providers above use "$this$single"; the lookup
        // pattern is otherwise the same.
        i.q.c.k_2.e(scope, "$this$factory");
        i.q.c.k_2.e(parametersHolder, "it");
        // The SessionRepository is a PinRepositoryImpl over the SessionApi type that
        // SessionDataSourceProvider returns.
        return new com.m4u.ayla.recharge.repository.PinRepositoryImpl((com.m4u.ayla.recharge.api.SessionApi) scope.d(i.q.c.s.b(com.m4u.ayla.recharge.api.SessionApi.class), null, null));
    }
}
