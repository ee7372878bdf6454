/*
 * States an invoice can report: expired, opened or paid.
 */
package com.m4u.ayla.recharge.domain.model;

public enum InvoiceStatus {
    EXPIRED,
    OPENED,
    PAID
}
