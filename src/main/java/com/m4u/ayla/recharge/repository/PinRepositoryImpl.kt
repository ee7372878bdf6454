package com.m4u.ayla.recharge.repository

import com.m4u.ayla.recharge.api.SessionApi
import com.m4u.ayla.recharge.data.SessionRepository
import com.m4u.ayla.recharge.data.remote.base.toResult
import com.m4u.ayla.recharge.data.remote.base.toUnitResult
import com.m4u.ayla.recharge.data.remote.model.CreateSessionRequest
import com.m4u.ayla.recharge.data.remote.model.PinRequest
import com.m4u.ayla.recharge.domain.model.Result
import com.m4u.ayla.recharge.domain.model.Session

/**
 * Repository (Pin - Sessions)
 */
class PinRepositoryImpl(private val pinApi: SessionApi) : BaseRepository(), SessionRepository {

    /**
     * The pin is wrapped in a PinRequest body and sent through the session API's updatePin; no
     * payload comes back.
     */
    override suspend fun verifyPin(id: Long, pin: String): Result<Unit> {
        return fetchData {
            val request = PinRequest(pin)
            pinApi.updatePin(id, request).toUnitResult()
        }
    }

    /**
     * Logout maps to the session API's deletePin for this id.
     */
    override suspend fun logout(id: Long): Result<Unit> {
        return fetchData {
            pinApi.deletePin(id).toUnitResult()
        }
    }

    /**
     * Unlike verifyPin, id and pin travel together in the CreateSessionRequest body, and a Session
     * is returned.
     */
    override suspend fun login(id: Long, pin: String): Result<Session> {
        return fetchData {
            val request = CreateSessionRequest(id, pin)
            pinApi.createSession(request).toResult()
        }
    }

}
