package com.m4u.ayla.recharge.data.remote.base;

import com.m4u.ayla.recharge.domain.model.ProductType;

import f.c.a.F;
import f.c.a.p;

public final class ProductTypeAdapter {
    public static final ProductTypeAdapter INSTANCE = new ProductTypeAdapter();

    private ProductTypeAdapter() {
    }

    @p
    public final ProductType fromJson(String value) {
        // Text must match a constant name exactly, including case, or IllegalArgumentException is
        // thrown. name() on write keeps round-trips exact.
        return ProductType.valueOf(value);
    }

    @F
    public final String toJson(ProductType value) {
        return value.name();
    }
}
