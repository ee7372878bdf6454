/*
 * Builds the app's HTTP stack and holds the three Koin modules that register it, the database
 * singletons and the repositories. Koin's module() runs each declaration lambda when this class
 * initialises, but the objects themselves are made later, on lookup. createRetrofit joins an
 * OkHttpClient and a Moshi, and each createXxxApi turns that Retrofit into a proxy for one service
 * interface. Kotlin null checks on parameters, and on results from Retrofit.create and the Moshi
 * and Retrofit builders, fail at once with the name in the message.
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
import com.m4u.ayla.recharge.data.remote.base.BigDecimalAdapter;
import com.m4u.ayla.recharge.data.remote.base.CarrierAdapter;
import com.m4u.ayla.recharge.data.remote.base.DateAdapter;
import com.m4u.ayla.recharge.data.remote.base.ProductTypeAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import java.util.concurrent.TimeUnit;

/** Koin modules and factory functions for networking, local storage and repositories. */
public final class ApiModule {

  /**
   * The two false flags leave eager creation and definition override off; the field is final, so
   * every getServicesModule call returns this one Module.
   */
  @NotNull
  private static final Module servicesModule = ModuleKt.module(false, false, ServicesModule.INSTANCE);

  /**
   * Built at class load like the field above, by running DatabaseModule's invoke on a fresh
   * Module.
   */
  @NotNull
  private static final Module databaseModule = ModuleKt.module(false, false, DatabaseModule.INSTANCE);

  @NotNull
  private static final Module repositoryModule = ModuleKt.module(false, false, RepositoryModule.INSTANCE);

  /**
   * Retrofit.create returns a proxy that turns each interface method into an HTTP call using this
   * Retrofit's base URL, client and converter; the other createXxxApi methods work the same way.
   */
  @NotNull
  public static final ActivationApi createActivationApi(@NotNull final Retrofit retrofit) {
    // A null from a Java caller fails here with an exception naming the parameter.
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    ActivationApi api = retrofit.create(ActivationApi.class);
    // The string is only the message used if create ever returned null.
    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(ActivationApi::class.java)");
    return api;
  }

  @NotNull
  public static final BalanceApi createBalanceApi(@NotNull final Retrofit retrofit) {
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    // Retrofit.create throws if BalanceApi is not an interface, so a wrong type fails at its first
    // Koin lookup, not when the module loads.
    BalanceApi api = retrofit.create(BalanceApi.class);
    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(BalanceApi::class.java)");
    return api;
  }

  @NotNull
  public static final ForgotPinApi createForgotPinApi(@NotNull final Retrofit retrofit) {
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    ForgotPinApi api = retrofit.create(ForgotPinApi.class);
    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(ForgotPinApi::class.java)");
    return api;
  }

  @NotNull
  public static final InvoiceApi createInvoiceApi(@NotNull final Retrofit retrofit) {
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    InvoiceApi api = retrofit.create(InvoiceApi.class);
    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(InvoiceApi::class.java)");
    return api;
  }

  /**
   * Needs no dependencies, so Koin builds it without resolving anything else; as a single it is
   * created once per container.
   */
  @NotNull
  public static final MockInterceptor createMockInterceptor() {
    return new MockInterceptor();
  }

  @NotNull
  public static final Moshi createMoshi() {
    // Adapters registered with add are asked in the order added, ahead of Moshi's built-in ones,
    // so these four replace the defaults for their types.
    Moshi.Builder builder = new Moshi.Builder()
        .add(ProductTypeAdapter.INSTANCE)
        .add(BigDecimalAdapter.INSTANCE)
        .add(CarrierAdapter.INSTANCE)
        .add(DateAdapter.INSTANCE)
        // Last, so the four adapters above still decide their types: reads and writes the Kotlin
        // request and response classes.
        .add(new KotlinJsonAdapterFactory());

    Moshi moshi = builder.build();
    Intrinsics.checkNotNullExpressionValue(moshi, "Builder()\n        .add(P…Adapter)\n        .build()");
    return moshi;
  }

