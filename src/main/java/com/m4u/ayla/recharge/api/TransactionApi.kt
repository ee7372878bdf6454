/*
 * Declares the Retrofit GET for a terminal's paged transaction report, filtered by product and a
 * from–to range and paged by offset and limit.
 */
package com.m4u.ayla.recharge.api

import com.m4u.ayla.recharge.data.remote.model.TransactionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API de transações
 */
interface TransactionApi {

    /**
     * product is nullable, and Retrofit leaves a null query parameter out of the URL. from and to
     * are sent as the text the caller passes.
     */
    @GET("/ayla-tms-recharge-app/api/v2/commercial-establishment/{code}/terminal/{logicalNumber}/report")
    suspend fun getTransactions(
            @Path("code") code: String,
            @Path("logicalNumber") logicalNumber: String,
            @Query("product") product: String?,
            @Query("from") from: String,
            @Query("to") to: String,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int): Response<TransactionResponse>
}
