package com.m4u.ayla.recharge.di;

final class PortfolioServiceProvider extends i.q.c.l_2 implements i.q.b.p<l.a.c.m.a, l.a.c.j.a, m.D> {
    public static final PortfolioServiceProvider INSTANCE = new PortfolioServiceProvider();

    PortfolioServiceProvider() {
        super(2);
    }

    @Override // i.q.b.p
    public final m.D e(l.a.c.m.a scope, l.a.c.j.a parametersHolder) {
        i.q.c.k_2.e(scope, "$this$single");
        i.q.c.k_2.e(parametersHolder, "it");
        // Looks up the j.A and f.c.a.D types, which RechargeServiceProvider and ConstantProvider
        // return, and hands both to createRetrofit.
        return ApiModuleKt.createRetrofit((j.A) scope.d(i.q.c.s.b(j.A.class), null, null), (f.c.a.D) scope.d(i.q.c.s.b(f.c.a.D.class), null, null));
    }
}
