package com.m4u.ayla.recharge.api;

import com.m4u.ayla.recharge.data.remote.model.TransactionResponse;

import m.C;
import m.J.p;
import m.J.q;

/**
 * API de transações
 */
public interface TransactionApi {

    /**
     * A v2 report with offset and limit paging as ints; product, from and to are sent as query
     * strings.
     */
    @m.J.e_2("/ayla-tms-recharge-app/api/v2/commercial-establishment/{code}/terminal/{logicalNumber}/report")
    Object getTransactions(
            @p("code") String code,
            @p("logicalNumber") String logicalNumber,
            @q("product") String product,
            @q("from") String from,
            @q("to") String to,
            @q("offset") int offset,
            @q("limit") int limit,
            i.o.d<? super C<TransactionResponse>> continuation);
}
