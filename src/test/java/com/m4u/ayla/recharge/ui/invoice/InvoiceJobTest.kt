/*
 * Checks the invoices tab of the home screen against the gateway's data and the adapter's status
 * rules. invoicesTab starts home, selects the invoices item in the bottom navigation and idles so
 * the nav host can show the fragment. The first test reads the three rows' status labels. It taps
 * the paid row for a dialog and the open row for a detail with a barcode and a line copied to the
 * clipboard. The second test expects the empty fragment for a terminal without invoices. The third
 * binds the adapter directly with dates relative to today.
 */
package com.m4u.ayla.recharge.ui.invoice

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.domain.model.Invoice
import com.m4u.ayla.recharge.ui.AppDriver.activate
import com.m4u.ayla.recharge.ui.AppDriver.activateAndLogIn
import com.m4u.ayla.recharge.ui.AppDriver.click
import com.m4u.ayla.recharge.ui.AppDriver.clickRow
import com.m4u.ayla.recharge.ui.AppDriver.dismissErrorDialog
import com.m4u.ayla.recharge.ui.AppDriver.errorDialogText
import com.m4u.ayla.recharge.ui.AppDriver.idle
import com.m4u.ayla.recharge.ui.AppDriver.logIn
import com.m4u.ayla.recharge.ui.AppDriver.waitForFragment
import com.m4u.ayla.recharge.ui.AppDriver.startHome
import com.m4u.ayla.recharge.ui.AppDriver.waitUntil
import com.m4u.ayla.recharge.ui.AppTest
import com.m4u.ayla.recharge.ui.home.HomeActivity
import com.m4u.ayla.recharge.ui.invoice.adapter.InvoiceAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.Date

/** Job 10: the invoices tab: list with statuses, paid dialog, detail with barcode and copy, empty state. */
@RunWith(RobolectricTestRunner::class)
class InvoiceJobTest : AppTest() {
    /**
     * Application context, used for the clipboard service and to theme the adapter's parent view.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun invoicesTab(): HomeActivity {
        val home = startHome()
        // Setting selectedItemId acts like a tap on the invoices item.
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.invoice
        idle()
        return home
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows not laid out, so callers must first
     * wait until every position has a holder.
     */
    private fun statusTexts(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.status_text)!!.text.toString()
    }

    @Test
    fun listsInvoicesShowsThePaidDialogAndOpensTheDetailWithBarcodeAndCopy() {
        activateAndLogIn(gateway)
        val home = invoicesTab()
        val invoices = waitForFragment(home, InvoicesFragment::class.java, R.id.nav_host_fragments)
        val list = invoices.requireView().findViewById<RecyclerView>(R.id.invoice_list)!!
        // Waits for both the count and a laid-out holder at the last position, 2, since
        // statusTexts dereferences every holder.
        waitUntil("the invoices") { list.adapter?.itemCount == 3 && list.findViewHolderForAdapterPosition(2) != null }
        val texts = statusTexts(list)
        // Order follows the gateway's list: paid, expired, open.
        assertEquals(listOf("Pago", "Vencido", "Em aberto"), texts)

        // The row index is looked up by label, so the click follows the status rather than a fixed
        // position.
        clickRow(home, R.id.invoice_list, texts.indexOf("Pago"))
        // A paid invoice opens a dialog instead of the detail.
        assertNotNull(errorDialogText())
        dismissErrorDialog()

        clickRow(home, R.id.invoice_list, texts.indexOf("Em aberto"))
        val detail = waitForFragment(home, InvoiceDetailFragment::class.java, R.id.nav_host_fragments)
        val barcode = detail.requireView().findViewById<ImageView>(R.id.barcode_image)!!.drawable
        // A BitmapDrawable with a positive width shows that a barcode bitmap was rendered.
        assertTrue(barcode is BitmapDrawable && barcode.bitmap.width > 0)
        val line = detail.requireView().findViewById<TextView>(R.id.digitable_line_text)!!.text.toString()
        assertTrue(line.isNotBlank())
        // Tapping the copy text must put the same digitable line on the system clipboard as its
        // first item.
        click(detail, R.id.clipboard_text)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(line, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aTerminalWithoutInvoicesShowsTheEmptyScreen() {
        val activation = activate(gateway, "40010002")
        logIn(activation.userId, "246810", createPin = false)
        // The empty fragment must take the list's place in the nav host for this terminal.
        waitForFragment(invoicesTab(), EmptyInvoiceFragment::class.java, R.id.nav_host_fragments)
    }

    @Test
    fun statusIsPaidWithAPaymentDateElseExpiredAfterTheDueDayElseOpen() {
        // Today shifted by offset days, so the cases do not depend on the day the test runs.
        fun day(offset: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }.time
        // Only the payment and the expiration vary; every other date argument reuses the
        // expiration.
        fun invoice(expiration: Date, payment: Date?) =
            Invoice(1, "line", "code", payment, expiration, expiration, expiration, expiration, 1.0, 1.0, 1.0, null)
        // Worked cases: due in 5 days but paid yesterday is paid; due yesterday and unpaid is
        // expired; due today and unpaid is still open, so expiry starts only after the due day;
        // due in 3 days and unpaid is open.
        val invoices = listOf(invoice(day(5), day(-1)), invoice(day(-1), null), invoice(day(0), null), invoice(day(3), null))
        val adapter = InvoiceAdapter(invoices) { }
        // A themed parent lets the adapter inflate its row layout outside any activity.
        val parent = FrameLayout(android.view.ContextThemeWrapper(app, R.style.AppTheme))
        val texts = invoices.indices.map {
            // Each position gets a fresh holder bound directly, with no RecyclerView involved.
            adapter.onCreateViewHolder(parent, 0).also { holder -> adapter.onBindViewHolder(holder, it) }.statusText.text.toString()
        }
        assertEquals(listOf("Pago", "Vencido", "Em aberto", "Em aberto"), texts)
    }
}
