package com.m4u.ayla.recharge.data.remote.base;

import f.c.a.F;
import f.c.a.p;

import java.math.BigDecimal;

public final class BigDecimalAdapter {
    public static final BigDecimalAdapter INSTANCE = new BigDecimalAdapter();

    private BigDecimalAdapter() {
    }

    @p
    public final BigDecimal fromJson(String value) {
        // Keeps exact decimal text, so "0.10" keeps scale 2 and writes back as "0.10". Non-numeric
        // text throws NumberFormatException.
        return new BigDecimal(value);
    }

    @F
    public final String toJson(BigDecimal value) {
        return value.toString();
    }
}
