package com.m4u.ayla.recharge.service;

import com.m4u.ayla.recharge.domain.model.Invoice;
import com.m4u.ayla.recharge.domain.model.Result;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Application service contract for [Invoice] operations.
 */
public interface InvoiceUseCase {

    /**
     * Loads invoices for a customer.
     */
    Object getInvoices(String customerId, String token, Continuation<? super Result<? extends List<Invoice>>> $completion);
}
