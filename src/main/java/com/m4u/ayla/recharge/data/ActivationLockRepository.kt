package com.m4u.ayla.recharge.data

import com.m4u.ayla.recharge.domain.model.ActivationLock

/**
 * Suspend-style API: each method takes a Continuation and returns Object. Lock ids here are int
 * rather than long.
 */
interface ActivationLockRepository {
    suspend fun updateInvalidTokenAttempt(id: Int)

    suspend fun getActivationLock(): ActivationLock?

    suspend fun saveActivationLock(activationLock: ActivationLock)
}
