/*
 * Checks the gateway JSON mapping with the app's own Moshi from ApiModule.createMoshi. Success
 * bodies go through toResult or toListResult into domain models, error bodies become a Failure
 * holding an Error, and the Date adapter is run from four threads at once to show each parse stays
 * with its own input.
 */
package com.m4u.ayla.recharge.data.remote.base

import com.m4u.ayla.recharge.data.remote.model.InvoiceResponse
import com.m4u.ayla.recharge.data.remote.model.PortfolioResponse
import com.m4u.ayla.recharge.di.ApiModule
import com.m4u.ayla.recharge.domain.model.Error
import com.m4u.ayla.recharge.domain.model.Failure
import com.m4u.ayla.recharge.domain.model.Success
import com.squareup.moshi.Types
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Response
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executors

class ApiResponseTest {

    private val moshi = ApiModule.createMoshi()

    @Test
    fun gatewayBodiesBecomeDomainModels() {
        // One value arrives as a JSON string and one as a number; both must map to BigDecimal.
        val portfolio = moshi.adapter(PortfolioResponse::class.java).fromJson(
            """{"carrierFound":true,"products":[{"code":1,"displayName":"TIM","imageUrl":"",
               "values":[{"displayName":"R$ 10,00","value":"10.00"},{"displayName":"R$ 15,00","value":15}]}]}"""
        )!!
        val product = (Response.success(portfolio).toResult() as Success).data.products.single()
        // BigDecimal equals compares scale, so the string keeps "10.00" with scale 2 and the
        // number 15 becomes scale 0.
        assertEquals(listOf(BigDecimal("10.00"), BigDecimal("15")), product.values.map { it.value })
        // The value has no description key, so it must map to null.
        assertNull(product.values[0].description)

        val listType = Types.newParameterizedType(List::class.java, InvoiceResponse::class.java)
        val invoices = moshi.adapter<List<InvoiceResponse>>(listType).fromJson(
            """[{"ticketNumber":7,"digitableLine":"1","barcode":"2","paymentDate":null,"cycleEndDate":"2026-11-30",
               "processingDate":"2026-12-01","expirationDate":"2026-12-10","cycleStartDate":"2026-11-01",
               "dueAmount":1.5,"soldAmount":2.5,"totalAmount":4.0}]"""
        )!!
        val invoice = (Response.success(invoices).toListResult() as Success).data.single()
        // Formatting back with the same pattern checks the parsed Date is the same calendar day.
        assertEquals("2026-12-10", SimpleDateFormat("yyyy-MM-dd").format(invoice.expirationDate))
        assertEquals(null, invoice.status)
    }

    @Test
    fun datesReadOnSeveralThreadsAtOnceStayTheirOwn() {
        val dates = moshi.adapter(Date::class.java)
        // 28 distinct day strings; each task parses and writes its day 300 times and counts every
        // round trip that differs, and the sum over all tasks must be 0.
        val days = (1..28).map { "\"2026-02-%02d\"".format(it) }
        val pool = Executors.newFixedThreadPool(4)
        val wrong = pool.invokeAll(days.map { day ->
            Callable { (1..300).count { dates.toJson(dates.fromJson(day)) != day } }
        }).sumOf { it.get() }
        pool.shutdown()
        assertEquals(0, wrong)
    }

    @Test
    fun errorBodiesBecomeTheErrorShown() {
        val refused = Response.error<PortfolioResponse>(422,
            """{"code":422,"httpError":0,"title":"Saldo insuficiente","message":"Sem saldo"}""".toResponseBody())
        // The body's httpError of 0 is not kept: the expected Error carries the response status
        // 422 as its second argument.
        assertEquals(Failure(Error(422, 422, "Saldo insuficiente", "Sem saldo")), refused.toResult())

        // With an empty body the code falls to 0 and only the response status 404 survives.
        val empty = Response.error<Void>(404, "".toResponseBody())
        assertEquals(Failure(Error(0, 404)), empty.toUnitResult())
    }
}
