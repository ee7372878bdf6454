/*
 * Loads a Portfolio from PortfolioApi for a code, logical number, target and product type, inside
 * fetchData.
 */
package com.m4u.ayla.recharge.repository

import com.m4u.ayla.recharge.api.PortfolioApi
import com.m4u.ayla.recharge.data.PortfolioRepository
import com.m4u.ayla.recharge.data.remote.base.toResult
import com.m4u.ayla.recharge.domain.model.Portfolio
import com.m4u.ayla.recharge.domain.model.ProductType
import com.m4u.ayla.recharge.domain.model.Result

class PortfolioRepositoryImpl(private val portfolioApi: PortfolioApi) : BaseRepository(), PortfolioRepository {

    override suspend fun getPortfolio(code: String, logicalNumber: String, target: String, productType: ProductType): Result<Portfolio> {
        return fetchData {
            // productType is sent as its name string, not the object; toResult maps the response
            // to Result<Portfolio>.
            portfolioApi.getPortfolio(code, logicalNumber, target, productType.name).toResult()
        }
    }

}
