/*
 * Holds a balance amount and an approved limit, and only the limit can be reassigned.
 */
package com.m4u.ayla.recharge.domain.model

import java.math.BigDecimal

data class Balance(
    val balanceAmount: BigDecimal,
    var approvedLimitAmount: BigDecimal
)
