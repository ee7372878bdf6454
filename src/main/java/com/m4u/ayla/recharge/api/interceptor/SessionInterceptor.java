package com.m4u.ayla.recharge.api.interceptor;

import com.m4u.ayla.recharge.core.AppKoinHelper;
import com.m4u.ayla.recharge.domain.model.Session;

import i.Lazy;
import i.LazyKt;
import i.Unit;
import i.o.Continuation;
import i.o.i.a.DebugMetadata;
import i.o.i.a.SuspendLambda;
import i.q.b.Function2;
import i.q.c.Intrinsics;
import i.q.c.ObjectRef;

import j.Interceptor;
import j.Request;
import j.Response;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import l.a.c.Koin;
import l.a.c.KoinComponent;

/* compiled from: SessionInterceptor.kt */
public final class SessionInterceptor implements Interceptor, KoinComponent {
    /**
     * The Session is looked up from Koin on the first getValue and reused after that, so creating
     * the interceptor does not need a Session yet.
     */
    private final Lazy sessionLazy = LazyKt.lazy(new SessionInterceptor$$special$$inlined$inject$1(getKoin().b(), null, null));

    /**
     * Static accessor so the coroutine body can reach the lazily resolved Session through the
     * outer instance.
     */
    public static final Session getSession(SessionInterceptor sessionInterceptor) {
        return (Session) sessionInterceptor.sessionLazy.getValue();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        Intrinsics.e(chain, "chain");
        // Held in an ObjectRef because the coroutine body must replace the request, and a plain
        // local could not be reassigned from inside it.
        ObjectRef<Request> requestRef = new ObjectRef<>();
        requestRef.element = chain.g();

        // Blocking coroutine body: adds the session token as an API key header when a token is present
        @DebugMetadata(c = "com.m4u.ayla.recharge.data.remote.interceptor.SessionInterceptor$intercept$1", f = "SessionInterceptor.kt", l = {}, m = "invokeSuspend")
        final class SessionInterceptor$intercept$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            SessionInterceptor$intercept$1(Continuation<?> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new SessionInterceptor$intercept$1(completion);
            }

            @Override
            public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                return new SessionInterceptor$intercept$1(continuation).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                AppKoinHelper.throwOnFailure(result);
                String token = getSession(SessionInterceptor.this).getToken();
                Unit unit = null;
                // With a null token the request stays as it is, and the body returns null instead
                // of Unit.
                if (token != null) {
                    ObjectRef<Request> ref = requestRef;
                    Request.Builder builder = new Request.Builder(ref.element);
                    builder.d("x-api-key", token);
                    ref.element = builder.b();
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
        }
        BuildersKt.i(null, new SessionInterceptor$intercept$1(null), 1, null);
        // Sends whatever requestRef holds at this point. That is the rebuilt request when a token
        // was found, and the chain's original request otherwise.
        return chain.proceed(requestRef.element);
    }

    @Override
    public Koin getKoin() {
        // Every lookup, including the lazy Session, goes through the Koin instance held by
        // AppKoinHelper.
        return AppKoinHelper.getKoin();
    }
}
