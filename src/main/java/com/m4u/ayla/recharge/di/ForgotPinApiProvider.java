/*
 * Supplies the ForgotPinApi single to Koin by resolving Retrofit from the scope and delegating to
 * ApiModule.createForgotPinApi; it runs once per container, on first lookup.
 */
package com.m4u.ayla.recharge.di;

import com.m4u.ayla.recharge.api.ForgotPinApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class ForgotPinApiProvider extends Lambda<ForgotPinApi> implements Function2<Scope, DefinitionParameters, ForgotPinApi> {

  public static final ForgotPinApiProvider INSTANCE = new ForgotPinApiProvider();

  ForgotPinApiProvider() {
    super(2);
  }
  @Override
  public ForgotPinApi invoke(Scope scope, DefinitionParameters parameters) {
    // Null qualifier and null parameters match Retrofit's unqualified declaration in
    // ServicesModule.
    return ApiModule.createForgotPinApi((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null));
  }
}
