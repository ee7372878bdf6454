package com.m4u.ayla.recharge.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.m4u.ayla.recharge.data.remote.base.DomainMappable
import com.m4u.ayla.recharge.domain.model.Recharge
import com.m4u.ayla.recharge.domain.model.RechargeStatus

@Entity(tableName = "recharge")
data class RechargeEntity(

    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "terminal_nsu")
    val terminalNsu: Long,

    @ColumnInfo(name = "recharge_nsu")
    val rechargeNsu: Long? = null,

    var status: RechargeStatus,

    ) : DomainMappable<Recharge> {
    override fun mapToDomain(): Recharge {
        // The remaining Recharge fields keep their defaults
        return Recharge(terminalNsu = terminalNsu, rechargeNsu = rechargeNsu, status = status)
    }


}
