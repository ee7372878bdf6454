/*
 * A shared no-argument factory that InvoicesViewModel passes to a Kotlin lazy to build its error
 * state, a MutableLiveData of Error events that starts with no value.
 */
package com.m4u.ayla.recharge.ui.invoice;

import androidx.lifecycle.MutableLiveData;

import com.m4u.ayla.recharge.domain.model.Error;
import com.m4u.ayla.recharge.format.Event;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ErrorStateInitializer extends Lambda<MutableLiveData<Event<? extends Error>>> implements Function0<MutableLiveData<Event<? extends Error>>> {

    public static final ErrorStateInitializer INSTANCE = new ErrorStateInitializer();

    @Override
    public MutableLiveData<Event<? extends Error>> invoke() {
        return new MutableLiveData<>();
    }

    ErrorStateInitializer() {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }
}
