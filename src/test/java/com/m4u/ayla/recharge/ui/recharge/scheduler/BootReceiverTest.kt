/*
 * Checks that a boot-completed broadcast puts the periodic work back in the queue. The app's start
 * already enqueues the unique work, so the test cancels it first and waits until no run is
 * ENQUEUED. It then sends ACTION_BOOT_COMPLETED and polls until a run is ENQUEUED again.
 */
package com.m4u.ayla.recharge.ui.recharge.scheduler

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.m4u.ayla.recharge.ui.AppDriver.waitUntil
import com.m4u.ayla.recharge.ui.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BootReceiverTest : AppTest() {

    @Test
    fun bootCompletedEnqueuesThePeriodicWork() {
        val context = RuntimeEnvironment.getApplication()
        val work = WorkManager.getInstance(context)
        // Must match the unique name the app and the receiver enqueue the work under.
        val name = "recharge-periodic-work-task"
        // the app's start enqueued it already: cancel it so only the broadcast can bring it back
        work.cancelUniqueWork(name).result.get()
        // True if any info for the unique work is ENQUEUED; a cancelled run no longer counts.
        fun enqueued() = work.getWorkInfosForUniqueWork(name).get().any { it.state == WorkInfo.State.ENQUEUED }
        waitUntil("cancelled") { !enqueued() }

        // Sent through the application context, so any receiver the app registers for boot
        // completed gets it.
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        waitUntil("periodic work enqueued") { enqueued() }
    }
}
