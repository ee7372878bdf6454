/*
 * Collects the customer phone number for a chosen entertainment product and passes it on to the
 * confirmation screen. The product and value come from the fragment arguments. A NumericKeyboard
 * bound to PhoneKeypadListener feeds the phone field, whose PhoneNumberTextWatcher formats the
 * input. The confirm button starts disabled and is re-enabled in onResume when the field has text.
 * onNextClick strips spaces and navigates only at exactly phoneLength characters, sending product,
 * value and phone under the keys the confirmation screen reads.
 */
package com.m4u.ayla.recharge.ui.recharge.entertainment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.core.Loggable
import com.m4u.ayla.recharge.domain.model.Product
import com.m4u.ayla.recharge.domain.model.ProductValue
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents
import com.m4u.ayla.recharge.ui.base.BaseFragment
import com.m4u.ayla.recharge.ui.home.HomeView
import com.m4u.ayla.recharge.ui.input.NumericKeyboard
import com.m4u.ayla.recharge.ui.recharge.mask.PhoneNumberTextWatcher
import java.lang.ref.WeakReference
import java.util.Locale

class PhoneEntertainmentFragment : BaseFragment(), Loggable {
    /**
     * Set only when the host activity is a HomeView; it stays uninitialized otherwise.
     */
    private lateinit var listener: HomeView
    private lateinit var product: Product
    private lateinit var productValue: ProductValue
    /**
     * Compared after spaces are removed, so any other mask characters still count toward the 14.
     */
    private val phoneLength = 14

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With any other host the bottom navigation is left as it is.
        if (context is HomeView) {
            listener = context
            listener.hideBottomNavigation()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStatusBar(ResourcesCompat.getColor(resources, R.color.blue_main, null), true)
        return inflater.inflate(R.layout.fragment_phone_entertainment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // There is no !! here, but a missing key still throws, because null cannot be cast to
            // the non-null Product.
            product = it.getSerializable("selected_product_key") as Product
            productValue = it.getSerializable("selected_product_value_key") as ProductValue
        }
        // Starts disabled; onResume enables it once the field holds text.
        requireView().findViewById<Button>(R.id.confirm_button).isEnabled = false
        // activity!! throws if the fragment is detached, which does not happen while onViewCreated
        // runs.
        requireView().findViewById<NumericKeyboard>(R.id.keyboard).bind(
            activity!!,
            PhoneKeypadListener(this)
        )
        activity?.let {
            val setUpToolbar = { (activity as? AppCompatActivity)?.setSupportActionBar(requireView().findViewById(R.id.toolbar)) }
            val setUpActionBar = {
                setUpToolbar()
                (activity as? AppCompatActivity)?.supportActionBar?.let {
                    it.setDisplayHomeAsUpEnabled(true)
                    it.setDisplayShowHomeEnabled(true)
                }
            }
            val setUpNavigation ={
                setUpActionBar()
                requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackClick(it) }
            }
            // Reads the product again from arguments under the same key rather than using the
            // product field.
            val showTitle = {
                arguments?.let {
                    val selectedProduct = it.getSerializable("selected_product_key") as Product
                    requireView().findViewById<TextView>(R.id.title).text = getString(R.string.phone_entertainment_fragment_title,
                    selectedProduct.displayName.lowercase(Locale.getDefault()).replaceFirstChar { char -> char.uppercase() }
                    )
                }
            }

            setUpNavigation()
            showTitle()
        }
        // The confirm button is fetched as a TextView, which is enough to set a click listener.
        requireView().findViewById<TextView>(R.id.confirm_button).let {
            requireView().findViewById<TextInputEditText>(R.id.phone_text)
                .addTextChangedListener(PhoneNumberTextWatcher(WeakReference(requireView().findViewById<EditText>(R.id.phone_text))))
            it.setOnClickListener { onNextClick(it) }
        }
        logEvent(AnalyticsEvents.EventCategory.SCREEN, AnalyticsEvents.EventAction.VIEW, AnalyticsEvents.EventLabel.TELEFONE)
    }

    override fun onResume() { super.onResume()
        // Any non-empty text enables the button, even when it is shorter than phoneLength; the
        // exact length is checked only in onNextClick.
        requireView().findViewById<Button>(R.id.confirm_button).isEnabled = requireView().findViewById<TextInputEditText>(R.id.phone_text).text.toString().isNotEmpty()
    }

    private fun onNextClick(view: View) {
        // A formatted value of 16 characters with two spaces becomes 14 characters and passes the
        // check.
        val phone = requireView().findViewById<TextInputEditText>(R.id.phone_text).text.toString().replace(" ","")
        // Any other length silently does nothing, with no message to the user.
        if (phone.length == phoneLength)
            // These keys must match the ones ConfirmationEntertainmentFragment reads, because a
            // missing one throws there.
            findNavController().navigate(R.id.action_phoneEntertainmentFragment_to_detailEntertainmentFragment,
                bundleOf(
                    "selected_product_value_key" to productValue,
                    "selected_product_key" to product,
                    "phone_key" to phone
                )
            )
    }
    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }
}
