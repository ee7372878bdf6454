package com.m4u.ayla.recharge.ui.transaction;

import androidx.lifecycle.q;

import com.m4u.ayla.recharge.domain.model.Transaction;

import i.q.b.Function0;
import i.q.c.Lambda;

/**
 * Supplier for the view model's transaction holder. Each call creates a new, empty holder.
 */
final class TransactionLiveDataSupplier extends Lambda implements Function0<q<Transaction>> {
    public static final TransactionLiveDataSupplier INSTANCE = new TransactionLiveDataSupplier();

    TransactionLiveDataSupplier() {
        super(0);
    }

    @Override
    public final q<Transaction> invoke() {
        return new q<>();
    }
}
