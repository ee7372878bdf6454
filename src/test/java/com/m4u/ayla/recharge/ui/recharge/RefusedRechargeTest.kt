/*
 * Covers recharges that fail after the PIN. rechargeWithPin walks the phone flow to the PIN prompt
 * and returns how many dialogs had shown by then, so loadingShownSince only looks at later ones. A
 * wrong PIN must show a loading dialog, then the incorrect-PIN error, and stay on the confirm
 * screen. It must also leave the balance and both pending lists untouched. A 500 from the
 * gateway's authorize leaves a PENDING_UNDO row whose recharge the gateway holds as AUTHORIZED.
 * Running the periodic work must undo it, restore the balance and remove the row.
 */
package com.m4u.ayla.recharge.ui.recharge

import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.data.RechargeRepository
import com.m4u.ayla.recharge.domain.model.RechargeStatus
import com.m4u.ayla.recharge.service.BalanceUseCase
import com.m4u.ayla.recharge.domain.model.Success
import com.m4u.ayla.recharge.domain.model.Activation
import com.m4u.ayla.recharge.ui.AppDriver.activateAndLogIn
import com.m4u.ayla.recharge.ui.AppDriver.PIN
import com.m4u.ayla.recharge.ui.AppDriver.click
import com.m4u.ayla.recharge.ui.AppDriver.clickRow
import com.m4u.ayla.recharge.ui.AppDriver.confirmPin
import com.m4u.ayla.recharge.ui.AppDriver.currentDestination
import com.m4u.ayla.recharge.ui.AppDriver.errorDialogText
import com.m4u.ayla.recharge.ui.AppDriver.get
import com.m4u.ayla.recharge.ui.AppDriver.loadingShownSince
import com.m4u.ayla.recharge.ui.AppDriver.startHome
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
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class RefusedRechargeTest : AppTest() {

    /**
     * Reads the local rows in the given status, blocking the test thread on the suspend call.
     */
    private fun pending(status: RechargeStatus) = runBlocking { get<RechargeRepository>().getRechargesByStatus(status) }

    /**
     * The cast throws ClassCastException, failing the test, if the use case returns anything but
     * Success.
     */
    private fun balance(activation: Activation) = runBlocking {
        (get<BalanceUseCase>().getBalance(activation.dmoEcNumber, activation.logicalNumber) as Success).data.balanceAmount
    }

    /** Phone 11987654321, the first value (R$ 10), up to the PIN screen answered with [pin]; returns how many dialogs showed before the PIN. */
    private fun rechargeWithPin(home: HomeActivity, pin: String): Int {
        click(home, R.id.recharge_cell_layout)
        type(home.findViewById(R.id.keyboard), "11987654321")
        click(home, R.id.recharge_button)
        waitForDestination(home, R.id.portfolio)
        clickRow(home, R.id.portfolio_list, 0)
        waitForDestination(home, R.id.recharge_confirm)
        click(home, R.id.confirm_button)
        // The count is taken before confirmPin, so only dialogs triggered by the PIN step lie
        // beyond it.
        return ShadowDialog.getShownDialogs().size.also { confirmPin(home, pin) }
    }

    @Test
    fun aWrongPinShowsTheLoadingThenTheErrorAndChargesNothing() {
        val activation = activateAndLogIn(gateway)
        val home = startHome()
        val shownBefore = rechargeWithPin(home, "000000")
        waitUntil("error dialog") { errorDialogText() != null }
        assertTrue("loading shown while the recharge ran", loadingShownSince(home, shownBefore))
        assertEquals("Senha incorreta", errorDialogText(R.id.title_text))
        // A refused PIN keeps the user on the confirm screen.
        assertEquals(R.id.recharge_confirm, currentDestination(home))
        // compareTo is used because BigDecimal.equals also compares scale, so 500 and 500.00 would
        // not be equal.
        assertEquals(0, BigDecimal("500").compareTo(balance(activation)))
        // Nothing may be stored for confirmation or for undo after a refused PIN.
        assertTrue(pending(RechargeStatus.PENDING_CONFIRMATION).isEmpty())
        assertTrue(pending(RechargeStatus.PENDING_UNDO).isEmpty())
    }

    @Test
    fun aServerErrorKeepsTheRechargePendingUndoAndTheWorkUndoesIt() {
        val activation = activateAndLogIn(gateway)
        val home = startHome()
        // Makes the gateway answer the next authorize call with a 500.
        gateway.failNextAuthorize(500)
        rechargeWithPin(home, PIN)
        waitUntil("error dialog") { errorDialogText() != null }
        assertEquals("Erro no servidor", errorDialogText(R.id.title_text))
        // The undo row is written in the background, so it is polled for.
        waitUntil("pending undo saved") { pending(RechargeStatus.PENDING_UNDO).size == 1 }
        val nsu = pending(RechargeStatus.PENDING_UNDO).single().terminalNsu
        // The gateway still holds the recharge as authorized although the app saw a server error,
        // which is why an undo is owed.
        assertEquals("AUTHORIZED", gateway.rechargeStatus(nsu))

        // Runs the periodic work right away instead of waiting for its schedule.
        home.runPeriodicWork()
        waitUntil("work undoes the recharge") { gateway.rechargeStatus(nsu) == "UNDONE" }
        // The undone 10 is back, so the balance again compares equal to 500.
        assertEquals(0, BigDecimal("500").compareTo(balance(activation)))
        waitUntil("pending row gone") { pending(RechargeStatus.PENDING_UNDO).isEmpty() }
    }
}
