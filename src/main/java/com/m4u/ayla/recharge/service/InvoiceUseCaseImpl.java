/*
 * Passes invoice lookups straight to the injected InvoiceRepository, adding no checks or
 * transformation of its own.
 */
package com.m4u.ayla.recharge.service;

import com.m4u.ayla.recharge.data.InvoiceRepository;
import com.m4u.ayla.recharge.domain.model.Invoice;
import com.m4u.ayla.recharge.domain.model.Result;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Default application service implementation that delegates [Invoice] work to a repository.
 */
public final class InvoiceUseCaseImpl implements InvoiceUseCase {

    private final InvoiceRepository repository;

    public InvoiceUseCaseImpl(final InvoiceRepository repository) {
        this.repository = repository;
    }

    /**
     * Loads invoices for a customer.
     */
    @Override
    public Object getInvoices(final String code, final String logicalNumber,
                              final Continuation<? super Result<? extends List<Invoice>>> $completion) {
        // The Continuation is forwarded, so this call suspends and resumes exactly as the
        // repository's does; code and logicalNumber are both Strings, so keep their order.
        return this.repository.getInvoices(code, logicalNumber, $completion);
    }
}
