package com.m4u.ayla.recharge.ui.authentication

import com.m4u.ayla.recharge.format.Event

internal suspend fun AuthenticationViewModel.forgotPin() {
    activationService.getActivation()?.let {
        when (val result = forgotPinService.getForgotPin(it.userId)) {
            is com.m4u.ayla.recharge.domain.model.Success -> {
                // Only the message field of the success payload is kept, as the token.
                token.h(result.data.message)
            }

            is com.m4u.ayla.recharge.domain.model.Failure -> {
                errorEvents.h(Event(result.error))
            }
        }
    }
}
