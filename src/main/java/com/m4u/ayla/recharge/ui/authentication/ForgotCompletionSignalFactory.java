/*
 * Initializer for ForgotPinViewModel's second Unit holder, returned by getCompletionSignal; it is
 * a separate object from the getCompletion holder.
 */
package com.m4u.ayla.recharge.ui.authentication;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ForgotCompletionSignalFactory extends Lambda<MutableLiveData<Unit>> implements Function0<MutableLiveData<Unit>> {
    public static final ForgotCompletionSignalFactory INSTANCE = new ForgotCompletionSignalFactory();

    ForgotCompletionSignalFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<Unit> invoke() {
        // Empty until set, so observers added before any value see nothing.
        return new MutableLiveData<>();
    }
}
