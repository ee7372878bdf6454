/*
 * Wraps a non-null value of type T as the Success subtype of Result; out lets Success<Int> stand
 * where Success<Any> is expected.
 */
package com.m4u.ayla.recharge.domain.model

data class Success<out T : Any>(val data: T) : Result<T>()
