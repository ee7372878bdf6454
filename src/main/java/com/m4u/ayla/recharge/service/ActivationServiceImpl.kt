/*
 * Passes activation reads, writes, status changes and remote activation straight to
 * ActivationRepository, and keeps a count of invalid token attempts in ActivationLockRepository.
 * incrementInvalidTokenAttempt and isActivationBlocked compare that stored count with the same
 * threshold, so remaining attempts reach zero on the same call that makes activation blocked.
 */
package com.m4u.ayla.recharge.service

import com.m4u.ayla.recharge.domain.model.Activation
import com.m4u.ayla.recharge.domain.model.ActivationLock
import com.m4u.ayla.recharge.domain.model.ActivationStatus
import com.m4u.ayla.recharge.domain.model.Result
import com.m4u.ayla.recharge.data.ActivationLockRepository
import com.m4u.ayla.recharge.data.ActivationRepository

class ActivationServiceImpl(
    private val activationRepository: ActivationRepository,
    private val activationLockRepository: ActivationLockRepository
) : ActivationUseCase {

    /**
     * Shared threshold: with 3, the third failed attempt returns 0 remaining and blocks
     * activation.
     */
    private val maxInvalidTokenAttempts = 3

    override suspend fun getActivation(): Activation? {
        return activationRepository.getActivation()
    }

    override suspend fun setActivationStatus(status: ActivationStatus) {
        activationRepository.saveStatus(status)
    }

    // Returns how many token attempts are left; every call counts one attempt
    override suspend fun incrementInvalidTokenAttempt(): Int {
        // A new ActivationLock is used when none is stored, and it is saved before the count is
        // read, so the stored and returned values agree.
        val activationLock = (activationLockRepository.getActivationLock() ?: ActivationLock()).apply {
            invalidTokenAttempt += 1
            activationLockRepository.saveActivationLock(this)
        }

        // Not clamped: a fourth call with a threshold of 3 returns -1.
        return maxInvalidTokenAttempts.minus(activationLock.invalidTokenAttempt)
    }

    override suspend fun deleteActivation(logicalNumber: String) {
        return activationRepository.deleteActivation(logicalNumber)
    }

    override suspend fun isActivationBlocked(): Boolean {
        // With no stored lock, activation is never blocked.
        activationLockRepository.getActivationLock()?.let {
            return maxInvalidTokenAttempts <= it.invalidTokenAttempt
        }
        return false
    }

    override suspend fun activate(token: String, serialNumber: String, model: String): Result<Activation> {
        return activationRepository.activate(token, serialNumber, model)
    }

    override suspend fun saveActivation(activation: Activation) {
        return activationRepository.saveActivation(activation)
    }

}
