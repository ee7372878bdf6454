package com.m4u.ayla.recharge.data.local.model

import com.m4u.ayla.recharge.data.remote.base.DomainMappable
import com.m4u.ayla.recharge.domain.model.Activation
import com.m4u.ayla.recharge.domain.model.ActivationStatus

data class ActivationEntity(

    var logicalNumber: String,

    var serialNumber: String,

    var model: String,

    var userId: Long,

    var dmoEcNumber: String,

    var commercialCode: String,

    var status: ActivationStatus
) : DomainMappable<Activation> {

    override fun mapToDomain(): Activation {
        // Arguments are positional and follow Activation's parameter order, not this class's.
        // Several are Strings, so a swapped pair still compiles.
        return Activation(userId, model, dmoEcNumber, logicalNumber, status, commercialCode, serialNumber)
    }
}
