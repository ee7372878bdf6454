package com.m4u.ayla.recharge.api;

import com.m4u.ayla.recharge.data.remote.model.ForgotPinResponse;

import m.C;
import m.J.k_2;
import m.J.l_2;
import m.J.p;

/**
 * API de alteração de senha de acesso
 */
public interface ForgotPinApi {

    /**
     * First recovery step: only the userId in the path is sent, with no body.
     */
    @l_2("/ayla-tms-recharge-app/api/v1/user/{userId}/forgot-pin")
    Object requestForgotPin(
            @p("userId") long userId,
            i.o.d<? super C<ForgotPinResponse>> continuation);

    /**
     * The response wraps Void, so no body is read; the outcome rests on the response alone.
     */
    @m.J.e_2("/ayla-tms-recharge-app/api/v1/user/{userId}/token/{token}/verify")
    Object verifyToken(
            @p("userId") long userId,
            @p("token") String token,
            i.o.d<? super C<Void>> continuation);

    /**
     * Last step: userId, token and the new pin all go in the path, none in a body.
     */
    @k_2("/ayla-tms-recharge-app/api/v1/user/{userId}/token/{token}/pin/{pin}/reset-pin")
    Object resetPin(
            @p("userId") long userId,
            @p("token") String token,
            @p("pin") String pin,
            i.o.d<? super C<Void>> continuation);
}
