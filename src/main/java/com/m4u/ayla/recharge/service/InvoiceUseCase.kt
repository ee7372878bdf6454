package com.m4u.ayla.recharge.service

import com.m4u.ayla.recharge.domain.model.Invoice
import com.m4u.ayla.recharge.domain.model.Result

/**
 * Application service contract for [Invoice] operations.
 */
interface InvoiceUseCase {

    /**
     * Loads invoices for a customer.
     */
    suspend fun getInvoices(code: String, logicalNumber: String): Result<List<Invoice>>
}
