/*
 * Timer task that, when the timer fires, posts the given function to the activity's UI thread with
 * runOnUiThread, so the function may touch views.
 */
package com.m4u.ayla.recharge.ui.input;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.TimerTask;

public final class UiThreadTimerTask extends TimerTask {

    final Activity activity;
    final Function0<Unit> task;

    UiThreadTimerTask(Activity activity, Function0<Unit> task) {
        super();
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> task.invoke());
    }
}
