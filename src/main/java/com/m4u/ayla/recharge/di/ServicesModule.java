/*
 * Registers the networking graph with Koin as fifteen singleton definitions, each keyed by its
 * type with no qualifier. Nothing is built while invoke runs: each callback creates its object on
 * first request, so the chain resolves lazily. The API providers look up Retrofit, createRetrofit
 * needs an OkHttpClient and a Moshi, and createOkHttpClient needs the interceptors. Because all
 * are singles, one Retrofit, one client and one instance of each interceptor and service are
 * shared across the container. Koin calls invoke once, when ApiModule initialises servicesModule.
 */
package com.m4u.ayla.recharge.di;

import com.m4u.ayla.recharge.api.ActivationApi;
import com.m4u.ayla.recharge.api.BalanceApi;
import com.m4u.ayla.recharge.api.ForgotPinApi;
import com.m4u.ayla.recharge.api.InvoiceApi;
import com.m4u.ayla.recharge.api.PortfolioApi;
import com.m4u.ayla.recharge.api.RechargeApi;
import com.m4u.ayla.recharge.api.SessionApi;
import com.m4u.ayla.recharge.api.TransactionApi;
import com.m4u.ayla.recharge.api.interceptor.MockInterceptor;
import com.m4u.ayla.recharge.api.interceptor.RequestInterceptor;
import com.m4u.ayla.recharge.api.interceptor.ResponseInterceptor;
import com.m4u.ayla.recharge.api.interceptor.SessionInterceptor;
import com.squareup.moshi.Moshi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import retrofit2.Retrofit;

/** Declares the interceptors, Moshi, the HTTP client, Retrofit and the API services as singletons. */
final class ServicesModule extends Lambda<Unit> implements Function1<Module, Unit> {

  public static final ServicesModule INSTANCE = new ServicesModule();

  ServicesModule() {
    super(1);
  }
  @Override
  public Unit invoke(Module module) {
    // Kind.Single applies to every declaration below; making one a factory would give each
    // consumer its own copy, for example a second OkHttpClient with its own connection pool.
    Kind kind = Kind.Single;
    Intrinsics.checkNotNullParameter(module, "$this$module");

    // Interceptors come first, but order here is irrelevant, since callbacks run only on lookup.
    BeanDefinition requestInterceptorDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RequestInterceptor.class));
    requestInterceptorDefinition.setDefinition(RequestInterceptorProvider.INSTANCE);
    requestInterceptorDefinition.setKind(kind);
    // With override off, a second RequestInterceptor definition in the container is reported
    // instead of replacing this one; every declaration here follows the same rule.
    module.declareDefinition(requestInterceptorDefinition, new Options(false, false));

    BeanDefinition responseInterceptorDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ResponseInterceptor.class));
    responseInterceptorDefinition.setDefinition(ResponseInterceptorProvider.INSTANCE);
    responseInterceptorDefinition.setKind(kind);
    module.declareDefinition(responseInterceptorDefinition, new Options(false, false));

    BeanDefinition sessionInterceptorDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SessionInterceptor.class));
    sessionInterceptorDefinition.setDefinition(SessionInterceptorProvider.INSTANCE);
    sessionInterceptorDefinition.setKind(kind);
    module.declareDefinition(sessionInterceptorDefinition, new Options(false, false));

    BeanDefinition mockInterceptorDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MockInterceptor.class));
    mockInterceptorDefinition.setDefinition(MockInterceptorProvider.INSTANCE);
    mockInterceptorDefinition.setKind(kind);
    module.declareDefinition(mockInterceptorDefinition, new Options(false, false));

    // Moshi, OkHttpClient and Retrofit form the shared core that the API service definitions below
    // build on.
    BeanDefinition moshiDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(Moshi.class));
    moshiDefinition.setDefinition(MoshiProvider.INSTANCE);
    moshiDefinition.setKind(kind);
    module.declareDefinition(moshiDefinition, new Options(false, false));

    BeanDefinition okHttpClientDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(OkHttpClient.class));
    okHttpClientDefinition.setDefinition(OkHttpClientProvider.INSTANCE);
    okHttpClientDefinition.setKind(kind);
    module.declareDefinition(okHttpClientDefinition, new Options(false, false));

    // One Retrofit per container; services made from it by ApiModule's createXxxApi methods share
    // its base URL, client and converter.
    BeanDefinition retrofitDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(Retrofit.class));
    retrofitDefinition.setDefinition(RetrofitProvider.INSTANCE);
    retrofitDefinition.setKind(kind);
    module.declareDefinition(retrofitDefinition, new Options(false, false));

    // Eight service interfaces follow, each a single keyed by its interface type.
    BeanDefinition sessionApiDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SessionApi.class));
    sessionApiDefinition.setDefinition(SessionApiProvider.INSTANCE);
    sessionApiDefinition.setKind(kind);
    module.declareDefinition(sessionApiDefinition, new Options(false, false));

    BeanDefinition invoiceApiDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(InvoiceApi.class));
    invoiceApiDefinition.setDefinition(InvoiceApiProvider.INSTANCE);
    invoiceApiDefinition.setKind(kind);
    module.declareDefinition(invoiceApiDefinition, new Options(false, false));

    // BalanceApiProvider ignores the definition parameters, so a get with parameters still returns
    // the one shared BalanceApi.
    BeanDefinition balanceApiDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(BalanceApi.class));
    balanceApiDefinition.setDefinition(BalanceApiProvider.INSTANCE);
    balanceApiDefinition.setKind(kind);
    module.declareDefinition(balanceApiDefinition, new Options(false, false));

    BeanDefinition rechargeApiDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RechargeApi.class));
    rechargeApiDefinition.setDefinition(RechargeApiProvider.INSTANCE);
    rechargeApiDefinition.setKind(kind);
    module.declareDefinition(rechargeApiDefinition, new Options(false, false));

    BeanDefinition portfolioApiDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PortfolioApi.class));
    portfolioApiDefinition.setDefinition(PortfolioApiProvider.INSTANCE);
    portfolioApiDefinition.setKind(kind);
    module.declareDefinition(portfolioApiDefinition, new Options(false, false));

    BeanDefinition transactionApiDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(TransactionApi.class));
    transactionApiDefinition.setDefinition(TransactionApiProvider.INSTANCE);
    transactionApiDefinition.setKind(kind);
    module.declareDefinition(transactionApiDefinition, new Options(false, false));

    // Its first lookup also triggers creation of Retrofit, and of whatever Retrofit's callback
    // needs, if nothing has built them yet.
    BeanDefinition activationApiDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ActivationApi.class));
    activationApiDefinition.setDefinition(ActivationApiProvider.INSTANCE);
    activationApiDefinition.setKind(kind);
    module.declareDefinition(activationApiDefinition, new Options(false, false));

    BeanDefinition forgotPinApiDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ForgotPinApi.class));
    forgotPinApiDefinition.setDefinition(ForgotPinApiProvider.INSTANCE);
    forgotPinApiDefinition.setKind(kind);
    module.declareDefinition(forgotPinApiDefinition, new Options(false, false));

    return Unit.INSTANCE;
  }
}
