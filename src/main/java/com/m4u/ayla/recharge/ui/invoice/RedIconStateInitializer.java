/*
 * A shared no-argument factory that InvoicesViewModel hands to a Kotlin lazy for its red icon
 * state, a Boolean that InvoicesFragment uses to navigate on false and to log on true.
 */
package com.m4u.ayla.recharge.ui.invoice;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RedIconStateInitializer extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {

    public static final RedIconStateInitializer INSTANCE = new RedIconStateInitializer();

    @Override
    public MutableLiveData<Boolean> invoke() {
        return new MutableLiveData<>();
    }

    RedIconStateInitializer() {
        super(0);
    }
}
