package com.m4u.ayla.recharge.di;

final class TransactionUseCaseFactory extends i.q.c.l_2 implements i.q.b.p<l.a.c.m.a, l.a.c.j.a, com.m4u.ayla.recharge.data.TransactionRepository> {
    public static final TransactionUseCaseFactory INSTANCE = new TransactionUseCaseFactory();

    TransactionUseCaseFactory() {
        super(2);
    }

    @Override // i.q.b.p
    public final com.m4u.ayla.recharge.data.TransactionRepository e(l.a.c.m.a scope, l.a.c.j.a parametersHolder) {
        i.q.c.k_2.e(scope, "$this$factory");
        i.q.c.k_2.e(parametersHolder, "it");
        // Wraps the looked-up TransactionApi in TransactionRepositoryImpl; none of the providers
        // here return a TransactionApi.
        return new com.m4u.ayla.recharge.repository.TransactionRepositoryImpl((com.m4u.ayla.recharge.api.TransactionApi) scope.d(i.q.c.s.b(com.m4u.ayla.recharge.api.TransactionApi.class), null, null));
    }
}
