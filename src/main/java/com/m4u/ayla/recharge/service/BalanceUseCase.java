package com.m4u.ayla.recharge.service;

import com.m4u.ayla.recharge.domain.model.Balance;
import com.m4u.ayla.recharge.domain.model.Result;

import kotlin.coroutines.Continuation;

/**
 * Application service contract for [Balance] operations.
 */
public interface BalanceUseCase {

    /**
     * Loads the balance for a customer.
     */
    Object getBalance(String customerId, String token, Continuation<? super Result<Balance>> $completion);
}
