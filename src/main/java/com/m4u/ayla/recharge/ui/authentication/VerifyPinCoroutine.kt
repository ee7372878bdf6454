/*
 * Checks the forgot-PIN code for the stored activation's user. Success data goes to
 * completionSignal, or the unwrapped error goes to errorSignal. Without an activation, nothing is
 * posted.
 */
package com.m4u.ayla.recharge.ui.authentication

internal suspend fun ForgotPinViewModel.verifyPin(code: String) {
    ForgotPinViewModel.activationServiceOf(this).getActivation()?.let {
        when (val result = ForgotPinViewModel.forgotPinServiceOf(this).verifyForgotPin(it.userId, code)) {
            is com.m4u.ayla.recharge.domain.model.Success -> {
                completionSignal.postValue(result.data)
            }

            is com.m4u.ayla.recharge.domain.model.Failure -> {
                errorSignal.postValue(result.error)
            }
        }
    }
}
