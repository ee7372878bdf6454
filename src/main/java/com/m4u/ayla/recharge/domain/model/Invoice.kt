/*
 * Describes one invoice with its billing cycle, processing, expiration and payment dates and its
 * amounts as Double, where only paymentDate and status may be null and only status can be
 * reassigned.
 */
package com.m4u.ayla.recharge.domain.model

import java.util.Date

data class Invoice(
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
    val totalAmount: Double,
    var status: InvoiceStatus?
)
