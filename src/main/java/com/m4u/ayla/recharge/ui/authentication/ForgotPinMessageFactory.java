package com.m4u.ayla.recharge.ui.authentication;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the message holder. It has no value until a message is set.
 */
final class ForgotPinMessageFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final ForgotPinMessageFactory INSTANCE = new ForgotPinMessageFactory();

    ForgotPinMessageFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<String> invoke() {
        return new MutableLiveData<>();
    }
}
