/*
 * Fetches the balance for a code and logical number from the remote API. The call runs inside the
 * inherited fetchData wrapper, and its reply is turned into a Result<Balance>.
 */
package com.m4u.ayla.recharge.repository

import com.m4u.ayla.recharge.data.BalanceRepository
import com.m4u.ayla.recharge.data.remote.base.toResult
import com.m4u.ayla.recharge.domain.model.Balance
import com.m4u.ayla.recharge.domain.model.Result
import com.m4u.ayla.recharge.api.BalanceApi

class BalanceRepositoryImpl(
    private val api : BalanceApi
): BaseRepository(), BalanceRepository {
    override suspend fun getBalance(
        code: String,
        logicalNumber: String
    ): Result<Balance> {
        return fetchData {
            api.getBalance(
                code = code,
                logicalNumber = logicalNumber
            ).toResult()
        }
    }
}
