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
class SessionRepositoryImpl(private val sessionApi: SessionApi) : BaseRepository(), SessionRepository {

    /**
     * The pin is wrapped in a PinRequest body and sent through the session API's updatePin; no
     * payload comes back.
     */
    override suspend fun updatePin(id: Long, pin: String): Result<Unit> {
        return fetchData {
            val request = PinRequest(pin)
            sessionApi.updatePin(id, request).toUnitResult()
        }
    }

    /**
     * Asks the session API whether this id has a PIN; no payload comes back.
     */
    override suspend fun getPinStatus(id: Long): Result<Unit> {
        return fetchData {
            sessionApi.getPinStatus(id).toUnitResult()
        }
    }

    /**
     * Unlike updatePin, id and pin travel together in the CreateSessionRequest body, and a Session
     * is returned.
     */
    override suspend fun login(id: Long, pin: String): Result<Session> {
        return fetchData {
            val request = CreateSessionRequest(id, pin)
            sessionApi.createSession(request).toResult()
        }
    }

}
