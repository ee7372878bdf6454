package com.m4u.ayla.recharge.ui.authentication;

import androidx.lifecycle.MutableLiveData;

import i.q.b.Function0;
import i.q.c.Lambda;

/**
 * Supplies the status holder. It is empty until a status is set, and observers see nothing before
 * that.
 */
final class ConfirmStatusFactory extends Lambda implements Function0<MutableLiveData<Boolean>> {
    public static final ConfirmStatusFactory INSTANCE = new ConfirmStatusFactory();

    ConfirmStatusFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<Boolean> a() {
        return new MutableLiveData<>();
    }
}
