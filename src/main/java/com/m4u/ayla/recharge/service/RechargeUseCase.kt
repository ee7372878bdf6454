package com.m4u.ayla.recharge.service

import com.m4u.ayla.recharge.domain.model.Recharge
import com.m4u.ayla.recharge.domain.model.RechargeStatus
import com.m4u.ayla.recharge.domain.model.Result

/**
 * Application service contract for [Recharge] operations.
 */
interface RechargeUseCase {

    /**
     * Persists a recharge.
     */
    suspend fun saveRecharge(recharge: Recharge)

    /**
     * Confirms or undoes with the gateway the pending recharges of this status.
     */
    suspend fun updateRechargeStatus(code: String, logicalNumber: String, status: RechargeStatus)

    /**
     * Stores a new pending recharge and returns its terminal NSU.
     */
    suspend fun getNextRechargeId(): Long

    /**
     * Creates a recharge.
     */
    suspend fun createRecharge(code: String, logicalNumber: String, target: String, value: Int, terminalNsu: Long, productId: Long, userId: Long, pin: String): Result<Recharge>
}
