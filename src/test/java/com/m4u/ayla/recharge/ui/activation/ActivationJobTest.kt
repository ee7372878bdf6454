/*
 * Drives activation through the real screens: each test launches the splash, waits for it to hand
 * over to the token screen, types a token on the on-screen keyboard and presses the submit button.
 * A token the gateway issued must lead to the welcome screen. Each of two wrong tokens must raise
 * an error dialog and clear the field. The third must send the terminal to the blocked screen, and
 * a fresh launch must reach that screen again.
 */
package com.m4u.ayla.recharge.ui.activation

import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.ui.AppDriver.click
import com.m4u.ayla.recharge.ui.AppDriver.dismissErrorDialog
import com.m4u.ayla.recharge.ui.AppDriver.errorDialogText
import com.m4u.ayla.recharge.ui.AppDriver.idle
import com.m4u.ayla.recharge.ui.AppDriver.startNextActivity
import com.m4u.ayla.recharge.ui.AppDriver.type
import com.m4u.ayla.recharge.ui.AppDriver.waitUntil
import com.m4u.ayla.recharge.ui.AppTest
import com.m4u.ayla.recharge.ui.input.InputPin
import com.m4u.ayla.recharge.ui.splash.SplashActivity
import com.m4u.ayla.recharge.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** Job 2: the token screen activates the terminal, shows wrong tokens and blocks on the third. */
@RunWith(RobolectricTestRunner::class)
class ActivationJobTest : AppTest() {

    private fun tokenScreen(): TokenActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Idles two seconds before startNextActivity picks up the activity the splash started and
        // expects it to be TokenActivity.
        idle(Duration.ofSeconds(2))
        return startNextActivity(splash, TokenActivity::class.java)
    }

    /**
     * Types all the digits first and only then presses the button, so each call is one full
     * attempt.
     */
    private fun submit(token: TokenActivity, digits: String) {
        type(token.findViewById(R.id.keyboard_token), digits)
        click(token, R.id.token_button)
    }

    @Test
    fun issuedTokenActivatesAndOpensWelcome() {
        val token = tokenScreen()
        // The token comes from the gateway, so it is one the gateway will accept. Only this path
        // is expected to reach the welcome screen.
        submit(token, gateway.issueActivationToken())
        startNextActivity(token, WelcomeActivity::class.java)
    }

    @Test
    fun wrongTokensShowTheErrorAndTheThirdBlocksForGood() {
        val token = tokenScreen()
        // Two wrong attempts, each ending with the dialog, an emptied field and a dismissal, so
        // only the third attempt below blocks.
        repeat(2) {
            submit(token, "000000")
            waitUntil("the error dialog") { errorDialogText() != null }
            // After a refused token the PIN field must read an empty string, so the next attempt
            // starts from nothing.
            assertEquals("", token.findViewById<InputPin>(R.id.input_token)!!.pin)
            dismissErrorDialog()
        }
        submit(token, "000000")
        // The third wrong token leads to the blocked screen instead of another error dialog.
        startNextActivity(token, BlockedActivationActivity::class.java)
        // A brand-new splash launch must also land on the blocked screen, so the block outlives
        // the activity that caused it.
        startNextActivity(tokenScreen(), BlockedActivationActivity::class.java)
    }
}
