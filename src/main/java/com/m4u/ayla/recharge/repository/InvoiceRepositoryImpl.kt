/*
 * Fetches the invoice list for a code and logical number through InvoiceApi, inside fetchData.
 */
package com.m4u.ayla.recharge.repository

import com.m4u.ayla.recharge.api.InvoiceApi
import com.m4u.ayla.recharge.data.InvoiceRepository
import com.m4u.ayla.recharge.data.remote.base.toListResult
import com.m4u.ayla.recharge.domain.model.Invoice
import com.m4u.ayla.recharge.domain.model.Result

class InvoiceRepositoryImpl(private val invoiceApi: InvoiceApi) : BaseRepository(),
    InvoiceRepository {

    override suspend fun getInvoices(
        code: String,
        logicalNumber: String
    ): Result<List<Invoice>> {
        return fetchData {
            // code and logicalNumber go to the API in that order; toListResult converts the
            // response into Result<List<Invoice>>.
            invoiceApi.getInvoices(
                code,
                logicalNumber
            ).toListResult()
        }
    }

}
