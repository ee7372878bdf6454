package com.m4u.ayla.recharge.service

import com.m4u.ayla.recharge.domain.model.Result

/**
 * Application service contract for PIN operations.
 */
interface PinUseCase {

    /**
     * Changes the customer's PIN.
     */
    suspend fun changePin(customerId: Long, pin: String): Result<Unit>

    /**
     * Loads PIN status information.
     */
    suspend fun getPinStatus(customerId: Long): Result<Unit>

    /**
     * Opens a session with the customer's PIN.
     */
    suspend fun createSession(customerId: Long, pin: String): Result<Unit>
}
