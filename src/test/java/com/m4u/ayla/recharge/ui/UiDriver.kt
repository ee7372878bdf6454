package com.m4u.ayla.recharge.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.m4u.ayla.recharge.R
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.m4u.ayla.recharge.domain.model.Activation
import com.m4u.ayla.recharge.domain.model.ActivationStatus
import com.m4u.ayla.recharge.domain.model.Success
import com.m4u.ayla.recharge.service.ActivationUseCase
import com.m4u.ayla.recharge.service.PinUseCase
import gateway.GatewayStandIn
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Drives the app's screens as a user would: idles the main looper, waits for background work. */
object UiDriver {

    private val keys = intArrayOf(R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
        R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9)

    fun idle(duration: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    /** Idles the main looper until [done] holds (network and Room run on other threads). */
    fun waitUntil(what: String, timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        idle()
        assertTrue("timed out waiting for $what", done())
    }

    /** Types [digits] on the numeric keypad inside [keyboard]. */
    fun type(keyboard: View?, digits: String) {
        digits.forEach { keyboard!!.findViewById<View>(keys[it - '0'])!!.performClick() }
        idle()
    }

    /** Waits until [from] starts an activity and checks it is a [cls]. */
    fun nextIntent(from: Activity, cls: Class<*>): Intent {
        var intent: Intent? = null
        waitUntil("${cls.simpleName} to start") {
            intent = intent ?: shadowOf(from).nextStartedActivity
            intent != null
        }
        assertEquals(cls.name, intent!!.component!!.className)
        return intent!!
    }

    /** Waits until [from] starts a [T] and runs it. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T =
        Robolectric.buildActivity(cls, nextIntent(from, cls)).setup().get()

    /** The fragment the navigation host [hostId] of [activity] shows. */
    fun fragment(activity: FragmentActivity, hostId: Int = R.id.nav_host_fragment): Fragment? =
        activity.supportFragmentManager.findFragmentById(hostId)?.childFragmentManager?.primaryNavigationFragment

    /** Waits until [activity]'s navigation host shows a [T]. */
    fun <T : Fragment> await(activity: FragmentActivity, cls: Class<T>, hostId: Int = R.id.nav_host_fragment): T {
        waitUntil("${cls.simpleName} to show") { cls.isInstance(fragment(activity, hostId)) && fragment(activity, hostId)!!.view != null }
        return cls.cast(fragment(activity, hostId))!!
    }

    fun click(fragment: Fragment, id: Int) {
        fragment.requireView().findViewById<View>(id)!!.performClick()
        idle()
    }

    /** Opens a session for [userId] as the PIN screen does, creating [pin] first when [create]. */
    fun login(userId: Long, pin: String, create: Boolean) = runBlocking {
        val pins = GlobalContext.get().koin.get<PinUseCase>(PinUseCase::class, null, null)
        if (create) assertTrue(pins.changePin(userId, pin) is Success)
        assertTrue(pins.createSession(userId, pin) is Success)
    }

    /** Activates [logicalNumber] at the stand-in and saves it as the app does after the token screen. */
    fun activate(gateway: GatewayStandIn, logicalNumber: String = "40010001"): Activation = runBlocking {
        val service = GlobalContext.get().koin.get<ActivationUseCase>(ActivationUseCase::class, null, null)
        val activation = (service.activate(gateway.issueActivationToken(logicalNumber), "serial-1", "POS-A") as Success).data
        service.saveActivation(activation.copy(status = ActivationStatus.TOKEN_CONFIRMED))
        activation
    }

    /** The message of the ErrorDialog showing now, or null. */
    fun dialogMessage(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.message_text)?.text?.toString()

    /** Presses the OK button of the ErrorDialog showing now. */
    fun dismissDialog() {
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.ok_button)!!.performClick()
        idle()
    }
}
