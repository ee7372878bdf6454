package com.m4u.ayla.recharge.api;

import com.m4u.ayla.recharge.data.remote.model.InvoiceResponse;

import java.util.List;

import m.C;
import m.J.p;

/**
 * API de faturas
 */
public interface InvoiceApi {

    /**
     * Takes the same path variables as the balance call, but the response wraps a List of
     * InvoiceResponse.
     */
    @m.J.e_2("/ayla-tms-recharge-app/api/v1/commercial-establishment/{code}/terminal/{logicalNumber}/invoices")
    Object getInvoices(
            @p("code") String code,
            @p("logicalNumber") String logicalNumber,
            i.o.d<? super C<List<InvoiceResponse>>> continuation);
}
