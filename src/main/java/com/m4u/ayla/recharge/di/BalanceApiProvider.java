/*
 * Koin callback behind the BalanceApi single: it resolves the one Retrofit instance from the scope
 * and turns it into a BalanceApi proxy through ApiModule.createBalanceApi.
 */
package com.m4u.ayla.recharge.di;

import com.m4u.ayla.recharge.api.BalanceApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class BalanceApiProvider extends Lambda<BalanceApi> implements Function2<Scope, DefinitionParameters, BalanceApi> {

  public static final BalanceApiProvider INSTANCE = new BalanceApiProvider();

  BalanceApiProvider() {
    super(2);
  }
  @Override
  public BalanceApi invoke(Scope scope, DefinitionParameters parameters) {
    // Koin fails this unqualified lookup if no Retrofit definition is loaded; the parameters
    // argument is never read.
    return ApiModule.createBalanceApi((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null));
  }
}
