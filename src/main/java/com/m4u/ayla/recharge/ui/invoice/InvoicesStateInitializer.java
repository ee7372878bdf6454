/*
 * A shared no-argument factory that InvoicesViewModel gives to a Kotlin lazy to build its invoice
 * list state, a MutableLiveData that holds no list until one is set.
 */
package com.m4u.ayla.recharge.ui.invoice;

import androidx.lifecycle.MutableLiveData;

import com.m4u.ayla.recharge.domain.model.Invoice;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class InvoicesStateInitializer extends Lambda<MutableLiveData<List<? extends Invoice>>> implements Function0<MutableLiveData<List<? extends Invoice>>> {

    public static final InvoicesStateInitializer INSTANCE = new InvoicesStateInitializer();

    @Override
    public MutableLiveData<List<? extends Invoice>> invoke() {
        return new MutableLiveData<>();
    }

    InvoicesStateInitializer() {
        super(0);
    }
}
