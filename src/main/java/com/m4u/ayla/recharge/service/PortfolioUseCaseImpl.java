package com.m4u.ayla.recharge.service;

import com.m4u.ayla.recharge.data.PortfolioRepository;
import com.m4u.ayla.recharge.domain.model.Portfolio;
import com.m4u.ayla.recharge.domain.model.ProductType;
import com.m4u.ayla.recharge.domain.model.Result;

import kotlin.coroutines.Continuation;

/**
 * Default application service implementation that delegates [Portfolio] work to a repository.
 */
public final class PortfolioUseCaseImpl implements PortfolioUseCase {

    /**
     * All portfolio work happens in this repository.
     */
    private final PortfolioRepository repository;

    public PortfolioUseCaseImpl(final PortfolioRepository repository) {
        this.repository = repository;
    }

    /**
     * Loads the product portfolio for a customer.
     */
    @Override
    public Object getPortfolio(final String code, final String logicalNumber,
                               final String target, final ProductType productType,
                               final Continuation<? super Result<Portfolio>> $completion) {
        // Three adjacent String parameters mean a swapped code or target would still compile, so
        // keep this order aligned with the repository.
        return this.repository.getPortfolio(code, logicalNumber, target, productType, $completion);
    }
}
