/*
 * Creates an empty MutableLiveData of Boolean on each invoke. WelcomeViewModel hands INSTANCE to a
 * lazy, so the pin-exists holder starts with no value.
 */
package com.m4u.ayla.recharge.ui.welcome;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PinExistsInit extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static final PinExistsInit INSTANCE = new PinExistsInit();

    PinExistsInit() {
        super(0);
    }

    @Override
    public MutableLiveData<Boolean> invoke() {
        return new MutableLiveData<>();
    }
}
