/*
 * Declares the Retrofit calls of one terminal's recharges. A POST authorizes a recharge from a
 * RechargeRequest body and answers a RechargeResponse. A PUT confirms a recharge and a DELETE
 * undoes one; each names it by the nsu path value and answers with no body.
 */
package com.m4u.ayla.recharge.api

import com.m4u.ayla.recharge.data.remote.model.RechargeRequest
import com.m4u.ayla.recharge.data.remote.model.RechargeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * API de recarga
 */
interface RechargeApi {

    @POST("/ayla-tms-recharge-app/api/v1/commercial-establishment/{code}/terminal/{logicalNumber}/recharge/authorize")
    suspend fun authorizeRecharge(
            @Path("code") code: String,
            @Path("logicalNumber") logicalNumber: String,
            @Body request: RechargeRequest): Response<RechargeResponse>

    /**
     * nsu is a Long path value. Undo differs from confirm only in its last path segment and its
     * HTTP method (DELETE here, PUT below).
     */
    @DELETE("/ayla-tms-recharge-app/api/v1/commercial-establishment/{code}/terminal/{logicalNumber}/recharge/{nsu}/undo")
    suspend fun undoRecharge(
            @Path("code") code: String,
            @Path("logicalNumber") logicalNumber: String,
            @Path("nsu") nsu: Long): Response<Void>

    /**
     * Like undo, this answers a Response<Void>, so success shows only in the status code.
     */
    @PUT("/ayla-tms-recharge-app/api/v1/commercial-establishment/{code}/terminal/{logicalNumber}/recharge/{nsu}/confirm")
    suspend fun confirmRecharge(
            @Path("code") code: String,
            @Path("logicalNumber") logicalNumber: String,
            @Path("nsu") nsu: Long): Response<Void>
}
