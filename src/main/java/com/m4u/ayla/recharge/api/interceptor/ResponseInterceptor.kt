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

    private val activationUseCase: ActivationUseCase by inject()

    override fun intercept(chain: Interceptor.Chain): Response {

        val response = chain.proceed(chain.request())
        val code = response?.code

        // A forbidden response deletes the stored activation in the background
        if (code == HttpURLConnection.HTTP_FORBIDDEN) {
            // The 403 response is returned without waiting for this reset, and GlobalScope ties
            // the work to no lifecycle.
            GlobalScope.launch {
                // With no stored activation the logical number is an empty string.
                val logicalNumber = activationUseCase.getActivation()?.logicalNumber.orEmpty()
                activationUseCase.deleteActivation(logicalNumber)
            }
        }

        return response
    }
}
