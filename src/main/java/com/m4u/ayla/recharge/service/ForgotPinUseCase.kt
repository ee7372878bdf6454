package com.m4u.ayla.recharge.service

import com.m4u.ayla.recharge.domain.model.ForgotPin
import com.m4u.ayla.recharge.domain.model.Result

/**
 * Application service contract for Forgot PIN operations.
 */
interface ForgotPinUseCase {

    /**
     * Starts the forgot PIN flow for a customer.
     */
    suspend fun getForgotPin(userId: Long): Result<ForgotPin>

    /**
     * Verifies the forgot PIN code.
     */
    suspend fun verifyForgotPin(userId: Long, code: String): Result<Unit>

    /**
     * Sets a new PIN using the forgot PIN code.
     */
    suspend fun resetPin(userId: Long, pin: String, code: String): Result<Unit>
}
