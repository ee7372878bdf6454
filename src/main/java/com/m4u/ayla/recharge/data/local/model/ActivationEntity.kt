/*
 * Defines the Room row for the activation table, one per logical number, and converts it into the
 * domain Activation.
 */
package com.m4u.ayla.recharge.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.m4u.ayla.recharge.data.remote.base.DomainMappable
import com.m4u.ayla.recharge.domain.model.Activation
import com.m4u.ayla.recharge.domain.model.ActivationStatus

@Entity(tableName = "activation")
data class ActivationEntity(

    @PrimaryKey @ColumnInfo(name = "logical_number")
    var logicalNumber: String,

    @ColumnInfo(name = "serial_number")
    var serialNumber: String,

    var model: String,

    @ColumnInfo(name = "user_id")
    var userId: Long,

    @ColumnInfo(name = "dmo_ec_number")
    var dmoEcNumber: String,

    @ColumnInfo(name = "commercial_code")
    var commercialCode: String,

    var status: ActivationStatus
) : DomainMappable<Activation> {

    override fun mapToDomain(): Activation {
        // Arguments go by position, so their order must match the Activation constructor; swapping
        // two String columns such as model and dmoEcNumber would still compile but map wrong
        // values.
        return Activation(userId, model, dmoEcNumber, logicalNumber, status, commercialCode, serialNumber)
    }
}
