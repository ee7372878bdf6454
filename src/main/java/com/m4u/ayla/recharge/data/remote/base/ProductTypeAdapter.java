/*
 * Moshi adapter that reads and writes ProductType as its constant name. Reading is case-sensitive:
 * any name that matches no constant throws IllegalArgumentException.
 */
package com.m4u.ayla.recharge.data.remote.base;

import com.m4u.ayla.recharge.domain.model.ProductType;

import com.squareup.moshi.ToJson;
import com.squareup.moshi.FromJson;

public final class ProductTypeAdapter {
    public static final ProductTypeAdapter INSTANCE = new ProductTypeAdapter();

    private ProductTypeAdapter() {
    }

    @FromJson
    public final ProductType fromJson(String value) {
        return ProductType.valueOf(value);
    }

    @ToJson
    public final String toJson(ProductType value) {
        return value.name();
    }
}
