/*
 * Covers the TV recharge, keyed by the subscriber's CPF instead of a phone number. The first test
 * types 11 digits, checks the mask shown in the phone field, and goes through portfolio,
 * confirmation and PIN to the success screen. The second edits the masked text directly. It checks
 * that the mask is rebuilt after one digit is replaced and after the backspace key is pressed.
 */
package com.m4u.ayla.recharge.ui.recharge

import android.widget.EditText
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.ui.AppDriver.activateAndLogIn
import com.m4u.ayla.recharge.ui.AppDriver.click
import com.m4u.ayla.recharge.ui.AppDriver.clickRow
import com.m4u.ayla.recharge.ui.AppDriver.confirmPin
import com.m4u.ayla.recharge.ui.AppDriver.startHome
import com.m4u.ayla.recharge.ui.AppDriver.text
import com.m4u.ayla.recharge.ui.AppDriver.type
import com.m4u.ayla.recharge.ui.AppDriver.waitForDestination
import com.m4u.ayla.recharge.ui.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TvRechargeTest : AppTest() {

    @Test
    fun rechargesClaroTvByTheSubscribersCpf() {
        activateAndLogIn(gateway)
        val home = startHome()
        click(home, R.id.recharge_tv_layout)
        waitForDestination(home, R.id.recharge)
        type(home.findViewById(R.id.keyboard), "52998224725")
        // 11 digits are shown as three groups of three split by dots, then a dash before the last
        // two.
        assertEquals("529.982.247-25", text(home, R.id.phone_text))
        click(home, R.id.recharge_button)
        waitForDestination(home, R.id.portfolio)
        clickRow(home, R.id.portfolio_list, 0)
        waitForDestination(home, R.id.recharge_confirm)
        assertEquals("Claro TV", text(home, R.id.carrier))
        click(home, R.id.confirm_button)
        confirmPin(home)
        waitForDestination(home, R.id.recharge_success)
    }

    @Test
    fun theCpfKeepsItsMaskWhenADigitIsReplacedOrASeparatorErased() {
        activateAndLogIn(gateway)
        val home = startHome()
        click(home, R.id.recharge_tv_layout)
        waitForDestination(home, R.id.recharge)
        type(home.findViewById(R.id.keyboard), "52998224725")
        // Index 6 of "529.982.247-25" holds the last digit of the second group; replacing it with
        // "3" must give "529.983.247-25" with every separator kept in place.
        home.findViewById<EditText>(R.id.phone_text)!!.text.replace(6, 7, "3") // one digit selected and typed over
        assertEquals("529.983.247-25", text(home, R.id.phone_text))
        // Clears the field so the backspace case starts from an empty field.
        home.findViewById<EditText>(R.id.phone_text)!!.setText("")
        type(home.findViewById(R.id.keyboard), "529982")
        // After six typed digits the backspace must leave "529.982", so no digit is lost.
        click(home, R.id.keyBackspace)
        assertEquals("529.982", text(home, R.id.phone_text))
    }
}
