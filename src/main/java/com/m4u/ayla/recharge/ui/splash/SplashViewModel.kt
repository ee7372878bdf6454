/*
 * Exposes the activation status to the splash screen through statusLive, set once per
 * verifyActivation call.
 */
package com.m4u.ayla.recharge.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.m4u.ayla.recharge.service.ActivationUseCase
import com.m4u.ayla.recharge.domain.model.ActivationStatus
import kotlinx.coroutines.launch

class SplashViewModel(private val service: ActivationUseCase) : ViewModel() {

    val statusLive = MutableLiveData<ActivationStatus>()

    /**
     * Each call launches another coroutine in viewModelScope, cancelled if the view model is
     * cleared first.
     */
    fun verifyActivation() {
        viewModelScope.launch {
            val activation = service.getActivation()
            // A missing activation is shown as TOKEN_PENDING, so observers always get a status.
            statusLive.value = activation?.status ?: ActivationStatus.TOKEN_PENDING
        }
    }
}
