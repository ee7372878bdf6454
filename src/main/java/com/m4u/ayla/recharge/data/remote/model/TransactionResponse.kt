/*
 * Turns a paged transaction response into the domain Transaction model. The paging counts and the
 * totals are copied field by field. Each record is copied as well, except that its date text is
 * parsed into a Date.
 */
package com.m4u.ayla.recharge.data.remote.model

import com.m4u.ayla.recharge.data.remote.base.DomainMappable
import com.m4u.ayla.recharge.domain.model.Carrier
import com.m4u.ayla.recharge.domain.model.ProductType
import com.m4u.ayla.recharge.domain.model.Transaction
import java.text.SimpleDateFormat
import java.util.Date

data class TransactionResponse(
    val meta: MetaResponse,
    val stats: StatsResponse,
    val data: List<DataResponse>
) : DomainMappable<Transaction> {

    /**
     * A new formatter is built on each call because SimpleDateFormat keeps mutable state and is
     * not thread-safe. It uses the device's default time zone. parse throws ParseException if the
     * text does not match the pattern from the start, and it ignores any extra text after the
     * seconds.
     */
    private fun formatStringToDate(dateText: String): Date {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        return formatter.parse(dateText)
    }

    /**
     * Records keep their order, and an empty list maps to an empty list. One unparsable
     * rechargeDate throws and aborts the whole mapping.
     */
    override fun mapToDomain(): Transaction {
        return Transaction(
            meta = Transaction.Meta(
                count = meta.count,
                offset = meta.offset,
                limit = meta.limit,
                total = meta.total
            ),
            stats = Transaction.Stats(
                totalTransactions = stats.totalTransactions,
                totalAmount = stats.totalAmount,
                totalCommission = stats.totalCommission
            ),
            data = data.map { item ->
                Transaction.Data(
                    msisdn = item.msisdn,
                    product = item.product,
                    carrier = item.carrier,
                    value = item.value,
                    commission = item.commission,
                    rechargeNSU = item.rechargeNSU,
                    rechargeDate = formatStringToDate(item.rechargeDate),
                    terminalNumber = item.terminalNumber,
                    terminalType = item.terminalType,
                    productType = item.productType,
                    code = item.code,
                    message = item.message,
                    imageUrl = item.imageUrl
                )
            }
        )
    }

    data class MetaResponse(
        val count: Int, val offset: Int, val limit: Int, val total: Int
    )

    data class StatsResponse(
        val totalTransactions: Int,
        val totalAmount: Double,
        val totalCommission: Double
    )

    /**
     * commission and rechargeNSU may be null and pass through unchanged. message and imageUrl
     * default to null when the record is built without them.
     */
    data class DataResponse(
        val msisdn: String,
        val product: String,
        val carrier: Carrier,
        val value: Double,
        val commission: Double?,
        val rechargeNSU: String?,
        val rechargeDate: String,
        val terminalType: String,
        val terminalNumber: String,
        val productType: ProductType,
        val code: String,
        val message: String? = null,
        val imageUrl: String? = null
    )
}
