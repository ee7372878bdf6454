/*
 * Loads the stored activation's invoices into view model state. Success fills the list and sets
 * the red icon; any failure empties the list, and only a not-found code clears the icon without
 * raising an error event.
 */
package com.m4u.ayla.recharge.ui.invoice

import com.m4u.ayla.recharge.domain.model.Failure
import com.m4u.ayla.recharge.domain.model.Success
import com.m4u.ayla.recharge.format.Event

internal suspend fun InvoicesViewModel.loadInvoices() {
    // With no activation it returns early and leaves all state as it was.
    val activation = activationService.getActivation() ?: return

    when (val response = invoiceService.getInvoices(activation.dmoEcNumber, activation.logicalNumber)) {
        is Success -> {
            invoices.value = response.data
            redIconState.value = true
        }
        is Failure -> {
            if (response.error.httpError == notFoundCode) {
                redIconState.value = false
            } else {
                errorState.value = Event(response.error)
                redIconState.value = true
            }
            invoices.value = emptyList()
        }
    }
}
