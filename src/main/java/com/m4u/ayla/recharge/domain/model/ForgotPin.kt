/*
 * Holds only one message string, which cannot be changed after construction.
 */
package com.m4u.ayla.recharge.domain.model

data class ForgotPin(
    val message: String
)
