/*
 * Koin definition callback that makes the RechargeApi single from the container's Retrofit via
 * ApiModule.createRechargeApi, the first time anything asks for RechargeApi.
 */
package com.m4u.ayla.recharge.di;

import com.m4u.ayla.recharge.api.RechargeApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class RechargeApiProvider extends Lambda<RechargeApi> implements Function2<Scope, DefinitionParameters, RechargeApi> {

  public static final RechargeApiProvider INSTANCE = new RechargeApiProvider();

  RechargeApiProvider() {
    super(2);
  }
  @Override
  public RechargeApi invoke(Scope scope, DefinitionParameters parameters) {
    // Looks up Retrofit by type with no qualifier; the passed parameters play no part.
    return ApiModule.createRechargeApi((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null));
  }
}
