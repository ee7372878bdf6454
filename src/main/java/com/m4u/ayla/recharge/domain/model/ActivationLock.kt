package com.m4u.ayla.recharge.domain.model

/**
 * The counter starts at 0, so a new lock counts no invalid attempt yet.
 */
data class ActivationLock(var invalidTokenAttempt: Int = 0)
