/*
 * Initializer for the plain Error holder that getErrorLiveData returns and ResetPinFragment
 * observes to show reset failures.
 */
package com.m4u.ayla.recharge.ui.authentication;

import androidx.lifecycle.MutableLiveData;

import com.m4u.ayla.recharge.domain.model.Error;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ForgotErrorFactory extends Lambda<MutableLiveData<Error>> implements Function0<MutableLiveData<Error>> {
    public static final ForgotErrorFactory INSTANCE = new ForgotErrorFactory();

    ForgotErrorFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<Error> invoke() {
        // Empty at creation, so the fragment's error callback does not fire until an error is set.
        return new MutableLiveData<>();
    }
}
