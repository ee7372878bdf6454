package com.m4u.ayla.recharge.ui.authentication;

import androidx.lifecycle.MutableLiveData;

import com.m4u.ayla.recharge.domain.model.Error;

import i.q.b.Function0;
import i.q.c.Lambda;

/**
 * Supplies the plain error holder behind getErrorLiveData, empty at start.
 */
final class ForgotErrorFactory extends Lambda implements Function0<MutableLiveData<Error>> {
    public static final ForgotErrorFactory INSTANCE = new ForgotErrorFactory();

    ForgotErrorFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<Error> a() {
        return new MutableLiveData<>();
    }
}
