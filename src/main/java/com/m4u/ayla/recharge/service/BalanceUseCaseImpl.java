package com.m4u.ayla.recharge.service;

import com.m4u.ayla.recharge.data.BalanceRepository;
import com.m4u.ayla.recharge.domain.model.Balance;
import com.m4u.ayla.recharge.domain.model.Result;

import kotlin.coroutines.Continuation;

/**
 * Default application service implementation that delegates [Balance] work to a repository.
 */
public final class BalanceUseCaseImpl implements BalanceUseCase {

    /**
     * Sole collaborator; this service adds no caching, validation or mapping.
     */
    private final BalanceRepository repository;

    public BalanceUseCaseImpl(final BalanceRepository repository) {
        this.repository = repository;
    }

    /**
     * Loads the balance for a customer.
     */
    @Override
    public Object getBalance(final String code, final String logicalNumber,
                             final Continuation<? super Result<Balance>> $completion) {
        // Arguments and the continuation pass through unchanged, so the caller gets the
        // repository's Result or its suspension unaltered.
        return this.repository.getBalance(code, logicalNumber, $completion);
    }
}
