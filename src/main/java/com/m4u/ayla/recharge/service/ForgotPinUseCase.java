package com.m4u.ayla.recharge.service;

import com.m4u.ayla.recharge.domain.model.ForgotPin;
import com.m4u.ayla.recharge.domain.model.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Application service contract for Forgot PIN operations.
 */
public interface ForgotPinUseCase {

    /**
     * Starts the forgot PIN flow for a customer.
     */
    Object getForgotPin(long customerId, Continuation<? super Result<ForgotPin>> $completion);

    /**
     * Verifies the forgot PIN code.
     */
    Object verifyForgotPin(long customerId, String code, Continuation<? super Result<Unit>> $completion);

    /**
     * Sets a new PIN using the forgot PIN code.
     */
    Object resetPin(long customerId, String pin, String code, Continuation<? super Result<Unit>> $completion);
}
