package com.m4u.ayla.recharge.service

import com.m4u.ayla.recharge.domain.model.Portfolio
import com.m4u.ayla.recharge.domain.model.ProductType
import com.m4u.ayla.recharge.domain.model.Result

/**
 * Application service contract for [Portfolio] operations.
 */
interface PortfolioUseCase {

    /**
     * Loads the product portfolio for a customer.
     */
    suspend fun getPortfolio(code: String, logicalNumber: String, target: String, productType: ProductType): Result<Portfolio>
}
