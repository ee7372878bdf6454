/*
 * Holds one offered product value; its description may be null.
 */
package com.m4u.ayla.recharge.data.remote.model

import java.math.BigDecimal

data class ProductValueResponse(
    val displayName: String,
    val value: BigDecimal,
    val description: String?
    )
