package com.m4u.ayla.recharge.ui.authentication;

import androidx.lifecycle.MutableLiveData;

import i.q.b.Function0;
import i.q.c.Lambda;

/**
 * Supplies the PIN holder. It has no value until setPin runs.
 */
final class ConfirmPinValueFactory extends Lambda implements Function0<MutableLiveData<String>> {
    public static final ConfirmPinValueFactory INSTANCE = new ConfirmPinValueFactory();

    ConfirmPinValueFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<String> a() {
        return new MutableLiveData<>();
    }
}
