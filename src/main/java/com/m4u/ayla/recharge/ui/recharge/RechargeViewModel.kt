/*
 * Holds the recharge screen's state in LiveData and runs two coroutine flows in viewModelScope:
 * loading a portfolio for a target and product type, and authorizing a recharge. The setters store
 * the product code, amount, phone and PIN that recharge() reads through createRechargeRequest, so
 * they must run before it. A successful authorization is saved as pending confirmation, and a
 * timeout or server error is saved as pending undo. Every failure is posted to errorEvents wrapped
 * in an Event. reset() clears the entered values between recharges.
 */
package com.m4u.ayla.recharge.ui.recharge

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.m4u.ayla.recharge.core.Loggable
import com.m4u.ayla.recharge.domain.model.Activation
import com.m4u.ayla.recharge.domain.model.Error
import com.m4u.ayla.recharge.domain.model.Failure
import com.m4u.ayla.recharge.domain.model.Portfolio
import com.m4u.ayla.recharge.domain.model.ProductType
import com.m4u.ayla.recharge.domain.model.Recharge
import com.m4u.ayla.recharge.domain.model.RechargeStatus
import com.m4u.ayla.recharge.domain.model.Result
import com.m4u.ayla.recharge.domain.model.Success
import com.m4u.ayla.recharge.format.Event
import com.m4u.ayla.recharge.format.toCents
import com.m4u.ayla.recharge.service.ActivationUseCase
import com.m4u.ayla.recharge.service.PortfolioUseCase
import com.m4u.ayla.recharge.service.RechargeUseCase
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.net.HttpURLConnection

/**
 * Silences naming warnings for the underscore-prefixed backing properties.
 */
