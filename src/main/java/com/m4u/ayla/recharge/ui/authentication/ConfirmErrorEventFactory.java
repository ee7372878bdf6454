/*
 * Singleton initializer that ConfirmPinViewModel passes to a lazy delegate, so its error event
 * holder is built on first access.
 */
package com.m4u.ayla.recharge.ui.authentication;

import androidx.lifecycle.MutableLiveData;

import com.m4u.ayla.recharge.domain.model.Error;
import com.m4u.ayla.recharge.format.Event;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConfirmErrorEventFactory extends Lambda<MutableLiveData<Event<? extends Error>>> implements Function0<MutableLiveData<Event<? extends Error>>> {
    public static final ConfirmErrorEventFactory INSTANCE = new ConfirmErrorEventFactory();

    ConfirmErrorEventFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<Event<? extends Error>> invoke() {
        // Each call builds a new holder with no value, so observers get nothing until an event is
        // set.
        return new MutableLiveData<>();
    }
}
