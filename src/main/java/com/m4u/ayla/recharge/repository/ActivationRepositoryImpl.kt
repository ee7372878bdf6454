/*
 * Connects the remote activation API with the local activation table. activate sends the token,
 * model and serial number and wraps the reply in a Result. The other methods read, store, change
 * the status of, or delete the locally kept activation, mapping rows to the domain Activation on
 * read and building them field by field on write.
 */
package com.m4u.ayla.recharge.repository

import com.m4u.ayla.recharge.data.ActivationRepository
import com.m4u.ayla.recharge.data.local.dao.ActivationDao
import com.m4u.ayla.recharge.data.local.model.ActivationEntity
import com.m4u.ayla.recharge.data.remote.base.toResult
import com.m4u.ayla.recharge.data.remote.model.ActivationRequest
import com.m4u.ayla.recharge.domain.model.Activation
import com.m4u.ayla.recharge.domain.model.ActivationStatus
import com.m4u.ayla.recharge.domain.model.Result
import com.m4u.ayla.recharge.api.ActivationApi

class ActivationRepositoryImpl(
    private val api: ActivationApi,
    private val dao: ActivationDao
) : BaseRepository(), ActivationRepository {

    /**
     * Rows are matched by logical number.
     */
    override suspend fun deleteActivation(logicalNumber: String) {
        dao.deleteByLogicalNumber(logicalNumber)
    }

    override suspend fun saveStatus(status: ActivationStatus) {
        // The status goes straight to the DAO without the current activation being read first.
        dao.updateStatus(status)
    }

    override suspend fun saveActivation(activation: Activation) {
        // Fields are passed by position, so their order must match the ActivationEntity
        // constructor.
        dao.insert(
            ActivationEntity(
                activation.logicalNumber,
                activation.serialNumber,
                activation.model,
                activation.userId,
                activation.dmoEcNumber,
                activation.commercialCode,
                activation.status
            )
        )
    }

    override suspend fun getActivation(): Activation? {
        // Null when nothing is stored, which lets the request interceptor skip its logicNumber
        // header.
        return dao.getActivation()?.mapToDomain()
    }

    override suspend fun activate(
        token: String,
        serialNumber: String,
        model: String
    ): Result<Activation> {
        // The call runs inside fetchData from BaseRepository, and toResult turns the raw reply
        // into a Result<Activation>.
        return fetchData {
            api.activate(
                token = token,
                request = ActivationRequest(model = model, serialNumber = serialNumber)
            ).toResult()
        }
    }
}
