/*
 * Room DAO over the activation table; insert replaces any row whose key clashes.
 */
package com.m4u.ayla.recharge.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.m4u.ayla.recharge.data.local.model.ActivationEntity
import com.m4u.ayla.recharge.domain.model.ActivationStatus

@Dao
interface ActivationDao {

    /**
     * With no ORDER BY, LIMIT 1 yields whichever row SQLite returns first, or null on an empty
     * table.
     */
    @Query("SELECT * FROM activation LIMIT 1")
    suspend fun getActivation(): ActivationEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(activation: ActivationEntity)

    /**
     * No WHERE clause, so every row takes the new status.
     */
    @Query("UPDATE activation SET status = :status")
    suspend fun updateStatus(status: ActivationStatus)

    @Query("DELETE FROM activation WHERE logical_number = :logicalNumber")
    suspend fun deleteByLogicalNumber(logicalNumber: String)
}
