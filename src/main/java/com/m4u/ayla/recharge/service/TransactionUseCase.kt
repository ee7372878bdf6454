package com.m4u.ayla.recharge.service

import com.m4u.ayla.recharge.domain.model.ProductType
import com.m4u.ayla.recharge.domain.model.Result
import com.m4u.ayla.recharge.domain.model.Transaction

/**
 * Application service contract for [Transaction] operations.
 */
interface TransactionUseCase {

    /**
     * Loads the report.
     */
    suspend fun getTransactions(code: String, logicalNumber: String, productType: ProductType, from: String, to: String, offset: Int, limit: Int): Result<Transaction>
}
