/*
 * Carries the recharge call's target, integer value, product, user, terminal NSU and PIN.
 */
package com.m4u.ayla.recharge.data.remote.model

data class RechargeRequest(
    val target: String,
    val value: Int,
    val terminalNsu: Long,
    val productId: Long,
    val userId: Long,
    val pin: String
)
