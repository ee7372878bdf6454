package com.m4u.ayla.recharge.data

import com.m4u.ayla.recharge.domain.model.Recharge
import com.m4u.ayla.recharge.domain.model.RechargeStatus
import com.m4u.ayla.recharge.domain.model.Result
import kotlinx.coroutines.Deferred

interface RechargeRepository {
    suspend fun cancelRecharge(code: String, logicalNumber: String, terminalNsu: Long): Result<Unit>

    /**
     * terminalNsu, productId and userId are adjacent longs, and value is an int. Mixing them
     * up still compiles.
     */
    suspend fun createRecharge(code: String, logicalNumber: String, target: String, value: Int, terminalNsu: Long, productId: Long, userId: Long, pin: String): Result<Recharge>

    /**
     * deleteRecharge, getNextId, getRechargesByStatus and saveRecharge return no Result wrapper,
     * unlike the calls that take code and logicalNumber.
     */
    suspend fun deleteRecharge(terminalNsu: Long)

    suspend fun getNextId(): Deferred<Long>

    suspend fun getRechargesByStatus(rechargeStatus: RechargeStatus): List<Recharge>

    suspend fun saveRecharge(recharge: Recharge): Deferred<Unit>

    suspend fun confirmRecharge(code: String, logicalNumber: String, terminalNsu: Long): Result<Unit>
}
