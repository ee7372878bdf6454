package com.m4u.ayla.recharge.ui.authentication;

import androidx.lifecycle.MutableLiveData;

import i.Unit;
import i.q.b.Function0;
import i.q.c.Lambda;

/**
 * Supplies the completion holder behind getCompletion, empty at start.
 */
final class ForgotCompletionFactory extends Lambda implements Function0<MutableLiveData<Unit>> {
    public static final ForgotCompletionFactory INSTANCE = new ForgotCompletionFactory();

    ForgotCompletionFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<Unit> a() {
        return new MutableLiveData<>();
    }
}
