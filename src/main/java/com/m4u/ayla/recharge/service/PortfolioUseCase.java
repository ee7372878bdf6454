package com.m4u.ayla.recharge.service;

import com.m4u.ayla.recharge.domain.model.Portfolio;
import com.m4u.ayla.recharge.domain.model.ProductType;
import com.m4u.ayla.recharge.domain.model.Result;

import kotlin.coroutines.Continuation;

/**
 * Application service contract for [Portfolio] operations.
 */
public interface PortfolioUseCase {

    /**
     * Loads the product portfolio for a customer.
     */
    Object getPortfolio(String customerId, String token, String msisdn,
                        ProductType productType, Continuation<? super Result<Portfolio>> $completion);
}
