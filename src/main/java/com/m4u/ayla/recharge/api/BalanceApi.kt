/*
 * Declares the Retrofit GET for a terminal's balance, named by establishment code and logical
 * number; an HTTP error status comes back inside the Response instead of being thrown.
 */
package com.m4u.ayla.recharge.api

import com.m4u.ayla.recharge.data.remote.model.BalanceResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * API de saldo
 */
interface BalanceApi {

    @GET("/ayla-tms-recharge-app/api/v1/commercial-establishment/{code}/terminal/{logicalNumber}/balance")
    suspend fun getBalance(
            @Path("code") code: String,
            @Path("logicalNumber") logicalNumber: String): Response<BalanceResponse>
}
