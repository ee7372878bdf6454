/*
 * Covers PIN setup and PIN login from the welcome screen. The first test walks an activated
 * terminal through the welcome fragments and enters a PIN twice, once mismatched, which must raise
 * the mismatch dialog. It then goes Home and expects a R$ 500 balance. The second activates
 * terminal 40010002 and opens authentication from the intent welcome started. It types a wrong PIN
 * to see the gateway's refusal, then the right one, and hands the finished activity's result back
 * to welcome so it starts Home.
 */
package com.m4u.ayla.recharge.ui.welcome

import android.app.Activity
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.format.formatCurrency
import com.m4u.ayla.recharge.ui.AppDriver.activate
import com.m4u.ayla.recharge.ui.AppDriver.balanceShown
import com.m4u.ayla.recharge.ui.AppDriver.click
import com.m4u.ayla.recharge.ui.AppDriver.dismissErrorDialog
import com.m4u.ayla.recharge.ui.AppDriver.enterPin
import com.m4u.ayla.recharge.ui.AppDriver.errorDialogText
import com.m4u.ayla.recharge.ui.AppDriver.nextStartedIntent
import com.m4u.ayla.recharge.ui.AppDriver.startNextActivity
import com.m4u.ayla.recharge.ui.AppDriver.type
import com.m4u.ayla.recharge.ui.AppDriver.waitForFragment
import com.m4u.ayla.recharge.ui.AppDriver.waitUntil
import com.m4u.ayla.recharge.ui.AppTest
import com.m4u.ayla.recharge.ui.authentication.AuthenticationActivity
import com.m4u.ayla.recharge.ui.authentication.ConfirmPinFragment
import com.m4u.ayla.recharge.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/** Jobs 3 and 4: creating a PIN on a new terminal, and logging in with one. */
@RunWith(RobolectricTestRunner::class)
class PinJobTest : AppTest() {

    @Test
    fun createsAPinInTwoStepsAndOpensHome() {
        activate(gateway)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // The same welcome_button id is clicked on three fragments in turn, and each fragment is
        // looked up only after the previous click has replaced the one before it.
        click(waitForFragment(welcome, WelcomeFragment::class.java), R.id.welcome_button)
        click(waitForFragment(welcome, WelcomeCreatePinFragment::class.java), R.id.welcome_button)
        val one = waitForFragment(welcome, PinStepOneFragment::class.java)
        type(one.requireView().findViewById(R.id.step_one_keyboard), "135790")
        click(one, R.id.step_one_button)
        val two = waitForFragment(welcome, PinStepTwoFragment::class.java)
        // This entry differs from the first only in its last digit. Confirming must be refused
        // with pin_dialog_message before the matching PIN is typed again into the same step-two
        // fragment.
        type(two.requireView().findViewById(R.id.step_two_keyboard), "135791")
        click(two, R.id.step_two_button)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pin_dialog_message), errorDialogText())
        dismissErrorDialog()
        type(two.requireView().findViewById(R.id.step_two_keyboard), "135790")
        click(two, R.id.step_two_button)
        click(waitForFragment(welcome, CreatePinSuccessFragment::class.java), R.id.welcome_button)
        val home = startNextActivity(welcome, HomeActivity::class.java)
        // The expected 500 is formatted with the app's own formatCurrency, so the compared text
        // follows the app's currency format.
        assertEquals(BigDecimal("500").formatCurrency(), balanceShown(home))
    }

    @Test
    fun logsInWithThePinAndShowsTheGatewaysErrorForAWrongOne() {
        // This terminal must already have a PIN, because welcome goes straight to authentication
        // here. 246810 below is the PIN that must be accepted.
        activate(gateway, "40010002")
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        click(waitForFragment(welcome, WelcomeFragment::class.java), R.id.welcome_button)
        // The intent is kept because the result has to be delivered back to welcome against this
        // same request.
        val request = nextStartedIntent(welcome, AuthenticationActivity::class.java)
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java, request).setup().get()
        val confirm = waitForFragment(auth, ConfirmPinFragment::class.java)
        enterPin(confirm, "000000")
        waitUntil("the gateway's error") { errorDialogText() != null }
        assertEquals("A senha informada não confere. Tente novamente.", errorDialogText())
        dismissErrorDialog()
        enterPin(confirm, "246810")
        waitUntil("the PIN screen to finish") { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        // Robolectric does not carry results between activities by itself. The finished activity's
        // code and intent are handed to welcome, which must then start Home.
        shadowOf(welcome).receiveResult(request, Activity.RESULT_OK, shadowOf(auth).resultIntent)
        startNextActivity(welcome, HomeActivity::class.java)
    }
}
