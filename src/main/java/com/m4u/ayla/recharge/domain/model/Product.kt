/*
 * Describes one product by numeric code, display name, selectable values and an optional image
 * URL.
 */
package com.m4u.ayla.recharge.domain.model

import java.io.Serializable

data class Product (
      val code: Long
    , val displayName: String
    , val values: List<ProductValue>
    , val imageUrl: String? = null
) : Serializable
