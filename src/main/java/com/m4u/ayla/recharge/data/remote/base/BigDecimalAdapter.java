/*
 * Moshi adapter pair that carries BigDecimal amounts as JSON strings, keeping exact decimal digits
 * and scale.
 */
package com.m4u.ayla.recharge.data.remote.base;

import com.squareup.moshi.ToJson;
import com.squareup.moshi.FromJson;

import java.math.BigDecimal;

public final class BigDecimalAdapter {
    public static final BigDecimalAdapter INSTANCE = new BigDecimalAdapter();

    private BigDecimalAdapter() {
    }

    @FromJson
    public final BigDecimal fromJson(String value) {
        return new BigDecimal(value);
    }

    @ToJson
    public final String toJson(BigDecimal value) {
        // toString keeps the scale, so "10.50" round-trips as "10.50". Unparseable input makes
        // fromJson throw NumberFormatException.
        return value.toString();
    }
}
