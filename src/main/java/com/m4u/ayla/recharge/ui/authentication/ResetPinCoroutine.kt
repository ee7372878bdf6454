/*
 * Sends a PIN reset for the stored activation's user. The service's data goes to completion, or
 * its error goes unwrapped to errorLiveData. Without an activation, nothing happens.
 */
package com.m4u.ayla.recharge.ui.authentication

internal suspend fun ForgotPinViewModel.resetPin(token: String, pin: String) {
    ForgotPinViewModel.activationServiceOf(this).getActivation()?.let {
        when (val result = ForgotPinViewModel.forgotPinServiceOf(this).resetPin(it.userId, pin, token)) {
            is com.m4u.ayla.recharge.domain.model.Success -> {
                completion.postValue(result.data)
            }

            is com.m4u.ayla.recharge.domain.model.Failure -> {
                errorLiveData.postValue(result.error)
            }
        }
    }
}
