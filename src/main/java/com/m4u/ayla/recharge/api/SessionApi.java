package com.m4u.ayla.recharge.api;

import com.m4u.ayla.recharge.data.remote.model.CreateSessionRequest;
import com.m4u.ayla.recharge.data.remote.model.CreateSessionResponse;
import com.m4u.ayla.recharge.data.remote.model.PinRequest;

import m.C;
import m.J.l_2;
import m.J.p;

/**
 * API de sessão
 */
public interface SessionApi {

    /**
     * Only this call takes no userId; the request body carries the session data.
     */
    @l_2("/ayla-tms-recharge-app/api/v1/user/create-session")
    Object createSession(
            @m.J.a CreateSessionRequest request,
            i.o.d<? super C<CreateSessionResponse>> continuation);

    /**
     * Same path as deletePin; the two differ by annotation, and only this one sends a PinRequest
     * body.
     */
    @l_2("/ayla-tms-recharge-app/api/v1/user/{userId}/pin")
    Object updatePin(
            @p("userId") long userId,
            @m.J.a PinRequest request,
            i.o.d<? super C<Void>> continuation);

    /**
     * Sends no body and reads none, because the response wraps Void.
     */
    @m.J.e_2("/ayla-tms-recharge-app/api/v1/user/{userId}/pin")
    Object deletePin(
            @p("userId") long userId,
            i.o.d<? super C<Void>> continuation);
}
