/*
 * Wraps non-null data of type T, and out makes the type covariant in T.
 */
package com.m4u.ayla.recharge.domain.model

data class Loading<out T : Any>(val data: T)
