/*
 * Shows the recharge confirmation and logs a screen event tagged TV or phone, based on the shared
 * RechargeViewModel's product type. On continue it resets that view model, asks the host to run
 * its periodic work and navigates to the unpaid-invoice screen or back to recharge home.
 */
package com.m4u.ayla.recharge.ui.recharge

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.domain.model.ProductType
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventAction
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventCategory
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventLabel
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.RechargeType
import com.m4u.ayla.recharge.ui.base.BaseFragment
import com.m4u.ayla.recharge.ui.recharge.scheduler.PeriodicWorkScheduler
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class RechargeSuccessFragment : BaseFragment() {

    // ViewModel obtido a partir da activity hospedeira
    private val viewModel: RechargeViewModel by lazy {
        // Same activity-scoped instance as RechargeFragment's, so productType and
        // hasPendingInvoices hold the values from the recharge just made.
        getSharedViewModel(
            RechargeViewModel::class,
            null,
            { activity as ViewModelStoreOwner },
            null
        )
    }
    /**
     * Assigned in onAttach only when the host implements PeriodicWorkScheduler.
     */
    private lateinit var listener: PeriodicWorkScheduler

    /**
     * @return View a ser exibida na tela do fragmento.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recharge_success, container, false)
    }

    /**
     * Método chamado logo após a criação da view do fragmento.
     * Configura os elementos da tela.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        view.findViewById<Button>(R.id.success_button).setOnClickListener {
            onContinueClicked(it)
        }

        // Any product type other than TV, including null, is logged as CELULAR.
        logEvent(
            EventCategory.SCREEN,
            EventAction.VIEW,
            EventLabel.RECARGA_REALIZADA,
            if (viewModel.productType.value == ProductType.TV)
                RechargeType.TV
            else
                RechargeType.CELULAR
        )
    }

    /**
     * @param context O contexto do Fragment
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PeriodicWorkScheduler) {
            listener = context
        }
    }

    private fun onContinueClicked(v: View) {
        // Captured before reset() runs, so this recharge's pending-invoice flag picks the
        // destination whatever reset() does to the shared state.
        val unpaid = viewModel.hasPendingInvoices.value == true
        viewModel.reset()
        // Called on every continue, before navigating, whichever destination follows.
        listener.runPeriodicWork()
        if (unpaid) {
            findNavController().navigate(R.id.action_to_recharge_unpaid)
        } else {
            findNavController().navigate(R.id.action_recharge_success_to_recharge_home)
        }
    }
}
