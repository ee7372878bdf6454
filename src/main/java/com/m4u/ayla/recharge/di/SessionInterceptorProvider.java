/*
 * Koin definition callback for the SessionInterceptor single declared in ServicesModule; it
 * returns a new interceptor from ApiModule.createSessionInterceptor, which Koin then keeps for the
 * container.
 */
package com.m4u.ayla.recharge.di;

import com.m4u.ayla.recharge.api.interceptor.SessionInterceptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SessionInterceptorProvider extends Lambda<SessionInterceptor> implements Function2<Scope, DefinitionParameters, SessionInterceptor> {

  public static final SessionInterceptorProvider INSTANCE = new SessionInterceptorProvider();

  SessionInterceptorProvider() {
    super(2);
  }
  @Override
  public SessionInterceptor invoke(Scope scope, DefinitionParameters parameters) {
    // A null scope or null parameters fail here with an exception naming the argument; neither is
    // used otherwise.
    Intrinsics.checkNotNullParameter(scope, "$this$single");
    Intrinsics.checkNotNullParameter(parameters, "it");

    return ApiModule.createSessionInterceptor();
  }
}
