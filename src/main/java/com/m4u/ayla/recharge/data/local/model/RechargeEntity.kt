package com.m4u.ayla.recharge.data.local.model

import com.m4u.ayla.recharge.data.remote.base.DomainMappable
import com.m4u.ayla.recharge.domain.model.Recharge
import com.m4u.ayla.recharge.domain.model.RechargeStatus

data class RechargeEntity(

    val terminalNsu: Long,

    val rechargeNsu: Long? = null,

    var status: RechargeStatus,

    ) : DomainMappable<Recharge> {
    override fun mapToDomain(): Recharge {
        // The remaining Recharge fields keep their defaults
        return Recharge(terminalNsu = terminalNsu, rechargeNsu = rechargeNsu, status = status)
    }


}
