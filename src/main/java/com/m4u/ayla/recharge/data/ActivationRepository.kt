/*
 * Declares the activation repository contract: activate returns a Result of Activation, while the
 * other four members read, save, update the status of or delete an Activation with no Result
 * wrapper.
 */
package com.m4u.ayla.recharge.data

import com.m4u.ayla.recharge.domain.model.Activation
import com.m4u.ayla.recharge.domain.model.ActivationStatus
import com.m4u.ayla.recharge.domain.model.Result

interface ActivationRepository {
    suspend fun activate(token: String, serialNumber: String, model: String): Result<Activation>

    suspend fun deleteActivation(logicalNumber: String)

    /**
     * The nullable return type means callers must handle a null Activation.
     */
    suspend fun getActivation(): Activation?

    suspend fun saveActivation(activation: Activation)

    suspend fun saveStatus(activationStatus: ActivationStatus)
}
