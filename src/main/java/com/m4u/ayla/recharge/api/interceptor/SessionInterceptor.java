/*
 * Adds the stored session token to outgoing OkHttp requests as an x-api-key header before passing
 * them down the chain. The Session is looked up lazily in the root Koin scope through
 * SessionProvider on first use, and the interceptor reuses it after that. intercept holds the
 * current request in a mutable reference. It then runs a small coroutine body on the calling
 * thread with runBlocking, which rebuilds the request with the header when the token is non-null.
 * Finally it proceeds with whatever request the reference holds, so a null token lets the request
 * through unchanged.
 */
package com.m4u.ayla.recharge.api.interceptor;

import com.m4u.ayla.recharge.domain.model.Session;

import java.io.IOException;
import java.io.InterruptedIOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class SessionInterceptor implements Interceptor, KoinComponent {
    /**
     * The Session lookup waits until the first getValue. getKoin() itself runs during
     * construction, though, so the global Koin context must already exist when the interceptor is
     * created.
     */
    private final Lazy sessionLazy = LazyKt.lazy(new SessionProvider(getKoin().getRootScope(), null, null));

    /**
     * This static accessor is how the nested coroutine body reaches the lazy Session. The first
     * call triggers the Koin lookup, and later calls return the cached instance.
     */
    public static final Session getSession(SessionInterceptor sessionInterceptor) {
        return (Session) sessionInterceptor.sessionLazy.getValue();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // The body replaces the request by storing a newly built Request in this reference. The
        // request from chain.request() is never changed itself.
        ObjectRef<Request> requestRef = new ObjectRef<>();
        requestRef.element = chain.request();

        // Blocking coroutine body: adds the session token as an API key header when a token is present
        @DebugMetadata(c = "com.m4u.ayla.recharge.data.remote.interceptor.SessionInterceptor$intercept$1", f = "SessionInterceptor.kt", l = {}, m = "invokeSuspend")
        final class ApiKeyHeaderBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            ApiKeyHeaderBlock(Continuation<?> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ApiKeyHeaderBlock(completion);
            }

            @Override
            public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                return new ApiKeyHeaderBlock(continuation).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                // The first intercept call resolves the Session here, so a missing Session
                // definition surfaces on the first request rather than at construction.
                String token = getSession(SessionInterceptor.this).getToken();
                Unit unit = null;
                // When the token is null the body skips the rebuild and returns null instead of
                // Unit. The result of runBlocking is ignored, so both outcomes end the same way.
                if (token != null) {
                    Request.Builder builder = requestRef.element.newBuilder();
                    // header() replaces any x-api-key value the request already carries rather
                    // than adding a second one.
                    builder.header("x-api-key", token);
                    requestRef.element = builder.build();
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
        }
        try {
            // This blocks the OkHttp calling thread until the body returns. The body never
            // suspends, so it finishes in a single pass.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ApiKeyHeaderBlock(null));
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
        // Proceeds with the rebuilt request when a token was found, or the original one otherwise,
        // and returns the response untouched.
        return chain.proceed(requestRef.element);
    }

    @Override
    public Koin getKoin() {
        // Every lookup, including the lazy Session, goes through the Koin instance of the started
        // application.
        return GlobalContext.get().getKoin();
    }
}
