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
import com.m4u.ayla.recharge.ui.UiDriver
import com.m4u.ayla.recharge.ui.home.HomeActivity
import com.m4u.ayla.recharge.ui.invoice.adapter.InvoiceAdapter
import gateway.GatewayStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.Date

/** Job 10: the invoices tab: list with statuses, paid dialog, detail with barcode and copy, empty state. */
@RunWith(RobolectricTestRunner::class)
class InvoiceJobTest {

    private val gateway = GatewayStandIn().also { System.setProperty("recharge.gateway.url", it.start()) }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
        gateway.shutdown()
        System.clearProperty("recharge.gateway.url")
    }

    private fun invoicesTab(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.invoice
        UiDriver.idle()
        return home
    }

    private fun statusTexts(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.status_text)!!.text.toString()
    }

    @Test
    fun listsInvoicesShowsThePaidDialogAndOpensTheDetailWithBarcodeAndCopy() {
        val activation = UiDriver.activate(gateway)
        UiDriver.login(activation.userId, "135790", create = true)
        val home = invoicesTab()
        val invoices = UiDriver.await(home, InvoicesFragment::class.java, R.id.nav_host_fragments)
        val list = invoices.requireView().findViewById<RecyclerView>(R.id.invoice_list)!!
        UiDriver.waitUntil("the invoices") { list.adapter?.itemCount == 3 && list.findViewHolderForAdapterPosition(2) != null }
        val texts = statusTexts(list)
        assertEquals(listOf("Pago", "Vencido", "Em aberto"), texts)

        list.findViewHolderForAdapterPosition(texts.indexOf("Pago"))!!.itemView.performClick()
        UiDriver.idle()
        assertNotNull(UiDriver.dialogMessage())
        UiDriver.dismissDialog()

        list.findViewHolderForAdapterPosition(texts.indexOf("Em aberto"))!!.itemView.performClick()
        val detail = UiDriver.await(home, InvoiceDetailFragment::class.java, R.id.nav_host_fragments)
        val barcode = detail.requireView().findViewById<ImageView>(R.id.barcode_image)!!.drawable
        assertTrue(barcode is BitmapDrawable && barcode.bitmap.width > 0)
        val line = detail.requireView().findViewById<TextView>(R.id.digitable_line_text)!!.text.toString()
        assertTrue(line.isNotBlank())
        UiDriver.click(detail, R.id.clipboard_text)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(line, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aTerminalWithoutInvoicesShowsTheEmptyScreen() {
        val activation = UiDriver.activate(gateway, "40010002")
        UiDriver.login(activation.userId, "246810", create = false)
        UiDriver.await(invoicesTab(), EmptyInvoiceFragment::class.java, R.id.nav_host_fragments)
    }

    @Test
    fun statusIsPaidWithAPaymentDateElseExpiredAfterTheDueDayElseOpen() {
        fun day(offset: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }.time
        fun invoice(expiration: Date, payment: Date?) =
            Invoice(1, "line", "code", payment, expiration, expiration, expiration, expiration, 1.0, 1.0, 1.0, null)
        val invoices = listOf(invoice(day(5), day(-1)), invoice(day(-1), null), invoice(day(0), null), invoice(day(3), null))
        val adapter = InvoiceAdapter(invoices) { }
        val parent = FrameLayout(android.view.ContextThemeWrapper(app, R.style.AppTheme))
        val texts = invoices.indices.map {
            adapter.onCreateViewHolder(parent, 0).also { holder -> adapter.onBindViewHolder(holder, it) }.statusText.text.toString()
        }
        assertEquals(listOf("Pago", "Vencido", "Em aberto", "Em aberto"), texts)
    }
}
