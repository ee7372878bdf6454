/*
 * Creates the empty String holder for the first PIN in PinViewModel. Its value stays null until
 * setPin runs.
 */
package com.m4u.ayla.recharge.ui.welcome;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PinValueInit extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final PinValueInit INSTANCE = new PinValueInit();

    PinValueInit() {
        super(0);
    }

    @Override
    public MutableLiveData<String> invoke() {
        return new MutableLiveData<>();
    }
}
