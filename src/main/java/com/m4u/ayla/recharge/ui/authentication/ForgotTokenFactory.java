package com.m4u.ayla.recharge.ui.authentication;

import androidx.lifecycle.MutableLiveData;

import i.q.b.Function0;
import i.q.c.Lambda;

/**
 * Supplies the token holder. It has no value until a token is set.
 */
final class ForgotTokenFactory extends Lambda implements Function0<MutableLiveData<String>> {
    public static final ForgotTokenFactory INSTANCE = new ForgotTokenFactory();

    ForgotTokenFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<String> a() {
        return new MutableLiveData<>();
    }
}
