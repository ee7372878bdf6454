/*
 * Maps an invoice payload field by field to the domain Invoice, keeping every date and amount as
 * it arrives, with no conversion, rounding or defaulting.
 */
package com.m4u.ayla.recharge.data.remote.model

import com.m4u.ayla.recharge.data.remote.base.DomainMappable
import com.m4u.ayla.recharge.domain.model.Invoice
import java.util.Date

/**
 * paymentDate is the only nullable field and is passed on as null when absent. The three amounts
 * are Double, unlike the BigDecimal amounts in BalanceResponse.
 */
data class InvoiceResponse(
  val ticketNumber: Long,
  val digitableLine: String,
  val barcode: String,
  val paymentDate: Date?,
  val cycleEndDate: Date,
  val processingDate: Date,
  val expirationDate: Date,
  val cycleStartDate: Date,
  val dueAmount: Double,
  val soldAmount: Double,
  val totalAmount: Double
) : DomainMappable<Invoice> {
  /**
   * The final Invoice argument, status, is always null from this mapping.
   */
  override fun mapToDomain(): Invoice = Invoice(
      ticketNumber = ticketNumber,
      digitableLine = digitableLine,
      barcode = barcode,
      paymentDate = paymentDate,
      cycleEndDate = cycleEndDate,
      processingDate = processingDate,
      expirationDate = expirationDate,
      cycleStartDate = cycleStartDate,
      dueAmount = dueAmount,
      soldAmount = soldAmount,
      totalAmount = totalAmount,
      status = null
  )
}
