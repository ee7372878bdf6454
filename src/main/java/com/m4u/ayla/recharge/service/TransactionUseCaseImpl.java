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
     * Loads the report.
     */
    @Override
    public Object getTransactions(final String code, final String logicalNumber,
                                    final ProductType productType, final String from,
                                    final String to, final int offset, final int limit,
                                    final Continuation<? super Result<Transaction>> $completion) {
        // Four Strings and two adjacent ints share types, so swapping offset and limit, or
        // from and to, would still compile; keep this order.
        return this.repository.getTransactions(code, logicalNumber, productType, from, to, offset, limit, $completion);
    }
}
