package com.m4u.ayla.recharge.data

import com.m4u.ayla.recharge.domain.model.Activation
import com.m4u.ayla.recharge.domain.model.ActivationStatus
import com.m4u.ayla.recharge.domain.model.Result

interface ActivationRepository {
    /**
     * In activate, the token comes last, after code. The other repositories take number then
     * token.
     */
    suspend fun activate(number: String, code: String, token: String): Result<Activation>

    /**
     * Deletion is keyed by number, while getActivation takes no key at all.
     */
    suspend fun deleteActivation(number: String)

    suspend fun getActivation(): Activation?

    suspend fun saveActivation(activation: Activation)

    suspend fun saveStatus(activationStatus: ActivationStatus)
}