  /**
   * Builds the shared HTTP client. Application interceptors run in the order added on the way out
   * and in reverse on the way back, so the session, request and response interceptors change a
   * request before the logger records it, and the logger sees each response first.
   */
  @NotNull
  public static final OkHttpClient createOkHttpClient(RequestInterceptor requestInterceptor, ResponseInterceptor responseInterceptor, SessionInterceptor sessionInterceptor, MockInterceptor mockInterceptor) {
    Intrinsics.checkNotNullParameter(requestInterceptor, "requestInterceptor");
    Intrinsics.checkNotNullParameter(responseInterceptor, "responseInterceptor");
    Intrinsics.checkNotNullParameter(sessionInterceptor, "sessionInterceptor");
    Intrinsics.checkNotNullParameter(mockInterceptor, "mockInterceptor");

    // Write and call timeouts are not set here and keep OkHttp's defaults.
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // Two of the client's timeouts, both 60 seconds
    builder.connectTimeout(60, TimeUnit.SECONDS);
    builder.readTimeout(60, TimeUnit.SECONDS);
    // Application interceptors are called once per call, even when OkHttp follows redirects
    // internally.
    builder.addInterceptor(sessionInterceptor);
    builder.addInterceptor(requestInterceptor);
    builder.addInterceptor(responseInterceptor);

    // Only request lines and response codes are logged; bodies can carry credentials
    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
    httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
    // Level BASIC also prints each body's size and the round-trip time, but no headers.
    builder.addInterceptor(httpLoggingInterceptor);

    // Koin keeps the OkHttpClient as a single, so all services share one connection pool and
    // dispatcher.
    return builder.build();
  }

  @NotNull
  public static final PortfolioApi createPortfolioApi(@NotNull final Retrofit retrofit) {
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    PortfolioApi api = retrofit.create(PortfolioApi.class);
    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(PortfolioApi::class.java)");
    return api;
  }

  @NotNull
  public static final SessionApi createSessionApi(@NotNull final Retrofit retrofit) {
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    SessionApi api = retrofit.create(SessionApi.class);
    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(SessionApi::class.java)");
    return api;
  }

  @NotNull
  public static final RechargeApi createRechargeApi(@NotNull final Retrofit retrofit) {
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    RechargeApi api = retrofit.create(RechargeApi.class);
    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(RechargeApi::class.java)");
    return api;
  }

  @NotNull
  public static final RequestInterceptor createRequestInterceptor() {
    return new RequestInterceptor();
  }

  @NotNull
  public static final ResponseInterceptor createResponseInterceptor() {
    return new ResponseInterceptor();
  }

  /**
   * Produces the Retrofit that the API providers resolve from Koin; changing its base URL or
   * converter changes every service at once.
   */
  @NotNull
  public static final Retrofit createRetrofit(@NotNull final OkHttpClient okHttpClient, @NotNull final Moshi moshi) {
    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
    Intrinsics.checkNotNullParameter(moshi, "moshi");

    Retrofit.Builder builder = new Retrofit.Builder();
    // Retrofit rejects a base URL with path segments unless it ends in "/". Relative endpoint
    // paths resolve under it, but a path starting with "/" would drop the trailing segment.
    // The setting recharge.gateway.url points the app at another gateway, such as a stand-in.
    builder.baseUrl(System.getProperty("recharge.gateway.url", "https://gateway.service.example/mobile-app/"));
    // Every service call goes through this client's interceptors and timeouts.
    builder.client(okHttpClient);
    // Request and response bodies are converted with the adapters registered in createMoshi.
    builder.addConverterFactory(MoshiConverterFactory.create(moshi));

    Retrofit retrofit = builder.build();
    Intrinsics.checkNotNullExpressionValue(retrofit, "Builder().apply {\n      …ate(moshi))\n    }.build()");
    return retrofit;
  }

  @NotNull
  public static final SessionInterceptor createSessionInterceptor() {
    return new SessionInterceptor();
  }

  @NotNull
  public static final TransactionApi createTransactionApi(@NotNull final Retrofit retrofit) {
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    TransactionApi api = retrofit.create(TransactionApi.class);
    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(TransactionApi::class.java)");
    return api;
  }

  /**
   * These getters return the modules built at class load; Koin has to be started with them before
   * any of their types can be resolved.
   */
  @NotNull
  public static final Module getDatabaseModule() {
    return databaseModule;
  }

  @NotNull
  public static final Module getServicesModule() {
    return servicesModule;
  }

  @NotNull
  public static final Module getRepositoryModule() {
    return repositoryModule;
  }
}
