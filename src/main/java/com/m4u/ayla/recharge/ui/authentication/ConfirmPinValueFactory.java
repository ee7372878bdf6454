/*
 * Initializer for ConfirmPinViewModel's lazily created holder of the entered PIN; it runs once, on
 * first access.
 */
package com.m4u.ayla.recharge.ui.authentication;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConfirmPinValueFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final ConfirmPinValueFactory INSTANCE = new ConfirmPinValueFactory();

    ConfirmPinValueFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<String> invoke() {
        // The holder starts with no value and gets one only when setPin is called.
        return new MutableLiveData<>();
    }
}
