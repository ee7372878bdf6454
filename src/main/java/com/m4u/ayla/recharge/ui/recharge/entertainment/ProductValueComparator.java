/*
 * Orders ProductValue objects by getValue in ascending order. Kotlin's compareValues sorts a null
 * value before any non-null one.
 */
package com.m4u.ayla.recharge.ui.recharge.entertainment;

import com.m4u.ayla.recharge.domain.model.ProductValue;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ProductValueComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((ProductValue) first).getValue(), ((ProductValue) second).getValue());
    }
}
