/*
 * Declares the Retrofit call that activates a terminal. It POSTs an ActivationRequest body and
 * puts the token in the path, and it answers a Response of ActivationResponse.
 */
package com.m4u.ayla.recharge.api

import com.m4u.ayla.recharge.data.remote.model.ActivationRequest
import com.m4u.ayla.recharge.data.remote.model.ActivationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * API de ativação
 */
interface ActivationApi {

    /**
     * The leading slash makes Retrofit keep only the host of the base URL, so any path in the base
     * URL is dropped for this call.
     */
    @POST("/ayla-tms-recharge-app/api/v1/terminal/activate/{token}")
    suspend fun activate(
            @Path("token") token: String,
            @Body request: ActivationRequest): Response<ActivationResponse>
}
