package com.m4u.ayla.recharge.di;

import com.m4u.ayla.recharge.api.interceptor.MockInterceptor;
import com.m4u.ayla.recharge.api.interceptor.RequestInterceptor;
import com.m4u.ayla.recharge.api.interceptor.ResponseInterceptor;
import com.m4u.ayla.recharge.api.interceptor.SessionInterceptor;

final class RechargeServiceProvider extends i.q.c.l_2 implements i.q.b.p<l.a.c.m.a, l.a.c.j.a, j.A> {
    public static final RechargeServiceProvider INSTANCE = new RechargeServiceProvider();

    RechargeServiceProvider() {
        super(2);
    }

    @Override // i.q.b.p
    public final j.A e(l.a.c.m.a scope, l.a.c.j.a parametersHolder) {
        i.q.c.k_2.e(scope, "$this$single");
        i.q.c.k_2.e(parametersHolder, "it");
        // Each lookup is cast to the class used as its key, so a key and its cast must change
        // together. The four interceptors go to createOkHttpClient in request, response, session,
        // mock order.
        return ApiModuleKt.createOkHttpClient((RequestInterceptor) scope.d(i.q.c.s.b(RequestInterceptor.class), null, null), (ResponseInterceptor) scope.d(i.q.c.s.b(ResponseInterceptor.class), null, null), (SessionInterceptor) scope.d(i.q.c.s.b(SessionInterceptor.class), null, null), (MockInterceptor) scope.d(i.q.c.s.b(MockInterceptor.class), null, null));
    }
}
