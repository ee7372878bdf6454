/*
 * Holds a remote product with its code, name, image and offered values.
 */
package com.m4u.ayla.recharge.data.remote.model

data class ProductResponse(
    val code: Long,
    val displayName: String,
    val values: List<ProductValueResponse>,
    val imageUrl: String
)
