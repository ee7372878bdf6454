package com.m4u.ayla.recharge.ui.authentication;

import androidx.lifecycle.MutableLiveData;

import i.Unit;
import i.q.b.Function0;
import i.q.c.Lambda;

/**
 * Supplies the holder behind getCompletionSignal. It is a distinct object from the completion
 * holder.
 */
final class ForgotCompletionSignalFactory extends Lambda implements Function0<MutableLiveData<Unit>> {
    public static final ForgotCompletionSignalFactory INSTANCE = new ForgotCompletionSignalFactory();

    ForgotCompletionSignalFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<Unit> a() {
        return new MutableLiveData<>();
    }
}
