/*
 * Observes LiveData of Event wrappers within the owner's lifecycle and calls the action only with
 * content that has not been taken yet.
 */
package com.m4u.ayla.recharge.format;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveDataExtensions {
    public static final <T> void observeEvent(LiveData<? extends Event<? extends T>> data, LifecycleOwner owner,
            Function1<? super T, Unit> onEventUnhandled) {
        data.observe(owner, event -> {
            if (event != null) {
                T content = event.getContentIfNotHandled();
                // Null means the event was consumed already, for example when LiveData redelivers
                // its last value, so the action is not run twice.
                if (content != null) {
                    onEventUnhandled.invoke(content);
                }
            }
        });
    }
}
