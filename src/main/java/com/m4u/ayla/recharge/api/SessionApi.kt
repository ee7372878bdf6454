package com.m4u.ayla.recharge.api

import com.m4u.ayla.recharge.data.remote.model.CreateSessionRequest
import com.m4u.ayla.recharge.data.remote.model.CreateSessionResponse
import com.m4u.ayla.recharge.data.remote.model.PinRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * API de sessão
 */
interface SessionApi {

    /**
     * Only this call takes no userId; the request body carries the session data.
     */
    @POST("/ayla-tms-recharge-app/api/v1/user/create-session")
    suspend fun createSession(
            @Body request: CreateSessionRequest): Response<CreateSessionResponse>

    /**
     * Same path as getPinStatus; the two differ by annotation, and only this one sends a PinRequest
     * body.
     */
    @POST("/ayla-tms-recharge-app/api/v1/user/{userId}/pin")
    suspend fun updatePin(
            @Path("userId") userId: Long,
            @Body request: PinRequest): Response<Void>

    /**
     * Sends no body and reads none, because the response wraps Void.
     */
    @GET("/ayla-tms-recharge-app/api/v1/user/{userId}/pin")
    suspend fun getPinStatus(
            @Path("userId") userId: Long): Response<Void>
}
