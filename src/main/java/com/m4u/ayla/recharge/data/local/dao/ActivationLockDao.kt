/*
 * Room DAO over activation_lock, shaped like ActivationDao: a one-row read, a replacing insert and
 * a table-wide update.
 */
package com.m4u.ayla.recharge.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.m4u.ayla.recharge.data.local.model.ActivationLockEntity

@Dao
interface ActivationLockDao {

    @Query("SELECT * FROM activation_lock LIMIT 1")
    suspend fun getActivationLock(): ActivationLockEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(lock: ActivationLockEntity)

    /**
     * Changes every row; on an empty table nothing happens, so a lock must be inserted first.
     */
    @Query("UPDATE activation_lock SET invalid_token_attempt = :invalidTokenAttempt")
    suspend fun updateInvalidTokenAttempt(invalidTokenAttempt: Int)
}
