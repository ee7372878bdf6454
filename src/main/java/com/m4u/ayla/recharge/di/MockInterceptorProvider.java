/*
 * Koin definition callback for the MockInterceptor single declared in ServicesModule; it creates
 * the interceptor through ApiModule.createMockInterceptor, which needs no dependencies.
 */
package com.m4u.ayla.recharge.di;

import com.m4u.ayla.recharge.api.interceptor.MockInterceptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class MockInterceptorProvider extends Lambda<MockInterceptor> implements Function2<Scope, DefinitionParameters, MockInterceptor> {

  public static final MockInterceptorProvider INSTANCE = new MockInterceptorProvider();

  MockInterceptorProvider() {
    super(2);
  }
  @Override
  public MockInterceptor invoke(Scope scope, DefinitionParameters parameters) {
    // A null scope or parameter list fails here before anything is built; neither value is used
    // afterwards.
    Intrinsics.checkNotNullParameter(scope, "$this$single");
    Intrinsics.checkNotNullParameter(parameters, "it");

    return ApiModule.createMockInterceptor();
  }
}
