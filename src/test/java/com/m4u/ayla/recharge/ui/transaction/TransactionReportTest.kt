package com.m4u.ayla.recharge.ui.transaction

import androidx.recyclerview.widget.RecyclerView
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.domain.model.Activation
import com.m4u.ayla.recharge.domain.model.RechargeStatus
import com.m4u.ayla.recharge.domain.model.Success
import com.m4u.ayla.recharge.format.formatCurrency
import com.m4u.ayla.recharge.service.RechargeUseCase
import com.m4u.ayla.recharge.ui.AppDriver.PIN
import com.m4u.ayla.recharge.ui.AppDriver.activateAndLogIn
import com.m4u.ayla.recharge.ui.AppDriver.click
import com.m4u.ayla.recharge.ui.AppDriver.get
import com.m4u.ayla.recharge.ui.AppDriver.startHome
import com.m4u.ayla.recharge.ui.AppDriver.text
import com.m4u.ayla.recharge.ui.AppDriver.waitUntil
import com.m4u.ayla.recharge.ui.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransactionReportTest : AppTest() {

    /** [count] phone recharges of R$ 10, authorized and confirmed through the app's use cases. */
    private fun confirmedRecharges(activation: Activation, count: Int) = runBlocking {
        val recharges = get<RechargeUseCase>()
        repeat(count) {
            val nsu = recharges.getLastRechargeId()
            val authorized = recharges.createRecharge(activation.dmoEcNumber, activation.logicalNumber, "11987654321",
                1000, nsu, 1L, activation.userId, PIN) as Success
            recharges.saveRecharge(authorized.data.copy(terminalNsu = nsu, status = RechargeStatus.PENDING_CONFIRMATION))
        }
        recharges.updateRechargeStatus(activation.dmoEcNumber, activation.logicalNumber, RechargeStatus.PENDING_CONFIRMATION)
    }

    @Test
    fun listsTheConfirmedRechargesWithTheirTotalAndPagesPastTen() {
        val activation = activateAndLogIn(gateway)
        confirmedRecharges(activation, 11)
        val home = startHome()
        click(home, R.id.transaction_navigation)
        val list = { home.findViewById<RecyclerView>(R.id.transactions_list)!! }
        waitUntil("first page") { list().adapter?.itemCount == 10 }
        assertEquals(110.0.formatCurrency(), text(home, R.id.value_text))
        list().scrollToPosition(9)
        waitUntil("second page") { list().adapter?.itemCount == 11 }
    }
}
