package com.m4u.ayla.recharge.domain.model

/**
 * The counter starts at 1, so a new lock already counts one invalid attempt.
 */
data class ActivationLock(var invalidTokenAttempt: Int = 1)
