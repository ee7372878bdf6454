/*
 * Initializer for ForgotPinViewModel's holder of wrapped Error events, returned by getErrorEvents.
 */
package com.m4u.ayla.recharge.ui.authentication;

import androidx.lifecycle.MutableLiveData;

import com.m4u.ayla.recharge.domain.model.Error;
import com.m4u.ayla.recharge.format.Event;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ForgotErrorEventFactory extends Lambda<MutableLiveData<Event<? extends Error>>> implements Function0<MutableLiveData<Event<? extends Error>>> {
    public static final ForgotErrorEventFactory INSTANCE = new ForgotErrorEventFactory();

    ForgotErrorEventFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<Event<? extends Error>> invoke() {
        // Each call makes a fresh, empty holder, but the lazy delegate calls it only once per view
        // model.
        return new MutableLiveData<>();
    }
}
