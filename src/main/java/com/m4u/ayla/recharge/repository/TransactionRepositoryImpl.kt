/*
 * Fetches a page of transactions from the remote API through fetchData, so network exceptions come
 * back as Failure results instead of being thrown.
 */
package com.m4u.ayla.recharge.repository

import com.m4u.ayla.recharge.api.TransactionApi
import com.m4u.ayla.recharge.data.remote.base.toResult
import com.m4u.ayla.recharge.domain.model.ProductType
import com.m4u.ayla.recharge.domain.model.Result
import com.m4u.ayla.recharge.domain.model.Transaction
import com.m4u.ayla.recharge.data.TransactionRepository

class TransactionRepositoryImpl(private val api: TransactionApi) : BaseRepository(), TransactionRepository {
    override suspend fun getTransactions(
        code: String,
        logicalNumber: String,
        productType: ProductType,
        from: String,
        to: String,
        offset: Int,
        limit: Int
    ): Result<Transaction> = fetchData {
        // ProductType.ALL is sent as null rather than "ALL", and every other type is sent by its
        // enum constant name. The dates, offset and limit pass through unchanged.
        api.getTransactions(
            code,
            logicalNumber,
            if (productType == ProductType.ALL) null else productType.name,
            from,
            to,
            offset,
            limit,
        ).toResult()
    }
}
