package com.m4u.ayla.recharge.data.remote.model

import com.m4u.ayla.recharge.data.remote.base.DomainMappable
import com.m4u.ayla.recharge.domain.model.Portfolio
import com.m4u.ayla.recharge.domain.model.Product
import com.m4u.ayla.recharge.domain.model.ProductValue

data class PortfolioResponse(
  val carrierFound: Boolean,
  val products: List<ProductResponse>
) : DomainMappable<Portfolio> {
  /**
   * Keeps the product order and each product's value order. Each product's values become
   * its values. An empty products list yields a portfolio with no products.
   */
  override fun mapToDomain(): Portfolio = Portfolio(
      carrierFound = carrierFound,
      products = products.map { product ->
        Product(
            code = product.code,
            displayName = product.displayName,
            values = product.values.map { productValue ->
              ProductValue(
                  displayName = productValue.displayName,
                  value = productValue.value,
                  description = productValue.description
              )
            },
            imageUrl = product.imageUrl
        )
      }
  )
}
