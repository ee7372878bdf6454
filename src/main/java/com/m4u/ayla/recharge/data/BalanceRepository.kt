package com.m4u.ayla.recharge.data

import com.m4u.ayla.recharge.domain.model.Balance
import com.m4u.ayla.recharge.domain.model.Result

interface BalanceRepository {
    /**
     * Returns a Result wrapping the Balance of that establishment code and logical number.
     */
    suspend fun getBalance(code: String, logicalNumber: String): Result<Balance>
}
