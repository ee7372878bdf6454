/*
 * Initializer for ForgotPinViewModel's completion holder, the one getCompletion returns and
 * ResetPinFragment observes to leave the screen.
 */
package com.m4u.ayla.recharge.ui.authentication;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ForgotCompletionFactory extends Lambda<MutableLiveData<Unit>> implements Function0<MutableLiveData<Unit>> {
    public static final ForgotCompletionFactory INSTANCE = new ForgotCompletionFactory();

    ForgotCompletionFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<Unit> invoke() {
        // The Unit holder carries no data; only the act of setting a value matters, and it starts
        // with none.
        return new MutableLiveData<>();
    }
}
