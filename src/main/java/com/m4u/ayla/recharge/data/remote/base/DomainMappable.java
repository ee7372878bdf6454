/*
 * Converts a network model into its domain value T for ApiResponseConversions.
 */
package com.m4u.ayla.recharge.data.remote.base;

public interface DomainMappable<T> {
    T mapToDomain();
}
