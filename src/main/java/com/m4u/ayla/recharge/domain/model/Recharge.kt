/*
 * Models a recharge where only terminalNsu must be given; every other field has a default, and
 * status starts as PENDING_AUTHORIZATION.
 */
package com.m4u.ayla.recharge.domain.model

data class Recharge (
      val message: String = ""
    , val balanceAmount: Int = 0
    , val terminalNsu: Long
    , val rechargeNsu: Long? = null
    , val hasPendingInvoices: Boolean = false
    , val status: RechargeStatus = RechargeStatus.PENDING_AUTHORIZATION
)
