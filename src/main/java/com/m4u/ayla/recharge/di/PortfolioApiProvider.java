/*
 * Koin callback for the PortfolioApi single: the first lookup resolves the shared Retrofit and
 * passes it to ApiModule.createPortfolioApi, and later lookups reuse that result.
 */
package com.m4u.ayla.recharge.di;

import com.m4u.ayla.recharge.api.PortfolioApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class PortfolioApiProvider extends Lambda<PortfolioApi> implements Function2<Scope, DefinitionParameters, PortfolioApi> {

  public static final PortfolioApiProvider INSTANCE = new PortfolioApiProvider();

  PortfolioApiProvider() {
    super(2);
  }
  @Override
  public PortfolioApi invoke(Scope scope, DefinitionParameters parameters) {
    // Resolving Retrofit here builds it first if no earlier lookup has; the parameters are
    // ignored.
    return ApiModule.createPortfolioApi((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null));
  }
}
