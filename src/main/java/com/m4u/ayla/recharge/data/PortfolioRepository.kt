package com.m4u.ayla.recharge.data

import com.m4u.ayla.recharge.domain.model.Portfolio
import com.m4u.ayla.recharge.domain.model.ProductType
import com.m4u.ayla.recharge.domain.model.Result

interface PortfolioRepository {
    /**
     * code, logicalNumber and target are all Strings, so passing them out of order still compiles.
     */
    suspend fun getPortfolio(code: String, logicalNumber: String, target: String, productType: ProductType): Result<Portfolio>
}
