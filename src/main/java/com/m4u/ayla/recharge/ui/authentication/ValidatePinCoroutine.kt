package com.m4u.ayla.recharge.ui.authentication

import com.m4u.ayla.recharge.format.Event

internal suspend fun ConfirmPinViewModel.validatePin() {
    ConfirmPinViewModel.activationServiceOf(this).getActivation()?.let {
        // The PIN sent is the string form of the pinValue holder's value. With no activation,
        // nothing is sent or posted.
        when (val result = ConfirmPinViewModel.pinServiceOf(this).createSession(it.userId, ConfirmPinViewModel.pinValueOf(this).value.toString())) {
            is com.m4u.ayla.recharge.domain.model.Success -> {
                ConfirmPinViewModel.statusLiveDataOf(this).postValue(true)
            }

            is com.m4u.ayla.recharge.domain.model.Failure -> {
                // Errors are wrapped in Event, while success posts a plain true.
                ConfirmPinViewModel.errorLiveDataOf(this).postValue(Event(result.error))
            }
        }
    }
}
