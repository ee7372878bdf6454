package com.m4u.ayla.recharge.ui.transaction;

import androidx.lifecycle.q;

import i.q.b.Function0;
import i.q.c.Lambda;

/**
 * Supplier for the view model's error holder. Each call creates a new, empty holder.
 */
final class ErrorLiveDataSupplier extends Lambda implements Function0<q<com.m4u.ayla.recharge.domain.model.Error>> {
    public static final ErrorLiveDataSupplier INSTANCE = new ErrorLiveDataSupplier();

    ErrorLiveDataSupplier() {
        super(0);
    }

    @Override
    public final q<com.m4u.ayla.recharge.domain.model.Error> invoke() {
        return new q<>();
    }
}
