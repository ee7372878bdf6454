package com.m4u.ayla.recharge.api;

import com.m4u.ayla.recharge.data.remote.model.RechargeRequest;
import com.m4u.ayla.recharge.data.remote.model.RechargeResponse;

import m.C;
import m.J.l_2;
import m.J.m_2;
import m.J.p;

/**
 * API de recarga
 */
public interface RechargeApi {

    /**
     * Sends the RechargeRequest body; undo and confirm later address a recharge by nsu in their
     * paths.
     */
    @l_2("/ayla-tms-recharge-app/api/v1/commercial-establishment/{code}/terminal/{logicalNumber}/recharge/authorize")
    Object authorizeRecharge(
            @p("code") String code,
            @p("logicalNumber") String logicalNumber,
            @m.J.a RechargeRequest request,
            i.o.d<? super C<RechargeResponse>> continuation);

    /**
     * Carries no body and returns Void; the recharge is named only by code, logicalNumber and nsu.
     */
    @m.J.b("/ayla-tms-recharge-app/api/v1/commercial-establishment/{code}/terminal/{logicalNumber}/recharge/{nsu}/undo")
    Object undoRecharge(
            @p("code") String code,
            @p("logicalNumber") String logicalNumber,
            @p("nsu") long nsu,
            i.o.d<? super C<Void>> continuation);

    /**
     * Has the same path shape as undo, differing only in the last segment and the annotation.
     */
    @m_2("/ayla-tms-recharge-app/api/v1/commercial-establishment/{code}/terminal/{logicalNumber}/recharge/{nsu}/confirm")
    Object confirmRecharge(
            @p("code") String code,
            @p("logicalNumber") String logicalNumber,
            @p("nsu") long nsu,
            i.o.d<? super C<Void>> continuation);
}
