package com.m4u.ayla.recharge.data.local.model

import com.m4u.ayla.recharge.data.remote.base.DomainMappable
import com.m4u.ayla.recharge.domain.model.ActivationLock

data class ActivationLockEntity(

    var id: Long,

    var invalidTokenAttempt: Int,
) : DomainMappable<ActivationLock> {
    /**
     * Only the attempt count reaches the domain; id stays in storage.
     */
    override fun mapToDomain() = ActivationLock(invalidTokenAttempt)

}
