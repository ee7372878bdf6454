package com.m4u.ayla.recharge.data;

import com.m4u.ayla.recharge.domain.model.ForgotPin;
import com.m4u.ayla.recharge.domain.model.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ForgotPinRepository {
    Object getForgotPin(long id, Continuation<? super Result<ForgotPin>> continuation);

    /**
     * code precedes pin. Both are Strings, so swapping them still compiles.
     */
    Object resetPin(long id, String code, String pin, Continuation<? super Result<Unit>> continuation);

    Object verifyForgotPin(long id, String code, Continuation<? super Result<Unit>> continuation);
}
