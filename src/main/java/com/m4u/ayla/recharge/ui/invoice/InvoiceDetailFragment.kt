/*
 * Shows one invoice passed in through fragment arguments: an ITF barcode drawn from "barcode", the
 * "digitableLine" text with a tap-to-copy control, and a screen-view analytics event carrying
 * "amount" and "status". Each argument is read on its own, so a missing barcode or line just
 * leaves that view unset. While attached to a HomeView host the fragment hides the bottom
 * navigation and locks landscape, and it restores both on detach.
 */
package com.m4u.ayla.recharge.ui.invoice

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.domain.model.InvoiceStatus
import com.m4u.ayla.recharge.format.truncateToDay
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents
import com.m4u.ayla.recharge.ui.base.BaseFragment
import com.m4u.ayla.recharge.ui.home.HomeView
import java.util.Calendar

class InvoiceDetailFragment : BaseFragment() {

    private lateinit var listener: HomeView

    private val today = Calendar.getInstance().truncateToDay().apply {
        add(Calendar.DAY_OF_YEAR, 0)
    }.time

    /**
     * The bottom navigation is hidden and the screen is held in landscape only when the host
     * implements HomeView. onDetach reverses both through listener, when it was set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeView) {
            listener = context
            listener.hideBottomNavigation()
            listener.lockLandscape()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_invoice_detail, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The layout's toolbar becomes the activity's support action bar with an up arrow, and
        // pressing it pops this destination from the navigation stack.
        activity?.let {
            val activity = it as? AppCompatActivity
            val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
            activity?.setSupportActionBar(toolbar)
            activity?.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        val arguments = arguments
        arguments?.getString("barcode")?.let {
            val imageView: ImageView = requireView().findViewById(R.id.barcode_image)
            // Height 1 asks the writer for a single row of bars, and the width comes from the
            // ImageView; ITF encodes only digits and needs an even count of them, so other input
            // makes encode throw.
            val bitMatrix =
                MultiFormatWriter().encode(it, BarcodeFormat.ITF, imageView.width, 1, null)
            val width = bitMatrix.width
            val height = bitMatrix.height
            // Render the matrix row by row into black and white pixels
            val pixels = IntArray(width * height)
            // Fills the array row-major at index y * width + x, which matches the stride of width
            // passed to setPixels below.
            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            imageView.setImageBitmap(bitmap)
        }

        arguments?.getString("digitableLine")?.let {
            val textView: TextView = requireView().findViewById(R.id.digitable_line_text)
            val clipboardText: TextView = requireView().findViewById(R.id.clipboard_text)
            textView.text = it

            // The copied text is the digitable line captured from the outer let, stored under the
            // clip label "barcode", followed by a short confirmation toast.
            clipboardText.setOnClickListener { _ ->
                context?.let { ctx ->
                    val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("barcode", it)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(ctx, ctx.getString(R.string.invoice_copy_barcode), Toast.LENGTH_SHORT).show()
                }
            }
        }

        arguments?.let {
            // A missing amount reads as 0.0, while status must be present and match an
            // InvoiceStatus constant name exactly: a missing one throws at !! and an unknown one
            // makes valueOf throw.
            val amount = it.getDouble("amount")
            val status = InvoiceStatus.valueOf(it.getString("status")!!)
            // The status is sent as its constant name in lowercase.
            logEvent(
                AnalyticsEvents.EventCategory.SCREEN,
                AnalyticsEvents.EventAction.VIEW,
                AnalyticsEvents.EventLabel.BOLETO,
                amount,
                status.name.toLowerCase()
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (::listener.isInitialized) {
            listener.showBottomNavigation()
            listener.lockPortrait()
        }
    }
}
