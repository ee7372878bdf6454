/*
 * Wraps SessionRepository for login, PIN change and PIN status. Only createSession adds logic: it
 * copies the token from a successful login into the Session it gets from Koin.
 */
package com.m4u.ayla.recharge.service

import com.m4u.ayla.recharge.domain.model.Error
import com.m4u.ayla.recharge.domain.model.Failure
import com.m4u.ayla.recharge.domain.model.Result
import com.m4u.ayla.recharge.domain.model.Session
import com.m4u.ayla.recharge.domain.model.Success
import com.m4u.ayla.recharge.data.SessionRepository
import org.koin.core.KoinComponent

class PinServiceImpl(private val repository: SessionRepository) :
    PinUseCase,
    KoinComponent {

    override suspend fun createSession(id: Long, pin: String): Result<Unit> {
        // Failures keep their error, and any Result other than Success or Failure becomes a
        // Failure with a default Error.
        return when (val result = repository.login(id, pin)) {
            is Success -> {
                // Looked up from Koin on each success instead of being injected, so the token goes
                // to the Session that Koin provides at that moment.
                val session: Session = getKoin().get()
                session.token = result.data.token
                Success(Unit)
            }
            is Failure -> Failure(result.error)
            else -> Failure(Error())
        }
    }

    override suspend fun changePin(id: Long, pin: String): Result<Unit> {
        return repository.updatePin(id, pin)
    }

    override suspend fun getPinStatus(id: Long): Result<Unit> {
        return repository.getPinStatus(id)
    }
}
