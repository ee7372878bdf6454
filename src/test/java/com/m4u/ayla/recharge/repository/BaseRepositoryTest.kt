/*
 * Checks that BaseRepository.fetchData turns an exception thrown by the request block into a
 * Failure with a fixed code, HTTP status and title, using an anonymous subclass with nothing
 * overridden.
 */
package com.m4u.ayla.recharge.repository

import android.app.Application
import com.m4u.ayla.recharge.domain.model.Failure
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.ConnectException
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseRepositoryTest {

    private val repository = object : BaseRepository() {}

    /**
     * runBlocking because fetchData suspends; the cast throws if a Success comes back, failing the
     * test.
     */
    private fun failureOf(exception: Exception): Failure = runBlocking {
        repository.fetchData<Unit> { throw exception } as Failure
    }

    @Test
    fun exceptionsBecomeTheErrorShown() {
        assertEquals(503, failureOf(ConnectException()).error.code)
        assertEquals("Falha na conexão", failureOf(ConnectException()).error.title)
        assertEquals(504, failureOf(SocketTimeoutException()).error.httpError)
        assertEquals("Erro inesperado", failureOf(IllegalStateException()).error.title)
    }
}
