package com.m4u.ayla.recharge.service

import com.m4u.ayla.recharge.domain.model.Activation
import com.m4u.ayla.recharge.domain.model.ActivationStatus
import com.m4u.ayla.recharge.domain.model.Result

/**
 * Application service contract for [Activation] operations.
 */
interface ActivationUseCase {

    /**
     * Returns the stored activation state.
     */
    suspend fun getActivation(): Activation?

    /**
     * Persists a new activation status.
     */
    suspend fun setActivationStatus(status: ActivationStatus)

    /**
     * Counts one more invalid token attempt and returns how many are left.
     */
    suspend fun incrementInvalidTokenAttempt(): Int

    /**
     * Deletes the stored activation with this logical number.
     */
    suspend fun deleteActivation(logicalNumber: String)

    /**
     * Tells whether activation is blocked by too many invalid tokens.
     */
    suspend fun isActivationBlocked(): Boolean

    /**
     * Activates the terminal with the given token, serial number and device model.
     */
    suspend fun activate(token: String, serialNumber: String, model: String): Result<Activation>

    /**
     * Replaces the persisted activation state.
     */
    suspend fun saveActivation(activation: Activation)
}
