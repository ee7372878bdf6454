/*
 * Models one page of recharge transactions: Meta carries the paging counts, Stats the running
 * totals, and each Data entry describes one recharge and can format its own date.
 */
package com.m4u.ayla.recharge.domain.model

import java.text.SimpleDateFormat
import java.util.Date

data class Transaction(
    val meta: Meta,
    val stats: Stats,
    val data: List<Data>
) {
    data class Meta(
        val count: Int,
        val offset: Int,
        val limit: Int,
        val total: Int
    )

    data class Stats(
        val totalTransactions: Int,
        var totalAmount: Double,
        val totalCommission: Double
    ) {
        fun sumTotalAmount(value: Double) {
            // Changes totalAmount on this instance rather than returning a copy, so every holder
            // of this Stats sees it; for example, 10.0 plus 5.5 leaves 15.5.
            totalAmount += value
        }
    }

    data class Data(
        val msisdn: String,
        val product: String,
        val carrier: Carrier,
        val value: Double,
        val commission: Double?,
        val rechargeNSU: String?,
        val rechargeDate: Date,
        val terminalType: String,
        val terminalNumber: String,
        val productType: ProductType,
        val code: String,
        val message: String? = null,
        val imageUrl: String? = null
    ) {
        val rechargeDateAsString: String
            get() {
                // Builds a new formatter on every read, using the default locale and time zone.
                val dateFormat = SimpleDateFormat("dd/MM/yy - HH:mm")
                return dateFormat.format(rechargeDate)
            }
    }
}
