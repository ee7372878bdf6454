/*
 * Zero-argument function that creates an empty MutableLiveData for an Error; BalanceViewModel
 * passes the shared instance to LazyKt.lazy, so the error holder exists only once something reads
 * it.
 */
package com.m4u.ayla.recharge.ui.recharge;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ErrorLiveDataFactory extends Lambda<MutableLiveData<com.m4u.ayla.recharge.domain.model.Error>> implements Function0<MutableLiveData<com.m4u.ayla.recharge.domain.model.Error>> {

    public static final ErrorLiveDataFactory instance = new ErrorLiveDataFactory();

    @Override
    public MutableLiveData<com.m4u.ayla.recharge.domain.model.Error> invoke() {
        return new MutableLiveData<>();
    }

    ErrorLiveDataFactory() {
        super(0);
    }
}
