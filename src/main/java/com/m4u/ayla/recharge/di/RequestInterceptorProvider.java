/*
 * Koin definition callback that supplies the RequestInterceptor single by calling
 * ApiModule.createRequestInterceptor; its two-argument form is what ServicesModule passes to
 * setDefinition.
 */
package com.m4u.ayla.recharge.di;

import com.m4u.ayla.recharge.api.interceptor.RequestInterceptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class RequestInterceptorProvider extends Lambda<RequestInterceptor> implements Function2<Scope, DefinitionParameters, RequestInterceptor> {

  public static final RequestInterceptorProvider INSTANCE = new RequestInterceptorProvider();

  RequestInterceptorProvider() {
    super(2);
  }
  @Override
  public RequestInterceptor invoke(Scope scope, DefinitionParameters parameters) {
    // A null scope or parameter list fails here before the interceptor is made; neither is
    // otherwise used.
    Intrinsics.checkNotNullParameter(scope, "$this$single");
    Intrinsics.checkNotNullParameter(parameters, "it");

    return ApiModule.createRequestInterceptor();
  }
}
