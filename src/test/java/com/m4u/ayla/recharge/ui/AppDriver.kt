package com.m4u.ayla.recharge.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.domain.model.Activation
import com.m4u.ayla.recharge.domain.model.Success
import com.m4u.ayla.recharge.service.ActivationUseCase
import com.m4u.ayla.recharge.service.PinUseCase
import com.m4u.ayla.recharge.ui.authentication.AuthenticationActivity
import com.m4u.ayla.recharge.ui.home.HomeActivity
import gateway.GatewayStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Driving the real app under Robolectric: polling, keypad, lists and the PIN screen. */
object AppDriver {
    const val PIN = "135790"

    inline fun <reified T : Any> get(): T = GlobalContext.get().koin.get(T::class, null, null)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds, up to 5 s. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            if (runCatching(done).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** An activated terminal (the stand-in's first) with a PIN and a session, through the app's use cases. */
    fun activateAndLogIn(gateway: GatewayStandIn): Activation = runBlocking {
        val activations = get<ActivationUseCase>()
        val activation = (activations.activate(gateway.issueActivationToken(), "serial-1", "POS-A") as Success).data
        activations.saveActivation(activation)
        val pins = get<PinUseCase>()
        pins.changePin(activation.userId, PIN) as Success
        pins.createSession(activation.userId, PIN) as Success
        activation
    }

    fun startHome(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }

    fun destination(activity: FragmentActivity): Int? =
        Navigation.findNavController(activity, R.id.nav_host_fragments).currentDestination?.id

    fun waitFor(activity: FragmentActivity, destination: Int) =
        waitUntil(activity.resources.getResourceEntryName(destination)) { destination(activity) == destination }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        idle()
    }

    fun type(activity: Activity, digits: String) = digits.forEach {
        val key = activity.resources.getIdentifier("key$it", "id", activity.packageName)
        click(activity, key)
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id)!!.text.toString()

    /** Clicks row [position] of the list [id], once the list shows it. */
    fun clickRow(activity: Activity, id: Int, position: Int) {
        val list = activity.findViewById<RecyclerView>(id)!!
        waitUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** The title of the ErrorDialog on screen, once one shows. */
    fun errorShown(): String {
        waitUntil("error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title_text)!!.text.toString()
    }

    /** Answers the PIN screen that [host] started for its result, typing [pin] as the user would. */
    fun confirmPin(host: Activity, pin: String = PIN) {
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(AuthenticationActivity::class.java.name, request.intent.component!!.className)
        assertEquals(false, request.intent.getBooleanExtra("makeAuthentication", true))
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java, request.intent).setup().get()
        idle()
        type(auth, pin)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6))
        click(auth, R.id.pin_button)
        val answer = shadowOf(auth)
        assertEquals(Activity.RESULT_OK, answer.resultCode)
        shadowOf(host).receiveResult(request.intent, answer.resultCode, answer.resultIntent)
        idle()
    }
}
