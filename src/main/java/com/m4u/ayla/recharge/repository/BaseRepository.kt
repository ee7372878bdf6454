/*
 * Runs repository work on the IO dispatcher and turns the exceptions it throws into Failure
 * results, so callers of fetchData get a Result instead of an exception. Exceptions fall into
 * three groups: connection, timeout and anything else. Each group is logged and mapped to a fixed
 * Error code with a Portuguese title and message.
 */
package com.m4u.ayla.recharge.repository

import com.m4u.ayla.recharge.core.LogUtil
import com.m4u.ayla.recharge.core.Loggable
import com.m4u.ayla.recharge.domain.model.Error
import com.m4u.ayla.recharge.domain.model.Failure
import com.m4u.ayla.recharge.domain.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class BaseRepository : Loggable {

    /**
     * These fixed codes fill the Error that each catch branch below returns.
     */
    private val timeoutErrorCode = 504
    private val connectionErrorCode = 503
    private val unexpectedErrorCode = 266

    /**
     * Whatever block returns, success or Failure, passes through unchanged. Only an exception it
     * throws is converted, so subclasses need no try/catch of their own for these errors.
     */
    suspend fun <T : Any> fetchData(block: suspend () -> Result<T>): Result<T> {
        return withContext(Dispatchers.IO) {
            try {
                block()
            } catch (exp: Exception) {
                // SocketTimeoutException is not a SocketException, so it reaches its own branch.
                // ConnectException is caught by the first branch.
                when (exp) {
                    is ConnectException,
                    is UnknownHostException,
                    is SocketException -> {
                        LogUtil.logError(this@BaseRepository, "Falha ao estabelecer conexão", exp)
                        // Both code arguments get the same 503 value here, and both get 504 in the
                        // timeout branch.
                        Failure(Error(connectionErrorCode, connectionErrorCode, "Falha na conexão", "Por favor verifique sua conexão com a internet e tente novamente."))
                    }
                    is SocketTimeoutException -> {
                        LogUtil.logError(this@BaseRepository, "Tempo de requisição excedido", exp)
                        Failure(Error(timeoutErrorCode, timeoutErrorCode, "Tempo de requisição excedido", "Houve um erro inesperado em nossos sistemas, por favor tente novamente mais tarde."))
                    }
                    else -> {
                        LogUtil.logError(this@BaseRepository, "Erro inesperado", exp)
                        // The second code keeps its default value
                        Failure(Error(unexpectedErrorCode, title = "Erro inesperado", message = "Houve um erro inesperado em nossos sistemas, por favor tente novamente mais tarde."))
                    }
                }
            }
        }
    }
}
