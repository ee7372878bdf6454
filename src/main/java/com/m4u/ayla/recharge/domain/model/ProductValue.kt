/*
 * Gives one selectable amount of a product as a BigDecimal, which keeps decimal amounts exact,
 * with an optional description.
 */
package com.m4u.ayla.recharge.domain.model

import java.io.Serializable
import java.math.BigDecimal

data class ProductValue (
      val displayName: String
    , val value: BigDecimal
    , val description: String?
) : Serializable
