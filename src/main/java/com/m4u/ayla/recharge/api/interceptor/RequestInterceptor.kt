/*
 * Adds fixed headers, plus the logical number when an activation is stored, to every outgoing
 * request before passing it on down the OkHttp chain.
 */
package com.m4u.ayla.recharge.api.interceptor

import com.m4u.ayla.recharge.service.ActivationUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.KoinComponent
import org.koin.core.inject

class RequestInterceptor : Interceptor, KoinComponent {

    private val activationUseCase: ActivationUseCase by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()

        // runBlocking holds the network thread until the suspending activation lookup returns, so
        // every header is set before build() runs.
        runBlocking {
            newRequest.apply {
                addHeader("app-version", "")
                addHeader("Content-Type", "application/json")
                // With no stored activation, the logicNumber header is left out.
                activationUseCase.getActivation()?.let {
                    addHeader("logicNumber", it.logicalNumber)
                }
            }
        }

        return chain.proceed(newRequest.build())
    }
}
