package com.m4u.ayla.recharge.ui.welcome

import com.m4u.ayla.recharge.domain.model.Failure
import com.m4u.ayla.recharge.domain.model.Success
import com.m4u.ayla.recharge.format.Event

/**
 * Posts true to pinExists when the PIN status lookup succeeds and false on a not-found reply. Other
 * failures go to errorData as an Event. With no activation nothing is posted.
 */
internal suspend fun WelcomeViewModel.verifyPin() {
    when (val activation = WelcomeViewModel.getActivationService(this).getActivation()) {
        null -> return
        else -> {
            val result = WelcomeViewModel.getPinService(this).getPinStatus(activation.userId)
            when (result) {
                is Success<*> -> WelcomeViewModel.getPinExistsData(this).postValue(true)
                is Failure -> {
                    with(result.error) {
                        // A "not found" answer means no PIN has been set yet
                        when (httpError) {
                            WelcomeViewModel.getNotFoundCode(this@verifyPin) -> WelcomeViewModel.getPinExistsData(this@verifyPin).postValue(false)
                            else -> WelcomeViewModel.getErrorLiveData(this@verifyPin).postValue(Event(this))
                        }
                    }
                }
            }
        }
    }
}
