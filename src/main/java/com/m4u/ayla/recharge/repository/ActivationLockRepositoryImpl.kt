/*
 * Keeps the invalid-token attempt count in local storage through the DAO. Stored entities are
 * mapped to the domain ActivationLock on read, and reads return null when nothing is stored.
 */
package com.m4u.ayla.recharge.repository

import com.m4u.ayla.recharge.data.ActivationLockRepository
import com.m4u.ayla.recharge.data.local.dao.ActivationLockDao
import com.m4u.ayla.recharge.data.local.model.ActivationLockEntity
import com.m4u.ayla.recharge.domain.model.ActivationLock

class ActivationLockRepositoryImpl(
    private val dao: ActivationLockDao
) : ActivationLockRepository {

    override suspend fun getActivationLock(): ActivationLock? {
        return dao.getActivationLock()?.mapToDomain()
    }

    /**
     * Only the attempt count is overwritten with the given value.
     */
    override suspend fun updateInvalidTokenAttempt(invalidTokenAttempt: Int) {
        dao.updateInvalidTokenAttempt(invalidTokenAttempt)
    }

    override suspend fun saveActivationLock(lock: ActivationLock) {
        // A new entity is built with id 0L, and only the attempt count is taken from the lock.
        dao.insert(ActivationLockEntity(0L, lock.invalidTokenAttempt))
    }

}
