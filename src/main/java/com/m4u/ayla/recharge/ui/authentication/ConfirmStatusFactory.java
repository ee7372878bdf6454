/*
 * Initializer for the lazy status flag holder in ConfirmPinViewModel, which getStatus exposes.
 */
package com.m4u.ayla.recharge.ui.authentication;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConfirmStatusFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static final ConfirmStatusFactory INSTANCE = new ConfirmStatusFactory();

    ConfirmStatusFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<Boolean> invoke() {
        // The holder starts with no value, so getStatus observers receive nothing until a flag is
        // set.
        return new MutableLiveData<>();
    }
}
