/*
 * Fetches the balance for the current activation and publishes the outcome on the view model: a
 * Success result goes to the balance holder and a Failure result goes to the error holder. When
 * there is no activation it returns early and sets neither holder.
 */
package com.m4u.ayla.recharge.ui.recharge

import com.m4u.ayla.recharge.domain.model.Failure
import com.m4u.ayla.recharge.domain.model.Success
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun BalanceViewModel.loadBalance() {
    // The same activation supplies both identifiers passed to the balance call.
    val activation = BalanceViewModel.getActivationService(this).getActivation() ?: return
    val result = BalanceViewModel.getBalanceService(this).getBalance(activation.dmoEcNumber, activation.logicalNumber)
    if (result is Success) {
        BalanceViewModel.getMutableBalance(this).value = result.data
    }
    if (result is Failure) {
        BalanceViewModel.getMutableError(this).value = result.error
    }
}

/**
 * The coroutine body that RechargeHomeFragment launches: runs loadBalance for the view model. The
 * completion argument is not used.
 */
class LoadBalanceCoroutine(
    private val viewModel: BalanceViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the call completes when loadBalance returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadBalance()
}
