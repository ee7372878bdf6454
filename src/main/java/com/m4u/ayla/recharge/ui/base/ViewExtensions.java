package com.m4u.ayla.recharge.ui.base;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewExtensions {

    public static final void setOnSafeClick(View view, Function1<? super View, Unit> onSafeClick) {
        // Bit 0 is set, so the 0 is ignored and repeat clicks within 5000 ms are dropped.
        SafeClickListener safeClickListener = new SafeClickListener(0, it -> {
            onSafeClick.invoke(it);
            return Unit.INSTANCE;
        }, 1);
        view.setOnClickListener(safeClickListener);
    }
}
