package com.m4u.ayla.recharge.data

import com.m4u.ayla.recharge.domain.model.Recharge
import com.m4u.ayla.recharge.domain.model.RechargeStatus
import com.m4u.ayla.recharge.domain.model.Result
import kotlinx.coroutines.Deferred

interface RechargeRepository {
    suspend fun cancelRecharge(number: String, token: String, id: Long): Result<Unit>

    /**
     * transactionId, productId and createdAt are adjacent longs, and amount is an int. Mixing them
     * up still compiles.
     */
    suspend fun createRecharge(number: String, token: String, productCode: String, amount: Int, transactionId: Long, productId: Long, createdAt: Long, description: String): Result<Recharge>

    /**
     * deleteRecharge, getNextId, getRechargesByStatus and saveRecharge return no Result wrapper,
     * unlike the calls that take number and token.
     */
    suspend fun deleteRecharge(id: Long)

    suspend fun getNextId(): Deferred<Long>

    suspend fun getRechargesByStatus(rechargeStatus: RechargeStatus): List<Recharge>

    suspend fun saveRecharge(recharge: Recharge): Deferred<Unit>

    suspend fun confirmRecharge(number: String, token: String, id: Long): Result<Unit>
}
