/*
 * Suspends to read the activation lock, which may be null, save it whole, or change only its
 * invalid-token count.
 */
package com.m4u.ayla.recharge.data

import com.m4u.ayla.recharge.domain.model.ActivationLock

interface ActivationLockRepository {
    suspend fun updateInvalidTokenAttempt(invalidTokenAttempt: Int)

    suspend fun getActivationLock(): ActivationLock?

    suspend fun saveActivationLock(activationLock: ActivationLock)
}
