/*
 * Wraps three forgot-PIN calls of ForgotPinApi for one account id, each run inside fetchData and
 * turned into a domain Result.
 */
package com.m4u.ayla.recharge.repository

import com.m4u.ayla.recharge.api.ForgotPinApi
import com.m4u.ayla.recharge.data.ForgotPinRepository
import com.m4u.ayla.recharge.data.remote.base.toResult
import com.m4u.ayla.recharge.data.remote.base.toUnitResult
import com.m4u.ayla.recharge.domain.model.ForgotPin
import com.m4u.ayla.recharge.domain.model.Result

class ForgotPinRepositoryImpl(private val forgotPinApi: ForgotPinApi) : BaseRepository(),
    ForgotPinRepository {

    /**
     * Only this call returns a payload: toResult maps the response to Result<ForgotPin>.
     */
    override suspend fun getForgotPin(id: Long): Result<ForgotPin> {
        return fetchData {
            forgotPinApi.requestForgotPin(id).toResult()
        }
    }

    /**
     * The token travels with the id; toUnitResult yields Result<Unit>, so callers see only success
     * or failure.
     */
    override suspend fun verifyForgotPin(id: Long, token: String): Result<Unit> {
        return fetchData {
            forgotPinApi.verifyToken(id, token).toUnitResult()
        }
    }

    override suspend fun resetPin(id: Long, token: String, pin: String): Result<Unit> {
        return fetchData {
            forgotPinApi.resetPin(id, token, pin).toUnitResult()
        }
    }
}
