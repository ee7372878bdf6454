/*
 * Sells entertainment gift values through the other-services menu. choosePlayValue takes the first
 * service and its first value up to the phone screen; from there a typed phone leads to the detail
 * and the PIN. The first test follows the sale to AUTHORIZED, then to CONFIRMED after the success
 * button, ending on the recharge home. The second shows that an empty phone keeps the user on the
 * phone screen. The third answers a wrong PIN and checks that a loading dialog appeared and is
 * gone once the error shows.
 */
package com.m4u.ayla.recharge.ui.recharge.entertainment

import android.view.View
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.data.RechargeRepository
import com.m4u.ayla.recharge.domain.model.RechargeStatus
import com.m4u.ayla.recharge.ui.AppDriver.activateAndLogIn
import com.m4u.ayla.recharge.ui.AppDriver.click
import com.m4u.ayla.recharge.ui.AppDriver.clickRow
import com.m4u.ayla.recharge.ui.AppDriver.confirmPin
import com.m4u.ayla.recharge.ui.AppDriver.currentDestination
import com.m4u.ayla.recharge.ui.AppDriver.errorDialogText
import com.m4u.ayla.recharge.ui.AppDriver.get
import com.m4u.ayla.recharge.ui.AppDriver.loadingShownSince
import com.m4u.ayla.recharge.ui.AppDriver.startHome
import com.m4u.ayla.recharge.ui.AppDriver.text
import com.m4u.ayla.recharge.ui.AppDriver.type
import com.m4u.ayla.recharge.ui.AppDriver.waitForDestination
import com.m4u.ayla.recharge.ui.AppDriver.waitUntil
import com.m4u.ayla.recharge.ui.AppTest
import com.m4u.ayla.recharge.ui.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EntertainmentRechargeTest : AppTest() {

    /** "Other services" → product 101 (the first listed) → its first value → phone screen. */
    private fun choosePlayValue(home: HomeActivity) {
        // Each tap is followed by a wait for the destination it should reach before the next list
        // is used.
        click(home, R.id.others_services_layout)
        waitForDestination(home, R.id.entertaiment_services)
        clickRow(home, R.id.entertainment_portifolio_list, 0)
        waitForDestination(home, R.id.productEntertainmentFragment)
        clickRow(home, R.id.entertainment_product_list, 0)
        waitForDestination(home, R.id.phoneEntertainmentFragment)
    }

    @Test
    fun sellsAGiftValueAndTheWorkConfirmsIt() {
        activateAndLogIn(gateway, "40010002") // no overdue invoice: success goes straight home
        val home = startHome()
        choosePlayValue(home)
        type(home.findViewById(R.id.keyboard), "11987654321")
        click(home, R.id.confirm_button)
        waitForDestination(home, R.id.detailEntertainmentFragment)
        // Trimmed and lowercased, so spacing or letter case in the label does not matter.
        assertEquals("google play", text(home, R.id.service).trim().lowercase())
        click(home, R.id.confirm_button)
        confirmPin(home)
        waitForDestination(home, R.id.successEntertainmentFragment)

        // single() makes sure exactly one sale awaits confirmation before its NSU is read.
        val nsu = runBlocking {
            get<RechargeRepository>().getRechargesByStatus(RechargeStatus.PENDING_CONFIRMATION).single().terminalNsu
        }
        assertEquals("AUTHORIZED", gateway.rechargeStatus(nsu))
        click(home, R.id.success_button)
        waitUntil("work confirms the recharge") { gateway.rechargeStatus(nsu) == "CONFIRMED" }
        assertEquals(R.id.recharge_home, currentDestination(home))
    }

    @Test
    fun anEmptyPhoneDoesNotGoOn() {
        activateAndLogIn(gateway)
        val home = startHome()
        choosePlayValue(home)
        // No phone was typed, so the confirm button must not navigate anywhere.
        click(home, R.id.confirm_button)
        assertEquals(R.id.phoneEntertainmentFragment, currentDestination(home))
    }

    @Test
    fun aRefusedGiftShowsTheLoadingThenTheErrorWithTheLoadingHidden() {
        activateAndLogIn(gateway)
        val home = startHome()
        choosePlayValue(home)
        type(home.findViewById(R.id.keyboard), "11987654321")
        click(home, R.id.confirm_button)
        waitForDestination(home, R.id.detailEntertainmentFragment)
        click(home, R.id.confirm_button)
        // Counted before the PIN, so only dialogs shown by the recharge attempt are checked.
        val shownBefore = ShadowDialog.getShownDialogs().size
        confirmPin(home, "000000")
        waitUntil("error dialog") { errorDialogText() != null }
        assertTrue("loading shown while the recharge ran", loadingShownSince(home, shownBefore))
        // Every dialog still showing must have a message_text view; the test takes this to mean
        // the loading dialog is no longer among them.
        assertTrue(ShadowDialog.getShownDialogs().filter { it.isShowing }.all { it.findViewById<View>(R.id.message_text) != null })
    }
}
