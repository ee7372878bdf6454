package com.m4u.ayla.recharge.ui.authentication

import android.app.Activity
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.ui.UiDriver
import gateway.GatewayStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Job 5: forgot PIN → code (wrong one refused) → reset PIN → the new PIN logs in, the old doesn't. */
@RunWith(RobolectricTestRunner::class)
class ForgotPinJobTest {

    private val gateway = GatewayStandIn().also { System.setProperty("recharge.gateway.url", it.start()) }

    @After
    fun tearDown() {
        stopKoin()
        gateway.shutdown()
        System.clearProperty("recharge.gateway.url")
    }

    private fun confirmPin(fragment: ConfirmPinFragment, pin: String) {
        UiDriver.type(fragment.requireView().findViewById(R.id.keyboard_token), pin)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6)) // the PIN button's 5 s click guard
        UiDriver.click(fragment, R.id.pin_button)
    }

    @Test
    fun resetsAForgottenPinWithTheTextedCode() {
        val activation = UiDriver.activate(gateway, "40010002")
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        UiDriver.click(UiDriver.await(auth, ConfirmPinFragment::class.java), R.id.forgotPin)
        UiDriver.waitUntil("the recovery alert") { UiDriver.dialogMessage() != null }
        UiDriver.dismissDialog()
        val code = gateway.lastForgotPinCode(activation.userId)
        assertNotNull(code)

        val forgot = UiDriver.await(auth, ForgotPinFragment::class.java)
        UiDriver.type(forgot.requireView().findViewById(R.id.keyboard_token), if (code == "0000") "1111" else "0000")
        UiDriver.click(forgot, R.id.confirm_button)
        UiDriver.waitUntil("the wrong code's error") { UiDriver.dialogMessage() != null }
        UiDriver.dismissDialog()
        // the code screen keeps the wrong code: erase it as a user would
        repeat(4) { forgot.requireView().findViewById<android.view.View>(R.id.keyBackspace)!!.performClick() }
        UiDriver.type(forgot.requireView().findViewById(R.id.keyboard_token), code)
        UiDriver.click(forgot, R.id.confirm_button)

        val reset = UiDriver.await(auth, ResetPinFragment::class.java)
        UiDriver.type(reset.requireView().findViewById(R.id.keyboard), "135790")
        UiDriver.click(reset, R.id.confirm_button)

        val confirm = UiDriver.await(auth, ConfirmPinFragment::class.java)
        confirmPin(confirm, "246810")
        UiDriver.waitUntil("the old PIN refused") { UiDriver.dialogMessage() != null }
        assertEquals("A senha informada não confere. Tente novamente.", UiDriver.dialogMessage())
        UiDriver.dismissDialog()
        confirmPin(confirm, "135790")
        UiDriver.waitUntil("the PIN screen to finish") { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
    }
}
