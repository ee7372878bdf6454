package com.m4u.ayla.recharge.ui.authentication

import com.m4u.ayla.recharge.format.Event

internal suspend fun PinInputViewModel.validatePin() {
    activationService.getActivation()?.let {
        // The PIN sent is the string form of pinValue.d(). With no activation, nothing is sent or
        // posted.
        when (val result = pinService.setPin(it.userId, pinValue.d().toString())) {
            is com.m4u.ayla.recharge.domain.model.Success -> {
                statusLiveData.h(true)
            }

            is com.m4u.ayla.recharge.domain.model.Failure -> {
                // Errors are wrapped in Event, while success posts a plain true.
                errorLiveData.h(Event(result.error))
            }
        }
    }
}
