/*
 * Runs the use cases end to end against a GatewayStandIn started for each test. startApp puts the
 * gateway URL into a system property and then starts Koin with the app's service, database,
 * repository and domain modules; stopApp stops Koin, shuts the gateway and clears the property.
 * Tests fetch use cases from the global Koin context, and the activate and login helpers build the
 * state most tests need: a saved activation, a new PIN and an open session.
 */
package com.m4u.ayla.recharge.service

import android.app.Application
import com.m4u.ayla.recharge.data.RechargeRepository
import com.m4u.ayla.recharge.di.ApiModule
import com.m4u.ayla.recharge.domain.di.DomainModule
import com.m4u.ayla.recharge.domain.model.Activation
import com.m4u.ayla.recharge.domain.model.Failure
import com.m4u.ayla.recharge.domain.model.ProductType
import com.m4u.ayla.recharge.domain.model.Recharge
import com.m4u.ayla.recharge.domain.model.RechargeStatus
import com.m4u.ayla.recharge.domain.model.Result
import com.m4u.ayla.recharge.domain.model.Success
import gateway.GatewayStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.time.LocalDate

/**
 * The use cases as the screens call them, through the Retrofit client and Room database that the
 * app's Koin modules build, against the gateway stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GatewayJobsTest {

    private val gateway = GatewayStandIn()

    /**
     * Looks beans up by Kotlin class with no qualifier or parameters in the context startApp
     * opened, so it only works between startApp and stopApp.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().koin.get(T::class, null, null)

    /**
     * Casts instead of matching, so a Failure fails the test with ClassCastException at the call.
     */
    private fun <T : Any> Result<T>.data(): T = (this as Success).data

    @Before
    fun startApp() {
        // Set before startKoin, so modules built afterwards can read the URL the gateway returned.
        System.setProperty("recharge.gateway.url", gateway.start())
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(listOf(ApiModule.getServicesModule(), ApiModule.getDatabaseModule(),
                ApiModule.getRepositoryModule(), DomainModule.getModule()))
        }
    }

    @After
    fun stopApp() {
        stopKoin()
        gateway.shutdown()
        // Cleared so a later test never sees the URL of a gateway that is already shut down.
        System.clearProperty("recharge.gateway.url")
    }

    private fun activate(): Activation = runBlocking {
        val activation = get<ActivationUseCase>()
        // Saved so that getActivation returns it afterwards, which activatesAndLogsInWithANewPin
        // checks through logicalNumber.
        activation.activate(gateway.issueActivationToken(), "serial-1", "POS-A").data().also {
            activation.saveActivation(it)
        }
    }

    /**
     * pin defaults to the one the recharge helper sends, so a recharge after login authorizes with
     * it.
     */
    private fun login(activation: Activation, pin: String = "135790") = runBlocking {
        val pins = get<PinUseCase>()
        // A new user has no PIN yet, which the gateway reports as httpError 404; after changePin
        // this lookup would no longer hold, so login runs once per activation.
        assertEquals(404, (pins.getPinStatus(activation.userId) as Failure).error.httpError)
        pins.changePin(activation.userId, pin).data()
        pins.createSession(activation.userId, pin).data()
    }

    @Test
    fun activatesAndLogsInWithANewPin() = runBlocking {
        val activation = activate()
        assertEquals("40010001", get<ActivationUseCase>().getActivation()!!.logicalNumber)
        // Before any PIN exists, a session must be refused.
        assertTrue(get<PinUseCase>().createSession(activation.userId, "000000") is Failure)
        login(activation)
        val balance = get<BalanceUseCase>().getBalance(activation.dmoEcNumber, activation.logicalNumber).data()
        // compareTo instead of equals so the scale of the returned BigDecimal does not matter; 0
        // means equal.
        assertEquals(0, BigDecimal("500").compareTo(balance.balanceAmount))
    }

    @Test
    fun invalidTokensBlockActivationOnTheThirdFailure() = runBlocking {
        val activation = get<ActivationUseCase>()
        assertTrue(activation.activate("000000", "serial-1", "POS-A") is Failure)
        // Three explicit increments return 2, 1 and 0; blocking stays false after the second and
        // turns true only after the third.
        assertEquals(listOf(2, 1), listOf(activation.incrementInvalidTokenAttempt(), activation.incrementInvalidTokenAttempt()))
        assertFalse(activation.isActivationBlocked())
        assertEquals(0, activation.incrementInvalidTokenAttempt())
        assertTrue(activation.isActivationBlocked())
    }

    @Test
    fun resetsAForgottenPin() = runBlocking {
        val activation = activate()
        login(activation)
        val forgot = get<ForgotPinUseCase>()
        forgot.getForgotPin(activation.userId).data()
        // The code is read from the gateway's own record and used both to verify and to reset.
        val code = gateway.lastForgotPinCode(activation.userId)
        assertTrue(forgot.verifyForgotPin(activation.userId, "0000") is Failure)
        forgot.verifyForgotPin(activation.userId, code).data()
        forgot.resetPin(activation.userId, "246802", code).data()
        // After the reset the old PIN is refused and the new one accepted.
        assertTrue(get<PinUseCase>().createSession(activation.userId, "135790") is Failure)
        get<PinUseCase>().createSession(activation.userId, "246802").data()
    }

    @Test
    fun readsInvoicesAndPortfolio() = runBlocking {
        val activation = activate()
        login(activation)
        val invoices = get<InvoiceUseCase>().getInvoices(activation.dmoEcNumber, activation.logicalNumber).data()
        assertEquals(3, invoices.size)
        val portfolio = get<PortfolioUseCase>()
            .getPortfolio(activation.dmoEcNumber, activation.logicalNumber, "11987654321", ProductType.PHONE).data()
        assertTrue(portfolio.carrierFound)
        assertEquals("TIM", portfolio.products.single().displayName)
    }

    private suspend fun recharge(activation: Activation, cents: Int): Pair<Long, Result<Recharge>> {
        val recharges = get<RechargeUseCase>()
        // The NSU comes from the use case before the request and is returned with the result, so
        // the test can save and look up the recharge under the same number.
        val nsu = recharges.getNextRechargeId()
        return nsu to recharges.createRecharge(activation.dmoEcNumber, activation.logicalNumber, "11987654321",
            cents, nsu, 1L, activation.userId, "135790")
    }

    @Test
    fun confirmsOrUndoesPendingRechargesAndReportsThem() = runBlocking {
        val activation = activate()
        login(activation)
        val recharges = get<RechargeUseCase>()
        // Amounts are in cents: 2000 is the 20.00 that takes the balance from 500 to 480 and shows
        // as value 20.0 in the report.
        val (confirmed, authorized) = recharge(activation, 2000)
        // Saved under its NSU as PENDING_CONFIRMATION, as if the confirmation never ran, so
        // updateRechargeStatus has something to confirm.
        recharges.saveRecharge(authorized.data().copy(terminalNsu = confirmed, status = RechargeStatus.PENDING_CONFIRMATION))
        // Makes the next authorize request fail with status 500, so the 1000-cent recharge returns
        // Failure and is saved as PENDING_UNDO by hand.
        gateway.failNextAuthorize(500)
        val (undone, lost) = recharge(activation, 1000)
        assertTrue(lost is Failure)
        recharges.saveRecharge(Recharge(terminalNsu = undone, status = RechargeStatus.PENDING_UNDO))

        // The undo pass runs before confirmation; after both, the gateway must show CONFIRMED and
        // UNDONE for the two NSUs and no PENDING_CONFIRMATION row may be left.
        recharges.updateRechargeStatus(activation.dmoEcNumber, activation.logicalNumber, RechargeStatus.PENDING_UNDO)
        recharges.updateRechargeStatus(activation.dmoEcNumber, activation.logicalNumber, RechargeStatus.PENDING_CONFIRMATION)
        assertEquals("CONFIRMED", gateway.rechargeStatus(confirmed))
        assertEquals("UNDONE", gateway.rechargeStatus(undone))
        assertTrue(get<RechargeRepository>().getRechargesByStatus(RechargeStatus.PENDING_CONFIRMATION).isEmpty())

        val balance = get<BalanceUseCase>().getBalance(activation.dmoEcNumber, activation.logicalNumber).data()
        // 500 minus the confirmed 20.00 is 480; the undone 10.00 must not be charged.
        assertEquals(0, BigDecimal("480").compareTo(balance.balanceAmount))
        val today = LocalDate.now().toString()
        val report = get<TransactionUseCase>()
            .getTransactions(activation.dmoEcNumber, activation.logicalNumber, ProductType.ALL, today, today, 0, 10).data()
        // Only the confirmed recharge counts, so the total is 1 and its value is 20.0.
        assertEquals(1, report.meta.total)
        assertEquals(20.0, report.data.single().value, 0.001)
    }

    @Test
    fun keepsAPendingRechargeWhenTheGatewayRefusesIt() = runBlocking {
        val activation = activate()
        login(activation)
        val recharges = get<RechargeUseCase>()
        // This NSU was never sent to the gateway, so confirmation is refused and the local row
        // must remain PENDING_CONFIRMATION.
        recharges.saveRecharge(Recharge(terminalNsu = recharges.getNextRechargeId(), status = RechargeStatus.PENDING_CONFIRMATION))
        recharges.updateRechargeStatus(activation.dmoEcNumber, activation.logicalNumber, RechargeStatus.PENDING_CONFIRMATION)
        assertEquals(1, get<RechargeRepository>().getRechargesByStatus(RechargeStatus.PENDING_CONFIRMATION).size)
    }
}
