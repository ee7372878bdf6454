/*
 * Maps an activation payload to the domain Activation, copying userId, logicalNumber and
 * dmoEcNumber unchanged and renaming commercialEstablishmentCode to commercialCode.
 */
package com.m4u.ayla.recharge.data.remote.model

import com.m4u.ayla.recharge.data.remote.base.DomainMappable
import com.m4u.ayla.recharge.domain.model.Activation
import com.m4u.ayla.recharge.domain.model.ActivationStatus

/**
 * No payload field feeds the status, so it comes only from the mapping below.
 */
data class ActivationResponse(
  val userId: Long,
  val logicalNumber: String,
  val commercialEstablishmentCode: String,
  val dmoEcNumber: String
) : DomainMappable<Activation> {
  /**
   * Status is always TOKEN_CONFIRMED here.
   */
  override fun mapToDomain(): Activation = Activation(
      userId = userId,
      dmoEcNumber = dmoEcNumber,
      logicalNumber = logicalNumber,
      status = ActivationStatus.TOKEN_CONFIRMED,
      commercialCode = commercialEstablishmentCode
  )
}
