/*
 * Pairs an id with a name; both are var and can be reassigned, and unlike the other models here it
 * is not Serializable.
 */
package com.m4u.ayla.recharge.domain.model

data class Profile (
    var id: Long
  , var name: String
)
