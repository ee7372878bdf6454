/*
 * Zero-argument function that creates an empty MutableLiveData for a Balance; BalanceViewModel
 * passes the shared instance to LazyKt.lazy, so the holder is built on first read.
 */
package com.m4u.ayla.recharge.ui.recharge;

import androidx.lifecycle.MutableLiveData;

import com.m4u.ayla.recharge.domain.model.Balance;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BalanceLiveDataFactory extends Lambda<MutableLiveData<Balance>> implements Function0<MutableLiveData<Balance>> {

    public static final BalanceLiveDataFactory instance = new BalanceLiveDataFactory();

    @Override
    public MutableLiveData<Balance> invoke() {
        return new MutableLiveData<>();
    }

    BalanceLiveDataFactory() {
        super(0);
    }
}
