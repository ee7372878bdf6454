/*
 * Moshi adapter that maps Carrier constants to and from their exact constant names.
 */
package com.m4u.ayla.recharge.data.remote.base;

import com.m4u.ayla.recharge.domain.model.Carrier;

import com.squareup.moshi.ToJson;
import com.squareup.moshi.FromJson;

public final class CarrierAdapter {
    public static final CarrierAdapter INSTANCE = new CarrierAdapter();

    private CarrierAdapter() {
    }

    @FromJson
    public final Carrier fromJson(String value) {
        // Text that is not exactly a Carrier constant name, case included, makes valueOf throw
        // IllegalArgumentException.
        return Carrier.valueOf(value);
    }

    @ToJson
    public final String toJson(Carrier value) {
        return value.name();
    }
}
