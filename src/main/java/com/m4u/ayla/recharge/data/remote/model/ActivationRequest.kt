/*
 * Pairs a model string with a serial number, with no domain mapping.
 */
package com.m4u.ayla.recharge.data.remote.model

data class ActivationRequest(
  val model: String,
  val serialNumber: String
)
