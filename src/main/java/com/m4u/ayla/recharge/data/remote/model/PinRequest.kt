/*
 * Wraps a single PIN string, with no other fields or mapping.
 */
package com.m4u.ayla.recharge.data.remote.model

data class PinRequest(
  val pin: String
)
