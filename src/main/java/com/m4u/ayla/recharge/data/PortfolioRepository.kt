package com.m4u.ayla.recharge.data

import com.m4u.ayla.recharge.domain.model.Portfolio
import com.m4u.ayla.recharge.domain.model.ProductType
import com.m4u.ayla.recharge.domain.model.Result

interface PortfolioRepository {
    /**
     * number, token and code are all Strings, so passing them out of order still compiles.
     */
    suspend fun getPortfolio(number: String, token: String, code: String, productType: ProductType): Result<Portfolio>
}
