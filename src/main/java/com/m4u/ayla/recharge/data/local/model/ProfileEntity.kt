/*
 * Room row for the profile table, keyed by id, mapped one-to-one onto the domain Profile.
 */
package com.m4u.ayla.recharge.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.m4u.ayla.recharge.data.remote.base.DomainMappable
import com.m4u.ayla.recharge.domain.model.Profile

@Entity(tableName = "profile")
data class ProfileEntity(

    @PrimaryKey
    var id: Long,

    var name: String
) : DomainMappable<Profile> {

    override fun mapToDomain() = Profile(id, name)

}
