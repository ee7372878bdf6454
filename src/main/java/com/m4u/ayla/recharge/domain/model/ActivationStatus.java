/*
 * Names the pending and confirmed stages of PIN and token activation.
 */
package com.m4u.ayla.recharge.domain.model;

public enum ActivationStatus {
    PIN_PENDING,
    PIN_CONFIRMED,
    TOKEN_CONFIRMED,
    TOKEN_PENDING
}
