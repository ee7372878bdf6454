package com.m4u.ayla.recharge.ui.welcome

import android.app.Activity
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.ui.UiDriver
import com.m4u.ayla.recharge.ui.authentication.AuthenticationActivity
import com.m4u.ayla.recharge.ui.authentication.ConfirmPinFragment
import com.m4u.ayla.recharge.ui.home.HomeActivity
import gateway.GatewayStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Jobs 3 and 4: creating a PIN on a new terminal, and logging in with one. */
@RunWith(RobolectricTestRunner::class)
class PinJobTest {

    private val gateway = GatewayStandIn().also { System.setProperty("recharge.gateway.url", it.start()) }

    @After
    fun tearDown() {
        stopKoin()
        gateway.shutdown()
        System.clearProperty("recharge.gateway.url")
    }

    @Test
    fun createsAPinInTwoStepsAndOpensHome() {
        UiDriver.activate(gateway)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        UiDriver.click(UiDriver.await(welcome, WelcomeFragment::class.java), R.id.welcome_button)
        UiDriver.click(UiDriver.await(welcome, WelcomeCreatePinFragment::class.java), R.id.welcome_button)
        val one = UiDriver.await(welcome, PinStepOneFragment::class.java)
        UiDriver.type(one.requireView().findViewById(R.id.step_one_keyboard), "135790")
        UiDriver.click(one, R.id.step_one_button)
        val two = UiDriver.await(welcome, PinStepTwoFragment::class.java)
        UiDriver.type(two.requireView().findViewById(R.id.step_two_keyboard), "135791")
        UiDriver.click(two, R.id.step_two_button)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pin_dialog_message), UiDriver.dialogMessage())
        UiDriver.dismissDialog()
        UiDriver.type(two.requireView().findViewById(R.id.step_two_keyboard), "135790")
        UiDriver.click(two, R.id.step_two_button)
        UiDriver.click(UiDriver.await(welcome, CreatePinSuccessFragment::class.java), R.id.welcome_button)
        UiDriver.next(welcome, HomeActivity::class.java)
    }

    @Test
    fun logsInWithThePinAndShowsTheGatewaysErrorForAWrongOne() {
        UiDriver.activate(gateway, "40010002")
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        UiDriver.click(UiDriver.await(welcome, WelcomeFragment::class.java), R.id.welcome_button)
        val request = UiDriver.nextIntent(welcome, AuthenticationActivity::class.java)
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java, request).setup().get()
        val confirm = UiDriver.await(auth, ConfirmPinFragment::class.java)
        UiDriver.type(confirm.requireView().findViewById(R.id.keyboard_token), "000000")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6)) // the PIN button takes clicks 5 s after the last one, and from uptime 5 s
        UiDriver.click(confirm, R.id.pin_button)
        UiDriver.waitUntil("the gateway's error") { UiDriver.dialogMessage() != null }
        assertEquals("A senha informada não confere. Tente novamente.", UiDriver.dialogMessage())
        UiDriver.dismissDialog()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6))
        UiDriver.type(confirm.requireView().findViewById(R.id.keyboard_token), "246810")
        UiDriver.click(confirm, R.id.pin_button)
        UiDriver.waitUntil("the PIN screen to finish") { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        shadowOf(welcome).receiveResult(request, Activity.RESULT_OK, shadowOf(auth).resultIntent)
        UiDriver.next(welcome, HomeActivity::class.java)
    }
}
