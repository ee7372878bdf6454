package com.m4u.ayla.recharge.data

import com.m4u.ayla.recharge.domain.model.Result
import com.m4u.ayla.recharge.domain.model.Session

interface SessionRepository {
    /**
     * login yields a Session inside a Result, while getPinStatus and updatePin yield only a Result of
     * Unit.
     */
    suspend fun login(id: Long, pin: String): Result<Session>

    suspend fun getPinStatus(id: Long): Result<Unit>

    suspend fun updatePin(id: Long, pin: String): Result<Unit>
}
