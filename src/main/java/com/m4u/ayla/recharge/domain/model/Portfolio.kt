/*
 * Holds whether a carrier was found together with that carrier's product list.
 */
package com.m4u.ayla.recharge.domain.model

import java.io.Serializable

data class Portfolio (
      val carrierFound: Boolean
    , val products: List<Product>
) : Serializable
