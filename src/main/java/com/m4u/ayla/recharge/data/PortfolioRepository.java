package com.m4u.ayla.recharge.data;

import com.m4u.ayla.recharge.domain.model.Portfolio;
import com.m4u.ayla.recharge.domain.model.ProductType;
import com.m4u.ayla.recharge.domain.model.Result;

import kotlin.coroutines.Continuation;

public interface PortfolioRepository {
    /**
     * number, token and code are all Strings, so passing them out of order still compiles.
     */
    Object getPortfolio(String number, String token, String code, ProductType productType, Continuation<? super Result<Portfolio>> continuation);
}
