package com.m4u.ayla.recharge.service

import com.m4u.ayla.recharge.domain.model.Result

/**
 * Application service contract for PIN operations.
 */
interface PinUseCase {

    /**
     * Changes the customer's PIN.
     */
    suspend fun changePin(userId: Long, pin: String): Result<Unit>

    /**
     * Loads PIN status information.
     */
    suspend fun getPinStatus(userId: Long): Result<Unit>

    /**
     * Opens a session with the customer's PIN.
     */
    suspend fun createSession(userId: Long, pin: String): Result<Unit>
}
