/*
 * Factory for the empty Boolean holder behind PinViewModel's match status. The lazy that wraps
 * INSTANCE calls invoke once, on first read.
 */
package com.m4u.ayla.recharge.ui.welcome;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PinMatchStatusInit extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static final PinMatchStatusInit INSTANCE = new PinMatchStatusInit();

    PinMatchStatusInit() {
        super(0);
    }

    @Override
    public MutableLiveData<Boolean> invoke() {
        return new MutableLiveData<>();
    }
}
