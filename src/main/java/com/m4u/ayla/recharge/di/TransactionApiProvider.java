/*
 * Koin callback for the TransactionApi single: on first lookup it resolves the container's
 * Retrofit and hands it to ApiModule.createTransactionApi, whose proxy Koin then reuses.
 */
package com.m4u.ayla.recharge.di;

import com.m4u.ayla.recharge.api.TransactionApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

final class TransactionApiProvider extends Lambda<TransactionApi> implements Function2<Scope, DefinitionParameters, TransactionApi> {

  public static final TransactionApiProvider INSTANCE = new TransactionApiProvider();

  TransactionApiProvider() {
    super(2);
  }
  @Override
  public TransactionApi invoke(Scope scope, DefinitionParameters parameters) {
    // An unqualified lookup by type; if no Retrofit definition is loaded, Koin fails here, and the
    // parameters are never read.
    return ApiModule.createTransactionApi((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null));
  }
}
