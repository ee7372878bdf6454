/*
 * Shows the confirmation screen for an entertainment recharge and starts the recharge once a PIN
 * is entered. onViewCreated reads the product, value and phone from the fragment arguments, copies
 * them into the activity-shared RechargeViewModel, fills three labels and wires the toolbar and
 * buttons. Confirm asks for a PIN, then calls setPin and recharge on the view model. The view
 * model answers through two streams: rechargeInProgress drives navigation to the success screen,
 * and error events go to ConfirmationErrorHandler.
 */
package com.m4u.ayla.recharge.ui.recharge.entertainment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.domain.model.Product
import com.m4u.ayla.recharge.domain.model.ProductValue
import com.m4u.ayla.recharge.format.LiveDataExtensions
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents
import com.m4u.ayla.recharge.ui.base.BaseFragment
import com.m4u.ayla.recharge.ui.recharge.RechargeViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Locale

class ConfirmationEntertainmentFragment : BaseFragment() {
    /**
     * sharedViewModel gives the activity-scoped instance, so this screen's values reach the same
     * view model other fragments of the activity use.
     */
    private val viewModel: RechargeViewModel by sharedViewModel()
    private lateinit var product: Product
    private lateinit var productValue: ProductValue
    private lateinit var phone: String
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing key throws at the !! here; if arguments is null the whole block is skipped
            // and product.code below throws UninitializedPropertyAccessException.
            product = it.getSerializable("selected_product_key")!! as Product
            productValue = it.getSerializable("selected_product_value_key")!! as ProductValue
            phone = it.getString("phone_key")!!
        }
        // These setters run on view creation, so the view model already holds code, name, phone
        // and amount before any confirm click can call recharge.
        viewModel.setProductCode(product.code)
        viewModel.setProductName(product.displayName)
        viewModel.setPhone(phone)
        viewModel.setAmount(productValue.value)
        activity?.let {
            // The three lambdas chain: setUpNavigation runs setUpActionBar, which runs
            // setUpToolbar. The toolbar becomes the action bar before its navigation listener is set.
            val setUpToolbar = {
                ( activity as? AppCompatActivity)?.setSupportActionBar(requireView().findViewById(R.id.toolbar))
            }
            val setUpActionBar = {
                setUpToolbar()
                ( activity as? AppCompatActivity)?.supportActionBar?.let {
                    it.setDisplayHomeAsUpEnabled(true)
                    it.setDisplayShowHomeEnabled(true)
                }
            }
            val setUpNavigation = {
                setUpActionBar()
                requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { navigateBack(it) }
            }
            setUpNavigation()
        }
        requireView().findViewById<TextView>(R.id.service).let { serviceTextView ->
           serviceTextView.text = product.displayName.lowercase(Locale.getDefault()).replaceFirstChar { it.uppercase() }
        }
        requireView().findViewById<TextView>(R.id.amount).let { amountTextView ->
            amountTextView.text = productValue.displayName
        }
        requireView().findViewById<TextView>(R.id.phoneClient).let { phoneClientTextView ->
            phoneClientTextView.text = phone
        }
        requireView().findViewById<MaterialButton>(R.id.cancel_button).setOnClickListener { navigateToHome(it) }
        requireView().findViewById<MaterialButton>(R.id.confirm_button).setOnClickListener { onConfirmClick(it) }
        // Observation is bound to the view lifecycle, so it stops when the view is destroyed.
        LiveDataExtensions.observeEvent(viewModel.errorEvents, viewLifecycleOwner, ConfirmationErrorHandler(this))
        viewModel.rechargeInProgress.observe(viewLifecycleOwner) { navigateToSuccess(it) }
        logEvent(AnalyticsEvents.EventCategory.SCREEN, AnalyticsEvents.EventAction.VIEW, AnalyticsEvents.EventLabel.CONFIRMACAO_RECARGA, product.displayName)
    }
    private fun navigateToHome(view: View) {
        // Pops every destination above recharge_home and keeps recharge_home itself, since
        // inclusive is false.
        findNavController().popBackStack(R.id.recharge_home, false)
    }
    private fun navigateToSuccess(inProgress: Boolean) {
        // Only true hides the loading indicator shown by onConfirmClick and moves on; false leaves
        // the screen and the loading state unchanged.
        if (inProgress) {
            hideLoading()
            findNavController().navigate(R.id.action_detailEntertainmentFragment_to_successEntertainmentFragment, null, null)
        }
    }
    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }
    private fun onConfirmClick(view: View) {
        requestPinConfirmation {
            // The PIN is stored before recharge is called, so the request runs with the PIN just
            // entered.
            showLoading()
            viewModel.setPin(it)
            viewModel.recharge()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onViewCreated looks up every view in this layout, so its ids must stay in it.
        return inflater.inflate(R.layout.fragment_confirmation_entertainment, container, false)
    }
}
