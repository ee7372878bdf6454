package com.m4u.ayla.recharge.ui.authentication

internal suspend fun AuthenticationViewModel.resetPin(pin: String, confirmPin: String) {
    // With no stored activation there is no user id, so nothing is sent or posted.
    activationService.getActivation()?.let {
        when (val result = forgotPinService.resetPin(it.userId, pin, confirmPin)) {
            is com.m4u.ayla.recharge.domain.model.Success -> {
                completion.h(result.data)
            }

            is com.m4u.ayla.recharge.domain.model.Failure -> {
                errorLiveData.h(result.error)
            }
        }
    }
}
