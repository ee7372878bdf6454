package com.m4u.ayla.recharge.di;

/**
 * Supplies the value built by ApiModuleKt.createMoshi; INSTANCE is the single shared instance.
 */
final class ConstantProvider extends i.q.c.l_2 implements i.q.b.p<l.a.c.m.a, l.a.c.j.a, f.c.a.D> {
    public static final ConstantProvider INSTANCE = new ConstantProvider();

    ConstantProvider() {
        // The 2 passed up matches the two parameters that e takes.
        super(2);
    }

    @Override // i.q.b.p
    public final f.c.a.D e(l.a.c.m.a scope, l.a.c.j.a parametersHolder) {
        i.q.c.k_2.e(scope, "$this$single");
        i.q.c.k_2.e(parametersHolder, "it");
        return ApiModuleKt.createMoshi();
    }
}
