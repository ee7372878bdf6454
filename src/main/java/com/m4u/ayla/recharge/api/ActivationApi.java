package com.m4u.ayla.recharge.api;

import com.m4u.ayla.recharge.data.remote.model.ActivationRequest;
import com.m4u.ayla.recharge.data.remote.model.ActivationResponse;

import m.C;
import m.J.l_2;
import m.J.p;

/**
 * API de ativação
 */
public interface ActivationApi {

    /**
     * The token travels as a path segment, while the activation details go in the request body.
     */
    @l_2("/ayla-tms-recharge-app/api/v1/terminal/activate/{token}")
    Object activate(
            @p("token") String token,
            @m.J.a ActivationRequest request,
            i.o.d<? super C<ActivationResponse>> continuation);
}
