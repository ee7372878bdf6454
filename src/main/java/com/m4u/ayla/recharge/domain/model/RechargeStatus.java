/*
 * Pending states of a recharge: awaiting undo, confirmation or authorization.
 */
package com.m4u.ayla.recharge.domain.model;

public enum RechargeStatus {
    PENDING_UNDO,
    PENDING_CONFIRMATION,
    PENDING_AUTHORIZATION
}
