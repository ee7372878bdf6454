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
  /**
   * Every networking type is a Kind.Single. All API services therefore share one Retrofit, one
   * OkHttpClient and one Moshi, and each interceptor is built only once.
   */
  @Override
  public Unit invoke(Module module) {
    Kind kind = Kind.Single;
    Intrinsics.checkNotNullParameter(module, "$this$module");

    // Singles are built when first requested, not in declaration order. A definition can therefore
    // sit before or after the definitions it depends on.
    RequestInterceptorProvider requestInterceptorProvider = RequestInterceptorProvider.INSTANCE;
    BeanDefinition rootBeanDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RequestInterceptor.class));
    rootBeanDefinition.setDefinition(requestInterceptorProvider);
    rootBeanDefinition.setKind(kind);
    // Options(false, false) keeps the instance lazy and forbids overriding, so a second definition
    // for the same class fails.
    module.declareDefinition(rootBeanDefinition, new Options(false, false));

    ResponseInterceptorProvider responseInterceptorProvider = ResponseInterceptorProvider.INSTANCE;
    BeanDefinition rootBeanDefinition2 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ResponseInterceptor.class));
    rootBeanDefinition2.setDefinition(responseInterceptorProvider);
    rootBeanDefinition2.setKind(kind);
    module.declareDefinition(rootBeanDefinition2, new Options(false, false));

    SessionInterceptorProvider sessionInterceptorProvider = SessionInterceptorProvider.INSTANCE;
    BeanDefinition rootBeanDefinition3 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SessionInterceptor.class));
    rootBeanDefinition3.setDefinition(sessionInterceptorProvider);
    rootBeanDefinition3.setKind(kind);
    module.declareDefinition(rootBeanDefinition3, new Options(false, false));

    MockInterceptorProvider mockInterceptorProvider = MockInterceptorProvider.INSTANCE;
    BeanDefinition rootBeanDefinition4 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MockInterceptor.class));
    rootBeanDefinition4.setDefinition(mockInterceptorProvider);
    rootBeanDefinition4.setKind(kind);
    module.declareDefinition(rootBeanDefinition4, new Options(false, false));

    // Bindings follow the class passed to BeanDefinition, not the supplier's name.
    // ConstantProvider supplies Moshi, RechargeServiceProvider supplies OkHttpClient, and
    // PortfolioServiceProvider supplies Retrofit.
    ConstantProvider constantProvider = ConstantProvider.INSTANCE;
    BeanDefinition rootBeanDefinition5 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(Moshi.class));
    rootBeanDefinition5.setDefinition(constantProvider);
    rootBeanDefinition5.setKind(kind);
    module.declareDefinition(rootBeanDefinition5, new Options(false, false));

    RechargeServiceProvider rechargeServiceProvider = RechargeServiceProvider.INSTANCE;
    BeanDefinition rootBeanDefinition6 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(OkHttpClient.class));
    rootBeanDefinition6.setDefinition(rechargeServiceProvider);
    rootBeanDefinition6.setKind(kind);
    module.declareDefinition(rootBeanDefinition6, new Options(false, false));

    PortfolioServiceProvider portfolioServiceProvider = PortfolioServiceProvider.INSTANCE;
    BeanDefinition rootBeanDefinition7 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(Retrofit.class));
    rootBeanDefinition7.setDefinition(portfolioServiceProvider);
    rootBeanDefinition7.setKind(kind);
    module.declareDefinition(rootBeanDefinition7, new Options(false, false));

    // In the same way, SessionDataSourceProvider supplies SessionApi and SessionProvider supplies
    // InvoiceApi.
    SessionDataSourceProvider sessionDataSourceProvider = SessionDataSourceProvider.INSTANCE;
    BeanDefinition rootBeanDefinition8 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SessionApi.class));
    rootBeanDefinition8.setDefinition(sessionDataSourceProvider);
    rootBeanDefinition8.setKind(kind);
    module.declareDefinition(rootBeanDefinition8, new Options(false, false));

    SessionProvider sessionProvider = SessionProvider.INSTANCE;
    BeanDefinition rootBeanDefinition9 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(InvoiceApi.class));
    rootBeanDefinition9.setDefinition(sessionProvider);
    rootBeanDefinition9.setKind(kind);
    module.declareDefinition(rootBeanDefinition9, new Options(false, false));

    // Each service provider from here on fetches the Retrofit single. Resolving any of these
    // services first therefore builds Retrofit as well.
    BalanceApiProvider balanceApiProvider = BalanceApiProvider.INSTANCE;
    BeanDefinition rootBeanDefinition10 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(BalanceApi.class));
    rootBeanDefinition10.setDefinition(balanceApiProvider);
    rootBeanDefinition10.setKind(kind);
    module.declareDefinition(rootBeanDefinition10, new Options(false, false));

    RechargeApiProvider rechargeApiProvider = RechargeApiProvider.INSTANCE;
    BeanDefinition rootBeanDefinition11 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RechargeApi.class));
    rootBeanDefinition11.setDefinition(rechargeApiProvider);
    rootBeanDefinition11.setKind(kind);
    module.declareDefinition(rootBeanDefinition11, new Options(false, false));

    PortfolioApiProvider portfolioApiProvider = PortfolioApiProvider.INSTANCE;
    BeanDefinition rootBeanDefinition12 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PortfolioApi.class));
    rootBeanDefinition12.setDefinition(portfolioApiProvider);
    rootBeanDefinition12.setKind(kind);
    module.declareDefinition(rootBeanDefinition12, new Options(false, false));

    TransactionApiProvider transactionApiProvider = TransactionApiProvider.INSTANCE;
    BeanDefinition rootBeanDefinition13 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(TransactionApi.class));
    rootBeanDefinition13.setDefinition(transactionApiProvider);
    rootBeanDefinition13.setKind(kind);
    module.declareDefinition(rootBeanDefinition13, new Options(false, false));

    ActivationApiProvider activationApiProvider = ActivationApiProvider.INSTANCE;
    BeanDefinition rootBeanDefinition14 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ActivationApi.class));
    rootBeanDefinition14.setDefinition(activationApiProvider);
    rootBeanDefinition14.setKind(kind);
    module.declareDefinition(rootBeanDefinition14, new Options(false, false));

    ForgotPinApiProvider forgotPinApiProvider = ForgotPinApiProvider.INSTANCE;
    BeanDefinition rootBeanDefinition15 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ForgotPinApi.class));
    rootBeanDefinition15.setDefinition(forgotPinApiProvider);
    rootBeanDefinition15.setKind(kind);
    module.declareDefinition(rootBeanDefinition15, new Options(false, false));

    return Unit.INSTANCE;
  }
}
