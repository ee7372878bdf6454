/*
 * Koin definition callback for the ActivationApi single declared in ServicesModule: on first
 * lookup it fetches the shared Retrofit from the calling scope and passes it to
 * ApiModule.createActivationApi.
 */
package com.m4u.ayla.recharge.di;

import com.m4u.ayla.recharge.api.ActivationApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class ActivationApiProvider extends Lambda<ActivationApi> implements Function2<Scope, DefinitionParameters, ActivationApi> {

  public static final ActivationApiProvider INSTANCE = new ActivationApiProvider();

  ActivationApiProvider() {
    super(2);
  }
  @Override
  public ActivationApi invoke(Scope scope, DefinitionParameters parameters) {
    // Retrofit is looked up by type alone, with no qualifier and no parameters; the definition
    // parameters passed in are never read.
    return ApiModule.createActivationApi((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null));
  }
}
