/*
 * Declares the three Retrofit calls of the forgot-PIN flow, each keyed by a Long user id: a POST
 * to forgot-pin answering a ForgotPinResponse, a GET that verifies a token, and a PATCH that
 * resets the PIN.
 */
package com.m4u.ayla.recharge.api

import com.m4u.ayla.recharge.data.remote.model.ForgotPinResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * API de alteração de senha de acesso
 */
interface ForgotPinApi {

    @POST("/ayla-tms-recharge-app/api/v1/user/{userId}/forgot-pin")
    suspend fun requestForgotPin(
            @Path("userId") userId: Long): Response<ForgotPinResponse>

    @GET("/ayla-tms-recharge-app/api/v1/user/{userId}/token/{token}/verify")
    suspend fun verifyToken(
            @Path("userId") userId: Long,
            @Path("token") token: String): Response<Void>

    /**
     * The token and the new PIN both travel as URL path segments, not in a body. Both this call
     * and verifyToken answer a Response<Void> with no body.
     */
    @PATCH("/ayla-tms-recharge-app/api/v1/user/{userId}/token/{token}/pin/{pin}/reset-pin")
    suspend fun resetPin(
            @Path("userId") userId: Long,
            @Path("token") token: String,
            @Path("pin") pin: String): Response<Void>
}
