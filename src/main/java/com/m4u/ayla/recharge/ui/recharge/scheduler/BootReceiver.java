/*
 * On the boot-completed broadcast, enqueues RechargeTask as unique periodic work every 15 minutes
 * under a fixed name. KEEP leaves existing work with that name in place, so repeated boots do not
 * add duplicates. Any other action is ignored.
 */
package com.m4u.ayla.recharge.ui.recharge.scheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class BootReceiver extends BroadcastReceiver {
    private final String workName = "recharge-periodic-work-task";

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (Intrinsics.areEqual(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {
            // Fifteen minutes is the smallest interval WorkManager accepts for periodic work.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(this.workName, ExistingPeriodicWorkPolicy.KEEP, new PeriodicWorkRequest.Builder(RechargeTask.class, 15L, TimeUnit.MINUTES).build());
        }

    }
}
