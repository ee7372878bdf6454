/*
 * Pairs a numeric user id with a PIN string, with no mapping.
 */
package com.m4u.ayla.recharge.data.remote.model

data class CreateSessionRequest(
  val userId: Long,
  val pin: String
)
