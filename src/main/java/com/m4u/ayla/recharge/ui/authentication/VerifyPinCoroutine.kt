package com.m4u.ayla.recharge.ui.authentication

internal suspend fun AuthenticationViewModel.verifyPin(pin: String) {
    activationService.getActivation()?.let {
        // A successful result goes to completionSignal as is, and a failure goes to errorSignal as
        // the bare error.
        when (val result = forgotPinService.verifyForgotPin(it.userId, pin)) {
            is com.m4u.ayla.recharge.domain.model.Success -> {
                completionSignal.h(result.data)
            }

            is com.m4u.ayla.recharge.domain.model.Failure -> {
                errorSignal.h(result.error)
            }
        }
    }
}
