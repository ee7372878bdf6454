/*
 * Shows the recharge to be confirmed, read once from the activity-shared RechargeViewModel: a
 * target label chosen by product type, the phone, the formatted amount and the product name.
 * Confirming asks for a PIN, stores it in the view model and starts the recharge. The screen then
 * waits on two LiveData streams tied to the view lifecycle: error events go to
 * RechargeConfirmErrorHandler, and it moves to the success screen when rechargeInProgress turns
 * true.
 */
package com.m4u.ayla.recharge.ui.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.domain.model.ProductType
import com.m4u.ayla.recharge.format.LiveDataExtensions
import com.m4u.ayla.recharge.format.formatCurrency
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventAction
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventCategory
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventLabel
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.RechargeType
import com.m4u.ayla.recharge.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RechargeConfirmFragment : BaseFragment() {

    // Shared with the hosting activity
    private val viewModel: RechargeViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val statusBarColor = ResourcesCompat.getColor(resources, R.color.blue_main, null)
        setStatusBar(statusBarColor, true)
        return inflater.inflate(R.layout.fragment_recharge_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let {
            (it as? AppCompatActivity)?.setSupportActionBar(view.findViewById(R.id.toolbar))
            (it as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (it as? AppCompatActivity)?.supportActionBar?.setHomeButtonEnabled(true)
            view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { navigateBack(view) }
        }

        // Each branch assigns this exactly once, so the compiler guarantees it is set before
        // logEvent.
        val rechargeType: RechargeType

        // A TV recharge labels the target with the CPF hint text and logs the TV recharge type.
        // Any other value, null included, is treated as a phone recharge.
        if(viewModel.productType.value == ProductType.TV) {
            view.findViewById<TextView>(R.id.target_type_text).setText(R.string.recharge_cpf_hint)
            rechargeType = RechargeType.TV
        } else {
            view.findViewById<TextView>(R.id.target_type_text).setText(R.string.confirmatin_screen_label_phone)
            rechargeType = RechargeType.CELULAR
        }

        logEvent(EventCategory.SCREEN, EventAction.VIEW, EventLabel.CONFIRMACAO_RECARGA, rechargeType)

        // These fields are filled once from the current values and are not updated if the view
        // model changes afterwards.
        view.findViewById<TextView>(R.id.phone_text).setText(viewModel.phone.value.toString())
        // When amount holds no value, the text is set from null instead of a formatted amount.
        view.findViewById<TextView>(R.id.amount_text).setText(viewModel.amount.value?.run { formatCurrency() })
        view.findViewById<TextView>(R.id.carrier).setText(viewModel.productName.value.toString())
        view.findViewById<MaterialButton>(R.id.confirm_button).setOnClickListener {
            requestPinConfirmation { pin ->
                showLoading()
                viewModel.setPin(pin)
                viewModel.recharge()
            }
        }

        view.findViewById<MaterialButton>(R.id.cancel_button).setOnClickListener {
            navigateToRecharge(view)
        }

        LiveDataExtensions.observeEvent(viewModel.errorEvents, viewLifecycleOwner, RechargeConfirmErrorHandler(this))

        // LiveData hands its current value to a new observer, so if rechargeInProgress is already
        // true when the view is recreated, this navigates at once. False values change nothing
        // here.
        viewModel.rechargeInProgress.observe(viewLifecycleOwner, Observer(fun(inProgress: Boolean) {
            if(inProgress) {
                hideLoading()
                findNavController().navigate(R.id.action_recharge_confirm_to_recharge_success)
            }
        }))
    }

    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    private fun navigateToRecharge(view: View) {
        // Returns to the recharge destination, keeping it because inclusive is false.
        findNavController().popBackStack(R.id.recharge, false)
    }
}