@Suppress("PropertyName")
class RechargeViewModel(
    private val portfolioService: PortfolioUseCase,
    private val rechargeService: RechargeUseCase,
    private val activationService: ActivationUseCase
) : ViewModel(), Loggable {

    /**
     * Each mutable holder is created on first access. The getters below expose all of them
     * read-only except _pin, which only createRechargeRequest reads.
     */
    private val _portfolio by lazy { MutableLiveData<Portfolio>() }
    private val _productType by lazy { MutableLiveData<ProductType>() }
    private val _amount by lazy { MutableLiveData<BigDecimal>() }
    private val _phone by lazy { MutableLiveData<String>() }
    private val _productName by lazy { MutableLiveData<String>() }
    private val _productCode by lazy { MutableLiveData<Long>() }
    private val _pin by lazy { MutableLiveData<String>() }
    private val _rechargeInProgress by lazy { MutableLiveData<Boolean>() }
    private val _hasPendingInvoices by lazy { MutableLiveData<Boolean>() }
    private val _errorEvents by lazy { MutableLiveData<Event<Error>>() }

    val amount: LiveData<BigDecimal> get() = _amount
    val productName: LiveData<String> get() = _productName
    val phone: LiveData<String> get() = _phone
    val portfolio: LiveData<Portfolio> get() = _portfolio
    val productCode: LiveData<Long> get() = _productCode
    val productType: LiveData<ProductType> get() = _productType
    val errorEvents: LiveData<Event<Error>> get() = _errorEvents
    val rechargeInProgress: LiveData<Boolean> get() = _rechargeInProgress
    val hasPendingInvoices: LiveData<Boolean> get() = _hasPendingInvoices

    fun loadPortfolio(target: String?, productType: ProductType) {
        viewModelScope.launch {
            _phone.postValue(target)
            _productType.postValue(productType)
            // Without an activation nothing is fetched, but the target and product type have
            // already been posted.
            val activation = activationService.getActivation() ?: return@launch

            // Keeps only letters and digits, so "(11) 98765-4321" becomes "11987654321". A null
            // target is sent as an empty string through orEmpty.
            val targetDigits = target?.filter { it.isLetterOrDigit() }

            val result = portfolioService.getPortfolio(
                activation.dmoEcNumber,
                activation.logicalNumber, targetDigits.orEmpty(), productType
            )
            if (result is Success) {
                // viewModelScope resumes on the main dispatcher, so assigning value directly is
                // allowed here.
                _portfolio.value = result.data
            }
            if (result is Failure) {
                _errorEvents.postValue(Event(result.error))
            }
        }
    }

    fun recharge() {
        viewModelScope.launch {
            val activation = activationService.getActivation() ?: return@launch
            // This id is sent with the request and stored as terminalNsu; the value from setProductCode is
            // sent separately.
            val nsu = rechargeService.getNextRechargeId()
            val result = createRechargeRequest(nsu, activation)
            if (result is Success) {
                if (Log.isLoggable(logTag, Log.INFO)) {
                    Log.i(logTag, "Recarga autorizada com sucesso nsu: $nsu")
                }
                // Both flags are posted before the save, so observers see them even if
                // saveRecharge does not finish.
                _hasPendingInvoices.postValue(result.data.hasPendingInvoices)
                _rechargeInProgress.postValue(true)
                // The server's Recharge is kept, except that terminalNsu is overwritten with the
                // local id and status is forced to PENDING_CONFIRMATION.
                val recharge = result.data.copy(
                    terminalNsu = nsu,
                    status = RechargeStatus.PENDING_CONFIRMATION
                )
                rechargeService.saveRecharge(recharge)
            }
            if (result is Failure) {
                if (Log.isLoggable(logTag, Log.INFO)) {
                    Log.i(logTag, "Falha na autorização da recarga nsu: $nsu")
                }
                _errorEvents.postValue(Event(result.error))
                // Timeout ou erro do servidor: recarga pendente de desfazimento
                // Any other failure code only emits the error and stores nothing.
                if (result.error.httpError == HttpURLConnection.HTTP_CLIENT_TIMEOUT || result.error.httpError >= HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    // Only terminalNsu and status are passed. For example, httpError 408 or 503
                    // reaches this branch, while 400 or 404 does not.
                    val recharge = Recharge(
                        terminalNsu = nsu,
                        status = RechargeStatus.PENDING_UNDO
                    )
                    rechargeService.saveRecharge(recharge)
                }
            }
        }
    }

    private suspend fun createRechargeRequest(
        nsu: Long,
        activation: Activation
    ): Result<Recharge> {
        // setProductCode and setAmount must be called before recharge(); after reset() both are null and
        // these throw.
        val productCode = _productCode.value!!
        val amount = _amount.value!!.toCents()
        // If the phone was never set or has been reset, toString yields "null", and the filter
        // keeps all four letters. The PIN below is converted the same way.
        val target = _phone.value.toString().filter { it.isLetterOrDigit() }
        return rechargeService.createRecharge(
            activation.dmoEcNumber,
            activation.logicalNumber, target,
            amount, nsu, productCode, activation.userId,
            _pin.value.toString()
        )
    }


    /**
     * The setters assign value synchronously and must run on the main thread. recharge() uses
     * whatever they last stored.
     */
    fun setAmount(value: BigDecimal) {
        _amount.value = value
    }

    fun setProductName(value: String) {
        _productName.value = value
    }

    fun setPhone(value: String) {
        _phone.value = value
    }

    fun setPin(value: String) {
        _pin.value = value
    }

    fun clearPortfolio(portfolio: Portfolio?) {
        _portfolio.value = null
    }

    fun setProductCode(productCode: Long) {
        _productCode.value = productCode
    }

    /**
     * Nulls the entered values and the portfolio but sets both flags to false. productType and
     * errorEvents keep their values. It uses value, so call it on the main thread, and call
     * setProductCode and setAmount again before the next recharge().
     */
    fun reset() {
        _pin.value = null
        _amount.value = null
        _productName.value = null
        _rechargeInProgress.value = false
        _hasPendingInvoices.value = false
        _productCode.value = null
        _portfolio.value = null
        _phone.value = null
    }
}
