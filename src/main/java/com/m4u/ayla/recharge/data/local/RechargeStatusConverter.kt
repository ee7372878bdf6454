package com.m4u.ayla.recharge.data.local

import com.m4u.ayla.recharge.domain.model.RechargeStatus

/**
 * Writes a RechargeStatus as its constant name, the text that RechargeRoomDao reads back with
 * RechargeStatus.valueOf.
 */
class RechargeStatusConverter {
    fun fromStatus(status: RechargeStatus?): String? = status?.name
}
