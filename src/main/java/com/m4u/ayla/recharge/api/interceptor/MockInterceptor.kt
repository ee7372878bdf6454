package com.m4u.ayla.recharge.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Handed to createOkHttpClient beside the other interceptors; it passes each request on unchanged.
 */
class MockInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
