package com.m4u.ayla.recharge.ui.recharge

import com.m4u.ayla.recharge.domain.model.Failure
import com.m4u.ayla.recharge.domain.model.Success

/**
 * Without an activation this returns and earlier values stay. Must run on the main thread.
 */
suspend fun BalanceViewModel.loadBalance() {
    val activation = activationService.getActivation() ?: return
    val result = balanceService.getBalance(activation.dmoEcNumber, activation.logicalNumber)
    if (result is Success) {
        mutableBalance.value = result.data
    }
    if (result is Failure) {
        mutableError.value = result.error
    }
}
