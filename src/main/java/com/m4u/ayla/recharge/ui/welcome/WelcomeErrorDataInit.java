/*
 * Creates the empty holder for WelcomeViewModel's error events, with each Error wrapped in an
 * Event. WelcomeViewModel passes INSTANCE to a lazy, so the holder is built on first read of the
 * error data.
 */
package com.m4u.ayla.recharge.ui.welcome;

import androidx.lifecycle.MutableLiveData;

import com.m4u.ayla.recharge.domain.model.Error;
import com.m4u.ayla.recharge.format.Event;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WelcomeErrorDataInit extends Lambda<MutableLiveData<Event<? extends Error>>>
        implements Function0<MutableLiveData<Event<? extends Error>>> {
    public static final WelcomeErrorDataInit INSTANCE = new WelcomeErrorDataInit();

    WelcomeErrorDataInit() {
        super(0);
    }

    @Override
    public MutableLiveData<Event<? extends Error>> invoke() {
        return new MutableLiveData<>();
    }
}
