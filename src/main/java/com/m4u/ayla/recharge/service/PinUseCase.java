package com.m4u.ayla.recharge.service;

import com.m4u.ayla.recharge.domain.model.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Application service contract for PIN operations.
 */
public interface PinUseCase {

    /**
     * Changes the customer's PIN.
     */
    Object changePin(long customerId, String pin, Continuation<? super Result<Unit>> $completion);

    /**
     * Loads PIN status information.
     */
    Object getPinStatus(long customerId, Continuation<? super Result<Unit>> $completion);

    /**
     * Sets the customer's PIN.
     */
    Object setPin(long customerId, String pin, Continuation<? super Result<Unit>> $completion);
}
