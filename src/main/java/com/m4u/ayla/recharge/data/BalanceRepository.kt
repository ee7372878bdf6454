package com.m4u.ayla.recharge.data

import com.m4u.ayla.recharge.domain.model.Balance
import com.m4u.ayla.recharge.domain.model.Result

interface BalanceRepository {
    /**
     * Suspends, and the Continuation receives a Result wrapping the Balance for that number and
     * token.
     */
    suspend fun getBalance(code: String, logicalNumber: String): Result<Balance>
}
