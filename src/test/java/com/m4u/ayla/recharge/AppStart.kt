/*
 * Starts SplashActivity, polls until it launches another activity, builds that activity from the
 * same intent and prints the visible text of both screens. The gateway address comes from
 * GatewayStandIn.start through a system property, and the After method stops Koin and the gateway
 * so another test can start them again.
 */
package com.m4u.ayla.recharge

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.m4u.ayla.recharge.ui.splash.SplashActivity
import gateway.GatewayStandIn
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app in Robolectric, its host here: the manifest's RechargeApplication, then the
 * launcher activity, against the gateway stand-in, and prints which screen shows and what it says.
 * The README names the command that runs it.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    private val gateway = GatewayStandIn()

    @After
    fun stop() {
        // stopKoin clears the global Koin context; a later startKoin would fail if it were still
        // running.
        stopKoin()
        gateway.shutdown()
    }

    @Test
    fun start() {
        // Set before any activity is built, so anything reading this property during startup sees
        // the returned URL.
        System.setProperty("recharge.gateway.url", gateway.start())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(splash)
        var next = shadowOf(splash).nextStartedActivity
        // Up to 300 rounds, each advancing the main looper clock by 100 ms and sleeping 10 ms of
        // real time for background threads, so at most 30 s of looper time.
        for (i in 0 until 300) {
            if (next != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            next = shadowOf(splash).nextStartedActivity
        }
        // If nothing started within the loop, next is still null and this line throws, ending the
        // run.
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        show(screen)
        println("Gateway stand-in at ${System.getProperty("recharge.gateway.url")}; a token it issued: ${gateway.issueActivationToken()}")
    }

    private fun show(activity: Activity) {
        println("Screen: ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    /**
     * Depth-first walk: a view that is not VISIBLE is dropped with its whole subtree, and blank
     * texts are left out.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
