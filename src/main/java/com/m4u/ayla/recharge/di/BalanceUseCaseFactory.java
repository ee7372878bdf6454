package com.m4u.ayla.recharge.di;

final class BalanceUseCaseFactory extends i.q.c.l_2 implements i.q.b.p<l.a.c.m.a, l.a.c.j.a, com.m4u.ayla.recharge.data.BalanceRepository> {
    public static final BalanceUseCaseFactory INSTANCE = new BalanceUseCaseFactory();

    BalanceUseCaseFactory() {
        super(2);
    }

    @Override // i.q.b.p
    public final com.m4u.ayla.recharge.data.BalanceRepository e(l.a.c.m.a scope, l.a.c.j.a parametersHolder) {
        i.q.c.k_2.e(scope, "$this$factory");
        i.q.c.k_2.e(parametersHolder, "it");
        // Wraps the looked-up BalanceApi in BalanceRepositoryImpl; none of the providers here
        // return a BalanceApi, so another module must.
        return new com.m4u.ayla.recharge.repository.BalanceRepositoryImpl((com.m4u.ayla.recharge.api.BalanceApi) scope.d(i.q.c.s.b(com.m4u.ayla.recharge.api.BalanceApi.class), null, null));
    }
}
