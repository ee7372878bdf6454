/*
 * Stores the count of invalid token attempts in the activation_lock table, keyed by id, and maps
 * it to ActivationLock.
 */
package com.m4u.ayla.recharge.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.m4u.ayla.recharge.data.remote.base.DomainMappable
import com.m4u.ayla.recharge.domain.model.ActivationLock

@Entity(tableName = "activation_lock")
data class ActivationLockEntity(

    @PrimaryKey
    var id: Long,

    @ColumnInfo(name = "invalid_token_attempt")
    var invalidTokenAttempt: Int,
) : DomainMappable<ActivationLock> {
    /**
     * Only the attempt count reaches the domain; id stays in storage.
     */
    override fun mapToDomain() = ActivationLock(invalidTokenAttempt)

}
