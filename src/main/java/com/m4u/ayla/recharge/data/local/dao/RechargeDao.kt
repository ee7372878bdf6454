/*
 * Suspending contract for stored recharge entities: callers insert, update, select by status and
 * delete by terminal NSU, each from a coroutine or another suspend function.
 */
package com.m4u.ayla.recharge.data.local.dao

import com.m4u.ayla.recharge.data.local.model.RechargeEntity
import com.m4u.ayla.recharge.domain.model.RechargeStatus

/**
 * Implemented by RechargeRoomDao over the recharge table.
 */
interface RechargeDao {

    suspend fun deleteByTerminalNsu(terminalNsu: Long)

    suspend fun getRechargesByStatus(status: RechargeStatus): List<RechargeEntity>

    suspend fun insert(rechargeEntity: RechargeEntity): Long

    suspend fun update(rechargeEntity: RechargeEntity)
}
