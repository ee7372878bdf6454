package com.m4u.ayla.recharge.domain.model

/**
 * Base of Success, Failure and Loading. T is covariant and non-null, as in its subclasses.
 */
sealed class Result<out T : Any>
