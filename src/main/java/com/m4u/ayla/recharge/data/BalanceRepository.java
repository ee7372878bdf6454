package com.m4u.ayla.recharge.data;

import com.m4u.ayla.recharge.domain.model.Balance;
import com.m4u.ayla.recharge.domain.model.Result;

import kotlin.coroutines.Continuation;

public interface BalanceRepository {
    /**
     * Suspends, and the Continuation receives a Result wrapping the Balance for that number and
     * token.
     */
    Object getBalance(String number, String token, Continuation<? super Result<Balance>> continuation);
}
