package com.m4u.ayla.recharge.service;

import com.m4u.ayla.recharge.data.TransactionRepository;
import com.m4u.ayla.recharge.domain.model.ProductType;
import com.m4u.ayla.recharge.domain.model.Result;
import com.m4u.ayla.recharge.domain.model.Transaction;

import kotlin.coroutines.Continuation;

/**
 * Default application service implementation that delegates [Transaction] work to a repository.
 */
public final class TransactionUseCaseImpl implements TransactionUseCase {

    /**
     * Amount and fee are not validated here.
     */
    private final TransactionRepository repository;

    public TransactionUseCaseImpl(final TransactionRepository repository) {
        this.repository = repository;
    }

    /**
     * Creates a transaction.
     */
    @Override
    public Object getTransactions(final String customerId, final String token,
                                    final ProductType productType, final String rechargeMsisdn,
                                    final String rechargeId, final int rechargeAmount, final int fee,
                                    final Continuation<? super Result<Transaction>> $completion) {
        // Four Strings and two adjacent ints share types, so swapping rechargeAmount and fee, or
        // msisdn and id, would still compile; keep this order.
        return this.repository.getTransactions(customerId, token, productType, rechargeMsisdn, rechargeId, rechargeAmount, fee, $completion);
    }
}
