/*
 * Declares the forgot-PIN repository contract keyed by a Long user id. getForgotPin yields a
 * ForgotPin; resetPin and verifyForgotPin yield a Result of Unit.
 */
package com.m4u.ayla.recharge.data

import com.m4u.ayla.recharge.domain.model.ForgotPin
import com.m4u.ayla.recharge.domain.model.Result

interface ForgotPinRepository {
    suspend fun getForgotPin(id: Long): Result<ForgotPin>

    /**
     * code comes before pin here, while ForgotPinUseCase.resetPin takes pin before code. Both are
     * Strings, so a swap still compiles.
     */
    suspend fun resetPin(id: Long, code: String, pin: String): Result<Unit>

    suspend fun verifyForgotPin(id: Long, code: String): Result<Unit>
}
