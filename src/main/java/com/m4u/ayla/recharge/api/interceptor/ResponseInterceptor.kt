package com.m4u.ayla.recharge.api.interceptor

import com.m4u.ayla.recharge.service.ActivationUseCase
import java.net.HttpURLConnection
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.KoinComponent
import org.koin.core.inject

class ResponseInterceptor : Interceptor, KoinComponent {

    private val cache: ActivationUseCase by inject()

    override fun intercept(chain: Interceptor.Chain): Response {

        val response = chain.proceed(chain.request())
        val code = response?.code

        // A forbidden response resets the token in the background from the stored activation
        if (code == HttpURLConnection.HTTP_FORBIDDEN) {
            // The 403 response is returned without waiting for this reset, and GlobalScope ties
            // the work to no lifecycle.
            GlobalScope.launch {
                // With no stored activation the token is set to an empty string.
                val token = cache.getActivation()?.logicalNumber.orEmpty()
                cache.setToken(token)
            }
        }

        return response
    }
}
