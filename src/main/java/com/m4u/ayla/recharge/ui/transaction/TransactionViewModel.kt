/*
 * Fetches one page of transactions for the current activation and publishes it through LiveData,
 * with results and errors on separate streams. Each call starts a coroutine in viewModelScope, so
 * pending requests are cancelled when the view model is cleared.
 */
package com.m4u.ayla.recharge.ui.transaction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.m4u.ayla.recharge.service.ActivationUseCase
import com.m4u.ayla.recharge.service.TransactionUseCase
import com.m4u.ayla.recharge.domain.model.Error
import com.m4u.ayla.recharge.domain.model.Failure
import com.m4u.ayla.recharge.domain.model.ProductType
import com.m4u.ayla.recharge.domain.model.Success
import com.m4u.ayla.recharge.domain.model.Transaction
import kotlinx.coroutines.launch

class TransactionViewModel(
        private val activationService: ActivationUseCase,
        private val transactionService: TransactionUseCase
) : ViewModel() {

    private val transactionLive = MutableLiveData<Transaction>()
    private val errorLive = MutableLiveData<Error>()

    val transaction: LiveData<Transaction>
        get() = transactionLive

    val error: LiveData<Error>
        get() = errorLive

    fun transactions(productType: ProductType, from: String, to: String, offset: Int, pageSize: Int) {
        viewModelScope.launch {
            // With no activation the coroutine just ends: neither stream gets a value, so an
            // observer waiting for one gets nothing.
            val activation = activationService.getActivation() ?: return@launch

            val result = transactionService.getTransactions(
                    activation.dmoEcNumber,
                    activation.logicalNumber,
                    productType, from, to, offset, pageSize)

            // A result that is neither Success nor Failure posts nothing.
            if (result is Success) {
                // postValue delivers on the main thread. If several values are posted before it
                // runs, only the last one arrives.
                transactionLive.postValue(result.data)
            }

            if (result is Failure) {
                errorLive.postValue(result.error)
            }
        }
    }
}
