package com.m4u.ayla.recharge.di;

final class PortfolioUseCaseFactory extends i.q.c.l_2 implements i.q.b.p<l.a.c.m.a, l.a.c.j.a, com.m4u.ayla.recharge.data.PortfolioRepository> {
    public static final PortfolioUseCaseFactory INSTANCE = new PortfolioUseCaseFactory();

    PortfolioUseCaseFactory() {
        super(2);
    }

    @Override // i.q.b.p
    public final com.m4u.ayla.recharge.data.PortfolioRepository e(l.a.c.m.a scope, l.a.c.j.a parametersHolder) {
        i.q.c.k_2.e(scope, "$this$factory");
        i.q.c.k_2.e(parametersHolder, "it");
        // Wraps the looked-up PortfolioApi in PortfolioRepositoryImpl; none of the providers here
        // return a PortfolioApi, so another module must.
        return new com.m4u.ayla.recharge.repository.PortfolioRepositoryImpl((com.m4u.ayla.recharge.api.PortfolioApi) scope.d(i.q.c.s.b(com.m4u.ayla.recharge.api.PortfolioApi.class), null, null));
    }
}
