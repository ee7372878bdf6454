package com.m4u.ayla.recharge.data;

import com.m4u.ayla.recharge.domain.model.Invoice;
import com.m4u.ayla.recharge.domain.model.Result;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface InvoiceRepository {
    /**
     * Suspends, and the Continuation receives a Result wrapping the invoice list.
     */
    Object getInvoices(String number, String token, Continuation<? super Result<? extends List<Invoice>>> continuation);
}
