/*
 * Walks the forgotten-PIN path on an activated terminal. From the PIN confirmation fragment, the
 * forgot link raises an alert and the gateway records a recovery code for the user. A wrong code
 * is refused, and after the activity is recreated the right code leads to the reset fragment. The
 * PIN set there must log in, while the earlier PIN "246810" is refused with the mismatch message.
 * The authentication activity must then finish with RESULT_OK. Each step waits for its fragment
 * through waitForFragment before touching that fragment's views.
 */
package com.m4u.ayla.recharge.ui.authentication

import android.app.Activity
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.ui.AppDriver.activate
import com.m4u.ayla.recharge.ui.AppDriver.click
import com.m4u.ayla.recharge.ui.AppDriver.dismissErrorDialog
import com.m4u.ayla.recharge.ui.AppDriver.enterPin
import com.m4u.ayla.recharge.ui.AppDriver.errorDialogText
import com.m4u.ayla.recharge.ui.AppDriver.type
import com.m4u.ayla.recharge.ui.AppDriver.waitForFragment
import com.m4u.ayla.recharge.ui.AppDriver.waitUntil
import com.m4u.ayla.recharge.ui.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 5: forgot PIN → code (wrong one refused) → reset PIN → the new PIN logs in, the old doesn't. */
@RunWith(RobolectricTestRunner::class)
class ForgotPinJobTest : AppTest() {

    @Test
    fun resetsAForgottenPinWithTheTextedCode() {
        // The activation's userId is what the recovery code is later looked up by in the gateway.
        val activation = activate(gateway, "40010002")
        val screen = Robolectric.buildActivity(AuthenticationActivity::class.java).setup()
        var auth = screen.get()
        click(waitForFragment(auth, ConfirmPinFragment::class.java), R.id.forgotPin)
        waitUntil("the recovery alert") { errorDialogText() != null }
        dismissErrorDialog()
        // Read after the alert, once the app has asked the gateway for a code; assertNotNull
        // guards the steps that type it.
        val code = gateway.lastForgotPinCode(activation.userId)
        assertNotNull(code)

        var forgot = waitForFragment(auth, ForgotPinFragment::class.java)
        // Picks a code that surely differs from the real one: if the real code is "0000" it types
        // "1111", otherwise "0000".
        type(forgot.requireView().findViewById(R.id.keyboard_token), if (code == "0000") "1111" else "0000")
        click(forgot, R.id.confirm_button)
        waitUntil("the wrong code's error") { errorDialogText() != null }
        dismissErrorDialog()
        // a turned screen shows the code screen anew (its field empty), not the old error again
        auth = screen.recreate().get()
        forgot = waitForFragment(auth, ForgotPinFragment::class.java)
        // The refused code's dialog must not come back after recreation.
        assertNull(errorDialogText())
        type(forgot.requireView().findViewById(R.id.keyboard_token), code)
        click(forgot, R.id.confirm_button)

        val reset = waitForFragment(auth, ResetPinFragment::class.java)
        type(reset.requireView().findViewById(R.id.keyboard), "135790")
        click(reset, R.id.confirm_button)

        val confirm = waitForFragment(auth, ConfirmPinFragment::class.java)
        // The PIN from before the reset must now be refused.
        enterPin(confirm, "246810")
        waitUntil("the old PIN refused") { errorDialogText() != null }
        assertEquals("A senha informada não confere. Tente novamente.", errorDialogText())
        dismissErrorDialog()
        enterPin(confirm, "135790")
        // Success finishes the authentication activity; its result code is then read from the
        // Robolectric shadow.
        waitUntil("the PIN screen to finish") { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
    }
}
