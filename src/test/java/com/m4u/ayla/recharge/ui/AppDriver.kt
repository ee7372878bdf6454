package com.m4u.ayla.recharge.ui

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.domain.model.Activation
import com.m4u.ayla.recharge.domain.model.ActivationStatus
import com.m4u.ayla.recharge.domain.model.Success
import com.m4u.ayla.recharge.service.ActivationUseCase
import com.m4u.ayla.recharge.service.PinUseCase
import com.m4u.ayla.recharge.ui.authentication.AuthenticationActivity
import com.m4u.ayla.recharge.ui.authentication.ConfirmPinFragment
import com.m4u.ayla.recharge.ui.home.HomeActivity
import gateway.GatewayStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Drives the app's screens as a user would under Robolectric: idles the main looper, waits for background work,
 *  types on the keypad, clicks, reads dialogs and lists, answers the PIN screen. */
object AppDriver {
    const val PIN = "135790"

    private val keys = intArrayOf(R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
        R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9)

    inline fun <reified T : Any> get(): T = GlobalContext.get().koin.get(T::class, null, null)

    fun idle(duration: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    /** Idles the main looper until [done] holds, up to 5 s (network and Room run on other threads). */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            if (runCatching(done).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Activates [logicalNumber] at the stand-in and saves it as the app does after the token screen. */
    fun activate(gateway: GatewayStandIn, logicalNumber: String = "40010001"): Activation = runBlocking {
        val service = get<ActivationUseCase>()
        val activation = (service.activate(gateway.issueActivationToken(logicalNumber), "serial-1", "POS-A") as Success).data
        service.saveActivation(activation.copy(status = ActivationStatus.TOKEN_CONFIRMED))
        activation
    }

    /** Opens a session for [userId] as the PIN screen does, creating [pin] first when [createPin]. */
    fun logIn(userId: Long, pin: String, createPin: Boolean) = runBlocking {
        val pins = get<PinUseCase>()
        if (createPin) assertTrue(pins.changePin(userId, pin) is Success)
        assertTrue(pins.createSession(userId, pin) is Success)
    }

    /** An activated terminal (the stand-in's first unless named) with a PIN and a session, through the app's use cases. */
    fun activateAndLogIn(gateway: GatewayStandIn, logicalNumber: String = "40010001"): Activation =
        activate(gateway, logicalNumber).also { logIn(it.userId, PIN, createPin = true) }

    fun startHome(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }

    /** The balance the recharge home shows once it has loaded. */
    fun balanceShown(home: HomeActivity): String {
        waitUntil("balance") { home.findViewById<View>(R.id.loading_text)!!.visibility == View.INVISIBLE }
        return text(home, R.id.balance_text)
    }

    /** Waits until [from] starts an activity and checks it is a [cls]. */
    fun nextStartedIntent(from: Activity, cls: Class<*>): Intent {
        var intent: Intent? = null
        waitUntil("${cls.simpleName} to start") {
            intent = intent ?: shadowOf(from).nextStartedActivity
            intent != null
        }
        assertEquals(cls.name, intent!!.component!!.className)
        return intent!!
    }

    /** Waits until [from] starts a [T] and runs it. */
    fun <T : Activity> startNextActivity(from: Activity, cls: Class<T>): T =
        Robolectric.buildActivity(cls, nextStartedIntent(from, cls)).setup().get()

    /** The fragment the navigation host [hostId] of [activity] shows. */
    fun shownFragment(activity: FragmentActivity, hostId: Int = R.id.nav_host_fragment): Fragment? =
        activity.supportFragmentManager.findFragmentById(hostId)?.childFragmentManager?.primaryNavigationFragment

    /** Waits until [activity]'s navigation host shows a [T]. */
    fun <T : Fragment> waitForFragment(activity: FragmentActivity, cls: Class<T>, hostId: Int = R.id.nav_host_fragment): T {
        waitUntil("${cls.simpleName} to show") { cls.isInstance(shownFragment(activity, hostId)) && shownFragment(activity, hostId)!!.view != null }
        return cls.cast(shownFragment(activity, hostId))!!
    }

    /** The destination the home screen's navigation host is at. */
    fun currentDestination(activity: FragmentActivity): Int? =
        Navigation.findNavController(activity, R.id.nav_host_fragments).currentDestination?.id

    fun waitForDestination(activity: FragmentActivity, destination: Int) =
        waitUntil(activity.resources.getResourceEntryName(destination)) { currentDestination(activity) == destination }

    /** Clicks the view [id] inside [root] and lets the main looper run. */
    fun click(root: View, id: Int) {
        root.findViewById<View>(id)!!.performClick()
        idle()
    }

    fun click(activity: Activity, id: Int) = click(activity.window.decorView, id)

    fun click(fragment: Fragment, id: Int) = click(fragment.requireView(), id)

    /** Types [digits] on the numeric keypad inside [keyboard]. */
    fun type(keyboard: View?, digits: String) = digits.forEach { click(keyboard!!, keys[it - '0']) }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id)!!.text.toString()

    /** Clicks row [position] of the list [id], once the list shows it. */
    fun clickRow(activity: Activity, id: Int, position: Int) {
        val list = activity.findViewById<RecyclerView>(id)!!
        waitUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** The text [textId] (R.id.message_text or R.id.title_text) of the ErrorDialog showing now, or null. */
    fun errorDialogText(textId: Int = R.id.message_text): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(textId)?.text?.toString()

    /** Whether [activity]'s loading dialog was shown after the first [shownBefore] dialogs that Robolectric saw shown. */
    fun loadingShownSince(activity: Activity, shownBefore: Int): Boolean = ShadowDialog.getShownDialogs().drop(shownBefore)
        .any { (it.context as ContextWrapper).baseContext === activity && it.findViewById<View>(R.id.message_text) == null }

    /** Presses the OK button of the ErrorDialog showing now. */
    fun dismissErrorDialog() {
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.ok_button)!!.performClick()
        idle()
    }

    /** Types [pin] on the PIN screen [confirmPinFragment] and presses its button, as the user would. */
    fun enterPin(confirmPinFragment: ConfirmPinFragment, pin: String) {
        type(confirmPinFragment.requireView(), pin)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6)) // the PIN button takes clicks 5 s after the last one, and from uptime 5 s
        click(confirmPinFragment, R.id.pin_button)
    }

    /** Answers the PIN screen that [host] started for its result, typing [pin] as the user would. */
    fun confirmPin(host: Activity, pin: String = PIN) {
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(AuthenticationActivity::class.java.name, request.intent.component!!.className)
        assertEquals(false, request.intent.getBooleanExtra("makeAuthentication", true))
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java, request.intent).setup().get()
        enterPin(waitForFragment(auth, ConfirmPinFragment::class.java), pin)
        val answer = shadowOf(auth)
        assertEquals(Activity.RESULT_OK, answer.resultCode)
        shadowOf(host).receiveResult(request.intent, answer.resultCode, answer.resultIntent)
        idle()
    }
}
