package com.m4u.ayla.recharge.ui.authentication

import com.m4u.ayla.recharge.format.Event

internal suspend fun ForgotPinViewModel.forgotPin() {
    ForgotPinViewModel.activationServiceOf(this).getActivation()?.let {
        when (val result = ForgotPinViewModel.forgotPinServiceOf(this).getForgotPin(it.userId)) {
            is com.m4u.ayla.recharge.domain.model.Success -> {
                // Only the message field of the success payload is kept, as dialog text.
                forgotPinMessage.postValue(result.data.message)
            }

            is com.m4u.ayla.recharge.domain.model.Failure -> {
                errorEvents.postValue(Event(result.error))
            }
        }
    }
}
