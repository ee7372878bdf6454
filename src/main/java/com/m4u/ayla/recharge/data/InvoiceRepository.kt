package com.m4u.ayla.recharge.data

import com.m4u.ayla.recharge.domain.model.Invoice
import com.m4u.ayla.recharge.domain.model.Result

interface InvoiceRepository {
    /**
     * Returns a Result wrapping the invoice list.
     */
    suspend fun getInvoices(code: String, logicalNumber: String): Result<List<Invoice>>
}
