/*
 * Declares the Retrofit GET for the product portfolio of one terminal, filtered by a target and a
 * product given as query parameters.
 */
package com.m4u.ayla.recharge.api

import com.m4u.ayla.recharge.data.remote.model.PortfolioResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API de produtos
 */
interface PortfolioApi {

    /**
     * This path is on v2 and says commercial-establishments in the plural, unlike the v1 paths of
     * the other APIs; both query values are non-null Strings, so both are always sent.
     */
    @GET("/ayla-tms-recharge-app/api/v2/commercial-establishments/{code}/terminal/{logicalNumber}/portfolio")
    suspend fun getPortfolio(
            @Path("code") code: String,
            @Path("logicalNumber") logicalNumber: String,
            @Query("target") target: String,
            @Query("product") product: String): Response<PortfolioResponse>
}
