package com.m4u.ayla.recharge.ui.welcome

import com.m4u.ayla.recharge.domain.model.Failure
import com.m4u.ayla.recharge.domain.model.Success
import com.m4u.ayla.recharge.format.Event

/**
 * Posts true to flag when the PIN status lookup succeeds and false on a not-found reply. Other
 * failures go to errorData as an Event. With no activation nothing is posted.
 */
private suspend fun WelcomeViewModel.verifyPin() {
    when (val activation = activationService.getActivation()) {
        null -> return
        else -> {
            val result = pinService.getPinStatus(activation.userId)
            when (result) {
                is Success<*, *> -> flag.h(true)
            }
            when (result) {
                is Failure<*> -> {
                    with(result.error) {
                        // A "not found" answer means no PIN has been set yet
                        when (httpError) {
                            notFoundCode -> flag.h(false)
                            else -> errorData.h(Event(this))
                        }
                    }
                }
            }
        }
    }
}
