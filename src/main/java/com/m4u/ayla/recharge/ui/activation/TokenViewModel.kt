/*
 * Runs the token activation screen. setToken stores the token, and activate sends it to the
 * service with a new UUID and the device name. On success it saves the returned activation and
 * signals activated. A not-found reply counts as a bad token: it either posts a rewritten error or
 * marks the screen blocked. Any other failure is passed on as it is.
 */
package com.m4u.ayla.recharge.ui.activation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.m4u.ayla.recharge.service.ActivationUseCase
import com.m4u.ayla.recharge.domain.model.ActivationStatus
import com.m4u.ayla.recharge.domain.model.Error
import com.m4u.ayla.recharge.domain.model.Failure
import com.m4u.ayla.recharge.domain.model.Success
import com.m4u.ayla.recharge.format.getDeviceName
import kotlinx.coroutines.launch
import java.net.HttpURLConnection
import java.util.UUID

class TokenViewModel(private val service: ActivationUseCase) : ViewModel() {

    /**
     * Each backing LiveData is built on first use and shown outside only through its read-only
     * getter.
     */
    private val errorLiveData: MutableLiveData<Error> by lazy { MutableLiveData() }
    private val tokenLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    private val activatedLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    private val blockedLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val error: LiveData<Error>
        get() = errorLiveData

    val activated: LiveData<Boolean>
        get() = activatedLiveData

    val isBlocked: LiveData<Boolean>
        get() {
            // Every read of isBlocked starts a new check; only a true result is posted, so a false
            // one leaves the old value in place.
            viewModelScope.launch {
                val blocked = service.isActivationBlocked()
                if (blocked) {
                    blockedLiveData.postValue(true)
                }
            }
            return blockedLiveData
        }

    fun setToken(token: String) {
        tokenLiveData.value = token
    }

    fun activate() {
        viewModelScope.launch {
            // A fresh UUID per attempt is sent with the token and later saved as serialNumber,
            // so the stored record matches the request.
            val uuid = UUID.randomUUID().toString()
            when (val result =
                service.activate("${tokenLiveData.value}", uuid, getDeviceName())) {
                is Success -> {
                    val activation = result.data
                    service.saveActivation(
                        activation.copy(
                            model = getDeviceName(),
                            serialNumber = uuid,
                            status = ActivationStatus.TOKEN_CONFIRMED
                        )
                    )
                    // Posted only after saveActivation returns.
                    activatedLiveData.postValue(true)
                }

                is Failure -> {
                    val error = result.error
                    // The value returned by incrementInvalidTokenAttempt decides the outcome:
                    // above zero means another try is allowed, zero or less blocks the screen.
                    if (error.httpError == HttpURLConnection.HTTP_NOT_FOUND) {
                        val retry = service.incrementInvalidTokenAttempt()
                        if (retry > 0) {
                            // The server message is used as a format template: a count of 1 gives
                            // "1 vez", a count of 3 gives "3 vezes". A null message stays null.
                            val message = error.message?.format(if (retry == 1) "1 vez" else "$retry vezes")
                            errorLiveData.postValue(Error(code = error.code, httpError = error.httpError, title = error.title, message = message))
                        } else {
                            blockedLiveData.postValue(true)
                        }
                    } else {
                        errorLiveData.postValue(error)
                    }
                }
            }
        }
    }
}
