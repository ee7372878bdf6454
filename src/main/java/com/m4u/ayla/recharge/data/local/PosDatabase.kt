/*
 * Room database over four entity tables at schema version 1. Room generates the three abstract DAO
 * getters, while rechargeDao builds a new RechargeRoomDao over this database on every call.
 */
package com.m4u.ayla.recharge.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.m4u.ayla.recharge.data.local.dao.ActivationDao
import com.m4u.ayla.recharge.data.local.dao.ActivationLockDao
import com.m4u.ayla.recharge.data.local.dao.ProfileDao
import com.m4u.ayla.recharge.data.local.dao.RechargeDao
import com.m4u.ayla.recharge.data.local.dao.RechargeRoomDao
import com.m4u.ayla.recharge.data.local.model.ActivationEntity
import com.m4u.ayla.recharge.data.local.model.ActivationLockEntity
import com.m4u.ayla.recharge.data.local.model.ProfileEntity
import com.m4u.ayla.recharge.data.local.model.RechargeEntity

/**
 * With exportSchema false, Room writes no schema file; raising version requires a migration or a
 * destructive fallback where the database is built.
 */
@Database(
    entities = [ActivationEntity::class, ActivationLockEntity::class, ProfileEntity::class, RechargeEntity::class],
    version = 1,
    exportSchema = false
)
abstract class PosDatabase : RoomDatabase() {

    abstract fun activationDao(): ActivationDao

    abstract fun activationLockDao(): ActivationLockDao

    abstract fun profileDao(): ProfileDao

    /**
     * The recharge table's DAO is the project's own RechargeRoomDao, not one Room generates.
     */
    fun rechargeDao(): RechargeDao = RechargeRoomDao(this)
}
