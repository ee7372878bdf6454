/*
 * Holds one activation record, where only model and serialNumber can change and both default to
 * empty strings.
 */
package com.m4u.ayla.recharge.domain.model

data class Activation(
    val userId: Long,
    var model: String = "",
    val dmoEcNumber: String,
    val logicalNumber: String,
    val status: ActivationStatus,
    val commercialCode: String,
    var serialNumber: String = ""
)
