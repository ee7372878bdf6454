/*
 * Drives the transaction report screen end to end. Recharges are first authorized, saved and
 * handed on for confirmation through the app's own RechargeUseCase, and only then is Home started,
 * so the report loads with them. The tests then check totals, paging past ten rows, the product
 * tabs, dropdown periods, custom date ranges, receipts, and rebuilding the activity. Helpers find
 * the report fragment, then the pager's TransactionFragment for a product once its RecyclerView
 * has an adapter. Others read row texts, or pick periods and dates by calling the same listeners a
 * user's taps reach.
 */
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
import com.m4u.ayla.recharge.ui.AppDriver.waitForFragment
import com.m4u.ayla.recharge.ui.home.HomeActivity
import com.m4u.ayla.recharge.domain.model.ProductType
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.m4u.ayla.recharge.format.formatDate
import com.m4u.ayla.recharge.format.formatIsoDate
import com.m4u.ayla.recharge.ui.AppDriver.clickRow
import com.m4u.ayla.recharge.ui.AppDriver.errorDialogText
import com.m4u.ayla.recharge.ui.AppDriver.idle
import com.m4u.ayla.recharge.ui.transaction.entertainment.EntertainmentTransactionDetailFragment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Robolectric
import com.squareup.picasso.PicassoProvider
import java.util.Calendar
import java.util.Date
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransactionReportTest : AppTest() {

    /** [count] recharges (phone R$ 10 by default), authorized and confirmed through the app's use cases; their NSUs. */
    private fun confirmedRecharges(activation: Activation, count: Int, target: String = "11987654321",
                                   cents: Int = 1000, productId: Long = 1L) = runBlocking {
        // runBlocking lets each suspend call of the use case finish before the helper returns its
        // list of NSUs.
        val recharges = get<RechargeUseCase>()
        val rechargeNsus = (1..count).map {
            // Each recharge takes a fresh NSU from the use case. The same NSU goes to
            // createRecharge and into the saved copy as terminalNsu, so the stored row and the
            // authorize request carry the same number.
            val nsu = recharges.getNextRechargeId()
            // The cast to Success makes a refused authorization fail right here with a
            // ClassCastException, not later as a wrong row count.
            val authorized = recharges.createRecharge(activation.dmoEcNumber, activation.logicalNumber, target,
                cents, nsu, productId, activation.userId, PIN) as Success
            // Each authorized recharge is saved as PENDING_CONFIRMATION, the status that the
            // single updateRechargeStatus call after the loop names for this terminal.
            recharges.saveRecharge(authorized.data.copy(terminalNsu = nsu, status = RechargeStatus.PENDING_CONFIRMATION))
            // Returns the NSU from the authorization answer as text. The receipt test compares it
            // with the nsu field shown on screen.
            authorized.data.rechargeNsu.toString()
        }
        // Called once after the loop rather than per recharge, so all the saved recharges of this
        // terminal are handled in one call.
        recharges.updateRechargeStatus(activation.dmoEcNumber, activation.logicalNumber, RechargeStatus.PENDING_CONFIRMATION)
        rechargeNsus
    }

    @Test
    fun listsTheConfirmedRechargesWithTheirTotalAndPagesPastTen() {
        val activation = activateAndLogIn(gateway)
        // Eleven recharges at the default R$ 10 make a R$ 110 total, which is one row more than a
        // first page of ten.
        confirmedRecharges(activation, 11)
        val home = startHome()
        click(home, R.id.transaction_navigation)
        // list is a lambda, so each check looks up the RecyclerView in Home again instead of
        // keeping one instance.
        val list = { home.findViewById<RecyclerView>(R.id.transactions_list)!! }
        waitUntil("first page") { list().adapter?.itemCount == 10 }
        assertEquals(110.0.formatCurrency(), text(home, R.id.value_text))
        // Scrolling to index 9 reaches the last row of the first page. The wait then requires the
        // one remaining recharge to be added, for 11 rows.
        list().scrollToPosition(9)
        waitUntil("second page") { list().adapter?.itemCount == 11 }
    }

    private fun openReport(home: HomeActivity): TransactionHomeFragment {
        click(home, R.id.transaction_navigation)
        return waitForFragment(home, TransactionHomeFragment::class.java, R.id.nav_host_fragments)
    }

    /** The pager's page for [product], once its list has loaded. */
    private fun pageFragment(report: TransactionHomeFragment, product: ProductType): TransactionFragment {
        // find is run again on every check. single requires exactly one TransactionFragment with
        // this product argument and a created view: a fragment with no view is skipped, but two
        // with views would fail.
        val find = {
            report.childFragmentManager.fragments.filterIsInstance<TransactionFragment>()
                .single { it.requireArguments().getSerializable("product") == product && it.view != null }
        }
        // A page counts as loaded once its list has an adapter. The fragment is looked up again
        // afterwards rather than reused from inside the wait.
        waitUntil("$product page") { find().requireView().findViewById<RecyclerView>(R.id.transactions_list)!!.adapter != null }
        return find()
    }

    private fun page(report: TransactionHomeFragment, product: ProductType): RecyclerView =
        pageFragment(report, product).requireView().findViewById<RecyclerView>(R.id.transactions_list)!!

    /**
     * Texts are read through view holders, so only rows that are laid out can be read. Under
     * RecyclerView, a row that is not laid out gives a null holder and fails the !! check.
     */
    private fun targets(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map {
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.phone_text)!!.text.toString()
    }

    @Test
    fun thePhoneAndTvTabsListOnlyTheirProductsRecharges() {
        val activation = activateAndLogIn(gateway)
        confirmedRecharges(activation, 2)
        // The third recharge is R$ 19,90 for product 20 with an 11-digit target. The ALL page must
        // hold 3 rows, and the TV tab only this one, shown in CPF form as 529.982.247-25, while
        // the phone rows show (11) 98765-4321.
        confirmedRecharges(activation, 1, target = "52998224725", cents = 1990, productId = 20L)
        val home = startHome()
        val report = openReport(home)
        assertEquals(3, page(report, ProductType.ALL).adapter!!.itemCount)
        val tabs = report.requireView().findViewById<TabLayout>(R.id.tab_layout)!!
        // A tab is selected before each page lookup, so that product's page exists by the time
        // pageFragment looks for it.
        tabs.getTabAt(1)!!.select()
        assertEquals(listOf("(11) 98765-4321", "(11) 98765-4321"), targets(page(report, ProductType.PHONE)))
        tabs.getTabAt(2)!!.select()
        assertEquals(listOf("529.982.247-25"), targets(page(report, ProductType.TV)))
    }

    private fun periodText(report: TransactionHomeFragment) =
        report.requireView().findViewById<AutoCompleteTextView>(R.id.period_text)!!

    /** Picks [position] in the period dropdown as a user would. */
    private fun choosePeriod(report: TransactionHomeFragment, position: Int) {
        val field = periodText(report)
        // Passing false as the filter flag puts the item's text in the field without running the
        // dropdown's filtering.
        field.setText(field.adapter.getItem(position).toString(), false)
        // setText never fires the item click listener, so the listener is called by hand with the
        // position as its id and a null parent view. idle then lets the new period take effect.
        field.onItemClickListener.onItemClick(null, field, position, position.toLong())
        idle()
    }

    /**
     * The local calendar date shifted by plusDays. For example, today(-7) is the start date that
     * the "Últimos 7 dias" choice is checked against.
     */
    private fun today(plusDays: Int = 0): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, plusDays) }.time

    @Test
    fun aPeriodFromTheDropdownIsWhatThePagesAskFor() {
        confirmedRecharges(activateAndLogIn(gateway), 1)
        val report = openReport(startHome())
        page(report, ProductType.ALL)
        // Position 1 must be the last seven days. The field text and the ALL page's from argument
        // below confirm it.
        choosePeriod(report, 1)
        assertEquals("Últimos 7 dias", periodText(report).text.toString())
        val all = pageFragment(report, ProductType.ALL)
        // The period reaches the page as an ISO date in its arguments. If today is the 15th of a
        // month, the expected from is the 8th.
        assertEquals(today(-7).formatIsoDate(), all.requireArguments().getString("from"))
        assertEquals(1, page(report, ProductType.ALL).adapter!!.itemCount)
    }

    /** Picks [date] in the DatePickerDialog that tapping [field] of the range dialog opens. */
    private fun pickDate(range: DateRangeDialog, field: Int, date: Date) {
        click(range, field)
        // Clicking the field must show a DatePickerDialog, taken as Robolectric's latest dialog.
        // The cast fails if any other dialog was shown last.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val day = Calendar.getInstance().apply { time = date }
        // Calendar.MONTH counts from zero, as DatePickerDialog.updateDate does, so the three
        // values pass straight through.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        // Pressing the positive button delivers the picked date the same way a user's OK would.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun aCustomRangeEndingBeforeItsStartIsRefusedAndTodayAloneIsAccepted() {
        confirmedRecharges(activateAndLogIn(gateway), 1)
        val home = startHome()
        val report = openReport(home)
        // Position 5 opens the custom range dialog. It is found among Home's own fragments, not
        // among the report's children.
        choosePeriod(report, 5)
        val range = home.supportFragmentManager.fragments.filterIsInstance<DateRangeDialog>().single()
        // Tomorrow is set as the first date and the end is left as it was. Confirming must then be
        // refused with the error_date_between title.
        pickDate(range, R.id.first_date_text, today(1))
        click(range, R.id.yes_button)
        waitUntil("error dialog") { errorDialogText() != null }
        assertEquals(home.getString(R.string.error_date_between_title), errorDialogText(R.id.title_text))
        // The error dialog is closed, and the same range dialog is reused for the second attempt.
        ShadowDialog.getLatestDialog().dismiss()
        pickDate(range, R.id.first_date_text, today())
        click(range, R.id.yes_button)
        // A one-day range is shown as "date a date", with today's formatDate on both sides. It
        // must still list the single recharge made today.
        assertEquals("${today().formatDate()} a ${today().formatDate()}", periodText(report).text.toString())
        assertEquals(1, page(report, ProductType.ALL).adapter!!.itemCount)
    }

    @Test
    fun tappingARowOpensItsReceiptPhoneOrEntertainment() {
        val activation = activateAndLogIn(gateway)
        // The R$ 10 phone recharge is made first and the R$ 15 product 101 second. In the list the
        // gift is therefore row 0 and the phone row 1, matching the rows clicked below.
        val phoneNsu = confirmedRecharges(activation, 1).single()
        val giftNsu = confirmedRecharges(activation, 1, cents = 1500, productId = 101L).single()
        // Robolectric creates no manifest providers by itself; Picasso draws the entertainment row's image
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.m4u.ayla.recharge.com.squareup.picasso")
        val home = startHome()
        page(openReport(home), ProductType.ALL)
        clickRow(home, R.id.transactions_list, 1)
        val phone = waitForFragment(home, TransactionDetailFragment::class.java, R.id.nav_host_fragments).requireView()
        assertEquals("(11) 98765-4321", phone.findViewById<TextView>(R.id.target_text)!!.text.toString())
        assertEquals(home.getString(R.string.transaction_detatail_recharge_type_phone), phone.findViewById<TextView>(R.id.service_text)!!.text.toString())
        assertEquals(phoneNsu, phone.findViewById<TextView>(R.id.nsu_text)!!.text.toString())
        assertEquals("TIM", phone.findViewById<TextView>(R.id.carrier)!!.text.toString())
        assertEquals(10.0.formatCurrency(), phone.findViewById<TextView>(R.id.value_text)!!.text.toString())
        // Back returns to the report fragment, and its list is clicked again for the other row.
        home.onBackPressed()
        waitForFragment(home, TransactionHomeFragment::class.java, R.id.nav_host_fragments)
        clickRow(home, R.id.transactions_list, 0)
        val gift = waitForFragment(home, EntertainmentTransactionDetailFragment::class.java, R.id.nav_host_fragments).requireView()
        assertEquals("Google Play", gift.findViewById<TextView>(R.id.product_entertainment)!!.text.toString())
        assertEquals(giftNsu, gift.findViewById<TextView>(R.id.nsu_text_entertainment)!!.text.toString())
        assertEquals(15.0.formatCurrency(), gift.findViewById<TextView>(R.id.value_text_entertainment)!!.text.toString())
    }

    @Test
    fun aCustomRangesPageStillListsItsRechargesAfterAReceipt() {
        confirmedRecharges(activateAndLogIn(gateway), 2)
        val home = startHome()
        val report = openReport(home)
        choosePeriod(report, 5)
        // The range dialog is confirmed without picking any dates, so its initial range must
        // already cover today's two recharges.
        click(home.supportFragmentManager.fragments.filterIsInstance<DateRangeDialog>().single(), R.id.yes_button)
        assertEquals(2, page(report, ProductType.ALL).adapter!!.itemCount)
        clickRow(home, R.id.transactions_list, 0)
        waitForFragment(home, TransactionDetailFragment::class.java, R.id.nav_host_fragments)
        home.onBackPressed()
        waitForFragment(home, TransactionHomeFragment::class.java, R.id.nav_host_fragments)
        home.supportFragmentManager.fragments.filterIsInstance<DateRangeDialog>().forEach { it.dismiss() } // the user closes the range shown again
        idle()
        // After returning from the receipt, the custom-range page must still list both rows, with
        // a total of R$ 20 from 2 × R$ 10.
        assertEquals(2, page(report, ProductType.ALL).adapter!!.itemCount)
        assertEquals(20.0.formatCurrency(), text(home, R.id.value_text))
    }

    @Test
    fun theReportOutlivesTheScreenBeingMadeAgainWithTheRangeDialogOpen() {
        confirmedRecharges(activateAndLogIn(gateway), 1)
        // The controller is kept so recreate can destroy and rebuild HomeActivity while the range
        // dialog opened by position 5 is still showing.
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        choosePeriod(openReport(screen.get()), 5)
        screen.recreate()
        // screen.get() is read inside the wait because recreate replaces the activity instance.
        // The rebuilt report must come back with its single recharge.
        waitUntil("the report again") { screen.get().findViewById<RecyclerView>(R.id.transactions_list)?.adapter?.itemCount == 1 }
    }
}
