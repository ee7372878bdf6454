/*
 * Click listener that drops repeat clicks: a click runs onSafeClick only when at least
 * intervalMillis have passed since the last click it let through.
 */
package com.m4u.ayla.recharge.ui.base;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SafeClickListener implements View.OnClickListener {

    private final Function1<View, Unit> onSafeClick;
    private int intervalMillis;
    private long lastClickTime;

    // bit 0 of defaults selects the default interval of 5000 ms
    public SafeClickListener(int intervalMillis, Function1<View, Unit> onSafeClick, int defaults) {
        this.intervalMillis = (defaults & 1) != 0 ? 5000 : intervalMillis;
        this.onSafeClick = onSafeClick;
    }

    @Override
    public void onClick(View v) {
        // Dropped clicks leave lastClickTime unchanged. With a 5000 ms interval, a click at 10000
        // runs, one at 12000 is dropped, and one at 15000 runs.
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        onSafeClick.invoke(v);
    }
}
