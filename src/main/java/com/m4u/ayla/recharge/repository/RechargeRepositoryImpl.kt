/*
 * Implements the recharge repository in two ways. Authorize, undo and confirm calls go to the
 * remote API through fetchData, and recharge records are kept in the local DAO. Remote calls
 * return Result values. The writes in getNextId and saveRecharge run in a new scope and hand back
 * a Deferred that the caller must await to get the value or see a failure.
 */
package com.m4u.ayla.recharge.repository

import com.m4u.ayla.recharge.api.RechargeApi
import com.m4u.ayla.recharge.data.local.dao.RechargeDao
import com.m4u.ayla.recharge.data.local.model.RechargeEntity
import com.m4u.ayla.recharge.data.remote.base.toResult
import com.m4u.ayla.recharge.data.remote.base.toUnitResult
import com.m4u.ayla.recharge.data.remote.model.RechargeRequest
import com.m4u.ayla.recharge.domain.model.Recharge
import com.m4u.ayla.recharge.domain.model.RechargeStatus
import com.m4u.ayla.recharge.data.RechargeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class RechargeRepositoryImpl(
    private val api: RechargeApi,
    private val dao: RechargeDao
) : BaseRepository(), RechargeRepository {

    /**
     * Packs target, value, terminalNsu, productId, userId and pin into a RechargeRequest, while
     * code and logicalNumber are sent as separate arguments.
     */
    override suspend fun createRecharge(
        code: String,
        logicalNumber: String,
        target: String,
        value: Int,
        terminalNsu: Long,
        productId: Long,
        userId: Long,
        pin: String,
    ) = fetchData { api.authorizeRecharge(code, logicalNumber, RechargeRequest(target, value, terminalNsu, productId, userId, pin)).toResult() }

    /**
     * toUnitResult keeps only success or failure, so a successful undo carries Unit.
     */
    override suspend fun cancelRecharge(
        code: String,
        logicalNumber: String,
        terminalNsu: Long
    ) = fetchData { api.undoRecharge(code, logicalNumber, terminalNsu).toUnitResult() }

    override suspend fun confirmRecharge(code: String, logicalNumber: String, terminalNsu: Long) =
        fetchData { api.confirmRecharge(code, logicalNumber, terminalNsu).toUnitResult() }

    /**
     * Inserts a placeholder row with terminalNsu 0 and PENDING_AUTHORIZATION, and the Deferred
     * yields the Long from dao.insert. Job() has no parent, so cancelling the caller's coroutine
     * does not cancel this work.
     */
    override suspend fun getNextId(): Deferred<Long> = CoroutineScope(Job()).async {
        dao.insert(
            RechargeEntity(
                terminalNsu = 0L,
                status = RechargeStatus.PENDING_AUTHORIZATION
            )
        )
    }

    /**
     * Writes the terminalNsu, rechargeNsu and status of recharge.
     */
    override suspend fun saveRecharge(recharge: Recharge): Deferred<Unit> = CoroutineScope(Job()).async {
        // The entity is built only from these three fields, so its other constructor parameters
        // keep their default values in the update.
        dao.update(
            RechargeEntity(
                terminalNsu = recharge.terminalNsu,
                rechargeNsu = recharge.rechargeNsu,
                status = recharge.status
            )
        )
    }

    /**
     * Converts each stored entity with mapToDomain before returning it.
     */
    override suspend fun getRechargesByStatus(status: RechargeStatus) = dao.getRechargesByStatus(status).map {
        it.mapToDomain()
    }

    override suspend fun deleteRecharge(terminalNsu: Long) {
        dao.deleteByTerminalNsu(terminalNsu)
    }

}
