/*
 * Turns a balance payload of two BigDecimal amounts into the domain Balance, passing both values
 * through with no rounding, scaling or other arithmetic.
 */
package com.m4u.ayla.recharge.data.remote.model

import com.m4u.ayla.recharge.data.remote.base.DomainMappable
import com.m4u.ayla.recharge.domain.model.Balance
import java.math.BigDecimal

data class BalanceResponse(
  val balanceAmount: BigDecimal,
  val approvedLimitAmount: BigDecimal
) : DomainMappable<Balance> {
  /**
   * approvedLimitAmount stays the domain approvedLimitAmount, with its value unchanged.
   */
  override fun mapToDomain(): Balance = Balance(
      balanceAmount = balanceAmount,
      approvedLimitAmount = approvedLimitAmount
  )
}
