package com.m4u.ayla.recharge.service;

import com.m4u.ayla.recharge.domain.model.ProductType;
import com.m4u.ayla.recharge.domain.model.Result;
import com.m4u.ayla.recharge.domain.model.Transaction;

import kotlin.coroutines.Continuation;

/**
 * Application service contract for [Transaction] operations.
 */
public interface TransactionUseCase {

    /**
     * Creates a transaction.
     */
    Object createTransaction(String customerId, String token, ProductType productType,
                             String rechargeMsisdn, String rechargeId, int rechargeAmount, int fee,
                             Continuation<? super Result<Transaction>> $completion);
}
