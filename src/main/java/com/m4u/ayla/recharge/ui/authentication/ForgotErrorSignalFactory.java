/*
 * Initializer for the Error holder behind getErrorSignal. It is a separate object from the one
 * getErrorLiveData returns, so values set on one never reach observers of the other.
 */
package com.m4u.ayla.recharge.ui.authentication;

import androidx.lifecycle.MutableLiveData;

import com.m4u.ayla.recharge.domain.model.Error;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ForgotErrorSignalFactory extends Lambda<MutableLiveData<Error>> implements Function0<MutableLiveData<Error>> {
    public static final ForgotErrorSignalFactory INSTANCE = new ForgotErrorSignalFactory();

    ForgotErrorSignalFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<Error> invoke() {
        // A new holder with no value.
        return new MutableLiveData<>();
    }
}
