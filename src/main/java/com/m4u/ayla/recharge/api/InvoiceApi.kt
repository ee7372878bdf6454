/*
 * Declares the Retrofit GET for a terminal's invoices, named by establishment code and logical
 * number; its body is read as a List of InvoiceResponse.
 */
package com.m4u.ayla.recharge.api

import com.m4u.ayla.recharge.data.remote.model.InvoiceResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * API de faturas
 */
interface InvoiceApi {

    @GET("/ayla-tms-recharge-app/api/v1/commercial-establishment/{code}/terminal/{logicalNumber}/invoices")
    suspend fun getInvoices(
            @Path("code") code: String,
            @Path("logicalNumber") logicalNumber: String): Response<List<InvoiceResponse>>
}
