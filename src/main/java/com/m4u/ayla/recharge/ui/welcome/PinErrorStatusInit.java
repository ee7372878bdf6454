/*
 * Creates an empty MutableLiveData of Error on each invoke. PinViewModel passes the single
 * INSTANCE to LazyKt.lazy, so its error holder exists only after first access.
 */
package com.m4u.ayla.recharge.ui.welcome;

import androidx.lifecycle.MutableLiveData;

import com.m4u.ayla.recharge.domain.model.Error;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PinErrorStatusInit extends Lambda<MutableLiveData<Error>> implements Function0<MutableLiveData<Error>> {
    public static final PinErrorStatusInit INSTANCE = new PinErrorStatusInit();

    PinErrorStatusInit() {
        super(0);
    }

    @Override
    public MutableLiveData<Error> invoke() {
        return new MutableLiveData<>();
    }
}
