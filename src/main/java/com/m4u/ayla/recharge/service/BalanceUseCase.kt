package com.m4u.ayla.recharge.service

import com.m4u.ayla.recharge.domain.model.Balance
import com.m4u.ayla.recharge.domain.model.Result

/**
 * Application service contract for [Balance] operations.
 */
interface BalanceUseCase {

    /**
     * Loads the balance for a customer.
     */
    suspend fun getBalance(code: String, logicalNumber: String): Result<Balance>
}
