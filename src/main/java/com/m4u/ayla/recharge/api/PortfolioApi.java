package com.m4u.ayla.recharge.api;

import com.m4u.ayla.recharge.data.remote.model.PortfolioResponse;

import m.C;
import m.J.p;
import m.J.q;

/**
 * API de produtos
 */
public interface PortfolioApi {

    /**
     * This is a v2 path and uses plural commercial-establishments, unlike the other calls; target
     * and product are query values.
     */
    @m.J.e_2("/ayla-tms-recharge-app/api/v2/commercial-establishments/{code}/terminal/{logicalNumber}/portfolio")
    Object getPortfolio(
            @p("code") String code,
            @p("logicalNumber") String logicalNumber,
            @q("target") String target,
            @q("product") String product,
            i.o.d<? super C<PortfolioResponse>> continuation);
}
