/*
 * Holds an optional token, which is a var defaulting to null, so it can be set after creation.
 */
package com.m4u.ayla.recharge.domain.model

import java.io.Serializable

data class Session (var token: String? = null) : Serializable
