/*
 * Drives phone recharges end to end from the home screen: open recharge, type a number, choose a
 * value, confirm, answer the PIN, then check the gateway and the local repository. The first test
 * follows the recharge from AUTHORIZED at the success screen to CONFIRMED once the success button
 * is pressed. It then goes through the unpaid-invoice screen back home, with the balance down by
 * the 10 charged. The second shows that a number with no known carrier brings up the carrier list
 * first.
 */
package com.m4u.ayla.recharge.ui.recharge

import android.view.View
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.data.RechargeRepository
import com.m4u.ayla.recharge.domain.model.RechargeStatus
import com.m4u.ayla.recharge.format.formatCurrency
import com.m4u.ayla.recharge.ui.AppDriver.activateAndLogIn
import com.m4u.ayla.recharge.ui.AppDriver.balanceShown
import com.m4u.ayla.recharge.ui.AppDriver.click
import com.m4u.ayla.recharge.ui.AppDriver.clickRow
import com.m4u.ayla.recharge.ui.AppDriver.confirmPin
import com.m4u.ayla.recharge.ui.AppDriver.get
import com.m4u.ayla.recharge.ui.AppDriver.startHome
import com.m4u.ayla.recharge.ui.AppDriver.text
import com.m4u.ayla.recharge.ui.AppDriver.type
import com.m4u.ayla.recharge.ui.AppDriver.waitForDestination
import com.m4u.ayla.recharge.ui.AppDriver.waitUntil
import com.m4u.ayla.recharge.ui.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class PhoneRechargeTest : AppTest() {

    /**
     * single() throws unless exactly one recharge awaits confirmation, so this also asserts it was
     * saved once. Its terminal NSU is the key the gateway status is read by.
     */
    private fun pendingNsu(): Long = runBlocking {
        get<RechargeRepository>().getRechargesByStatus(RechargeStatus.PENDING_CONFIRMATION).single().terminalNsu
    }

    @Test
    fun rechargesAPhoneOfAKnownCarrierAndTheWorkConfirmsIt() {
        activateAndLogIn(gateway)
        val home = startHome()
        // Before any recharge the home shows 500, formatted the same way the app formats money.
        assertEquals(BigDecimal("500").formatCurrency(), balanceShown(home))

        click(home, R.id.recharge_cell_layout)
        waitForDestination(home, R.id.recharge)
        type(home.findViewById(R.id.keyboard), "11987654321")
        click(home, R.id.recharge_button)
        waitForDestination(home, R.id.portfolio)
        clickRow(home, R.id.portfolio_list, 0)
        waitForDestination(home, R.id.recharge_confirm)
        assertEquals("TIM", text(home, R.id.carrier))
        // The first portfolio row is expected to cost 10.
        assertEquals(BigDecimal("10").formatCurrency(), text(home, R.id.amount_text))
        click(home, R.id.confirm_button)
        confirmPin(home)
        // From here the gateway holds the recharge as AUTHORIZED and the repository holds it as
        // pending confirmation.
        waitForDestination(home, R.id.recharge_success)

        val nsu = pendingNsu()
        assertEquals("AUTHORIZED", gateway.rechargeStatus(nsu))
        click(home, R.id.success_button)
        // Confirmation runs in the background after the success button, so the gateway status is
        // polled.
        waitUntil("work confirms the recharge") { gateway.rechargeStatus(nsu) == "CONFIRMED" }
        waitForDestination(home, R.id.recharge_unpaid) // 40010001 has an overdue invoice
        click(home, R.id.close_button)
        waitForDestination(home, R.id.recharge_home)
        // 500 − 10 = 490 must show once back home.
        assertEquals(BigDecimal("490").formatCurrency(), balanceShown(home))
        // the recharge screens' light status bar is dark again on the home's blue
        assertEquals(0, home.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }

    @Test
    fun asksForTheCarrierWhenTheNumberHasNone() {
        activateAndLogIn(gateway)
        val home = startHome()
        click(home, R.id.recharge_cell_layout)
        type(home.findViewById(R.id.keyboard), "11951234567")
        click(home, R.id.recharge_button)
        // For this number the flow goes to the carrier list instead of straight to the portfolio.
        waitForDestination(home, R.id.carrier)
        // Picks the second carrier row; the confirm screen must then show that carrier's name.
        clickRow(home, R.id.carrier_list, 1)
        waitForDestination(home, R.id.portfolio)
        clickRow(home, R.id.portfolio_list, 0)
        waitForDestination(home, R.id.recharge_confirm)
        assertEquals("Vivo", text(home, R.id.carrier))
        click(home, R.id.confirm_button)
        confirmPin(home)
        waitForDestination(home, R.id.recharge_success)
        // Authorized at the gateway and pending confirmation locally, as in the first test before
        // its success button.
        assertEquals("AUTHORIZED", gateway.rechargeStatus(pendingNsu()))
    }
}
