/*
 * Thin layer over RechargeRepository that saves, creates and numbers recharges and reconciles
 * stored pending recharges with the remote side. updateRechargeStatus goes through the recharges
 * of one status and confirms or cancels each one remotely by terminalNsu. It deletes the local
 * copy only when the remote call returns Success, so any other result leaves that recharge stored
 * for the next call with the same status.
 */
package com.m4u.ayla.recharge.service

import com.m4u.ayla.recharge.domain.model.Recharge
import com.m4u.ayla.recharge.domain.model.RechargeStatus
import com.m4u.ayla.recharge.domain.model.Result
import com.m4u.ayla.recharge.domain.model.Success
import com.m4u.ayla.recharge.data.RechargeRepository

class RechargeServiceImpl(private val repository: RechargeRepository) :
    RechargeUseCase {

    override suspend fun saveRecharge(recharge: Recharge) {
        // await() suspends until the repository's save finishes, so the method returns only after
        // it completes.
        repository.saveRecharge(recharge).await()
    }

    override suspend fun updateRechargeStatus(
        code: String,
        logicalNumber: String,
        status: RechargeStatus
    ) {
        // Only recharges with the given status are fetched, so the branches below act only when
        // status is PENDING_CONFIRMATION or PENDING_UNDO. Any other status leaves everything untouched.
        val recharges = repository.getRechargesByStatus(status)
        // A non-Success result skips only that recharge, and the loop goes on to the next one.
        for (recharge in recharges) {
            when (recharge.status) {
                RechargeStatus.PENDING_CONFIRMATION -> {
                    // takeIf turns any non-Success result into null, which skips the deletion.
                    repository.confirmRecharge(
                        code,
                        logicalNumber,
                        recharge.terminalNsu
                    ).takeIf { it is Success }?.let {
                        repository.deleteRecharge(recharge.terminalNsu)
                    }
                }
                // Same rule as PENDING_CONFIRMATION: delete locally only after a successful remote cancel.
                RechargeStatus.PENDING_UNDO -> {
                    repository.cancelRecharge(
                        code,
                        logicalNumber,
                        recharge.terminalNsu
                    ).takeIf { it is Success }?.let {
                        repository.deleteRecharge(recharge.terminalNsu)
                    }
                }
                else -> Unit
            }
        }
    }

    override suspend fun getNextRechargeId(): Long {
        return repository.getNextId().await()
    }

    override suspend fun createRecharge(
        code: String,
        logicalNumber: String,
        target: String,
        value: Int,
        terminalNsu: Long,
        productId: Long,
        userId: Long,
        pin: String
    ): Result<Recharge> {
        // Passes every field and the PIN to the repository and returns its Result unchanged.
        return repository.createRecharge(
            code,
            logicalNumber,
            target,
            value,
            terminalNsu,
            productId,
            userId,
            pin
        )
    }
}
