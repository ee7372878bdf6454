package com.m4u.ayla.recharge.api;

import com.m4u.ayla.recharge.data.remote.model.BalanceResponse;

import m.C;
import m.J.p;

/**
 * API de saldo
 */
public interface BalanceApi {

    /**
     * Balance belongs to one terminal, addressed by establishment code and logical number.
     */
    @m.J.e_2("/ayla-tms-recharge-app/api/v1/commercial-establishment/{code}/terminal/{logicalNumber}/balance")
    Object getBalance(
            @p("code") String code,
            @p("logicalNumber") String logicalNumber,
            i.o.d<? super C<BalanceResponse>> continuation);
}
