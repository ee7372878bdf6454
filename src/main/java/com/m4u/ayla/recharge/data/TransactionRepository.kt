package com.m4u.ayla.recharge.data

import com.m4u.ayla.recharge.domain.model.ProductType
import com.m4u.ayla.recharge.domain.model.Result
import com.m4u.ayla.recharge.domain.model.Transaction

interface TransactionRepository {
    /**
     * productCode and description are adjacent Strings, and amount and quantity are adjacent ints.
     * Swapped arguments still compile.
     */
    suspend fun getTransactions(number: String, token: String, productType: ProductType, productCode: String, description: String, amount: Int, quantity: Int): Result<Transaction>
}
