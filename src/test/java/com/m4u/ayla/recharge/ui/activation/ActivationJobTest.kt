package com.m4u.ayla.recharge.ui.activation

import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.ui.UiDriver
import com.m4u.ayla.recharge.ui.input.InputPin
import com.m4u.ayla.recharge.ui.splash.SplashActivity
import com.m4u.ayla.recharge.ui.welcome.WelcomeActivity
import gateway.GatewayStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** Job 2: the token screen activates the terminal, shows wrong tokens and blocks on the third. */
@RunWith(RobolectricTestRunner::class)
class ActivationJobTest {

    private val gateway = GatewayStandIn().also { System.setProperty("recharge.gateway.url", it.start()) }

    @After
    fun tearDown() {
        stopKoin()
        gateway.shutdown()
        System.clearProperty("recharge.gateway.url")
    }

    private fun tokenScreen(): TokenActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        UiDriver.idle(Duration.ofSeconds(2))
        return UiDriver.next(splash, TokenActivity::class.java)
    }

    private fun submit(token: TokenActivity, digits: String) {
        UiDriver.type(token.findViewById(R.id.keyboard_token), digits)
        token.findViewById<android.view.View>(R.id.token_button)!!.performClick()
    }

    @Test
    fun issuedTokenActivatesAndOpensWelcome() {
        val token = tokenScreen()
        submit(token, gateway.issueActivationToken())
        UiDriver.next(token, WelcomeActivity::class.java)
    }

    @Test
    fun wrongTokensShowTheErrorAndTheThirdBlocksForGood() {
        val token = tokenScreen()
        repeat(2) {
            submit(token, "000000")
            UiDriver.waitUntil("the error dialog") { UiDriver.dialogMessage() != null }
            assertEquals("", token.findViewById<InputPin>(R.id.input_token)!!.pin)
            UiDriver.dismissDialog()
        }
        submit(token, "000000")
        UiDriver.next(token, BlockedActivationActivity::class.java)
        UiDriver.next(tokenScreen(), BlockedActivationActivity::class.java)
    }
}
