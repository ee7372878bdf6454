package com.m4u.ayla.recharge.data

import com.m4u.ayla.recharge.domain.model.ProductType
import com.m4u.ayla.recharge.domain.model.Result
import com.m4u.ayla.recharge.domain.model.Transaction

interface TransactionRepository {
    /**
     * from and to are adjacent Strings, and offset and limit are adjacent ints.
     * Swapped arguments still compile.
     */
    suspend fun getTransactions(code: String, logicalNumber: String, productType: ProductType, from: String, to: String, offset: Int, limit: Int): Result<Transaction>
}
