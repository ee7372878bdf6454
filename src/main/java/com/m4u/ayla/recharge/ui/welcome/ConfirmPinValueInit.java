/*
 * Supplies a new, empty MutableLiveData of String each time it is invoked. PinViewModel wraps
 * INSTANCE in a lazy for the confirmation PIN, which stays null until setConfirmPin runs.
 */
package com.m4u.ayla.recharge.ui.welcome;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConfirmPinValueInit extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final ConfirmPinValueInit INSTANCE = new ConfirmPinValueInit();

    ConfirmPinValueInit() {
        super(0);
    }

    @Override
    public MutableLiveData<String> invoke() {
        return new MutableLiveData<>();
    }
}
