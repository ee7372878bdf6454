package com.m4u.ayla.recharge.service

import com.m4u.ayla.recharge.domain.model.ProductType
import com.m4u.ayla.recharge.domain.model.Result
import com.m4u.ayla.recharge.domain.model.Transaction

/**
 * Application service contract for [Transaction] operations.
 */
interface TransactionUseCase {

    /**
     * Creates a transaction.
     */
    suspend fun getTransactions(customerId: String, token: String, productType: ProductType, rechargeMsisdn: String, rechargeId: String, rechargeAmount: Int, fee: Int): Result<Transaction>
}
