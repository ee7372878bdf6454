/*
 * Declares no queries; PosDatabase exposes it only through profileDao.
 */
package com.m4u.ayla.recharge.data.local.dao

import androidx.room.Dao

@Dao
interface ProfileDao
