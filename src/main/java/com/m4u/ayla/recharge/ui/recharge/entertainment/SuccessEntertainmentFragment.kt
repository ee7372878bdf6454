/*
 * Shows the end screen after an entertainment recharge and logs its view with
 * RechargeType.ENTERTAINMENT. The continue button resets the shared RechargeViewModel and asks the
 * host to run its periodic work. It then leaves either to the unpaid screen or back to
 * recharge_home, depending on whether invoices were pending.
 */
package com.m4u.ayla.recharge.ui.recharge.entertainment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventAction
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventCategory
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventLabel
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.RechargeType
import com.m4u.ayla.recharge.ui.base.BaseFragment
import com.m4u.ayla.recharge.ui.recharge.RechargeViewModel
import com.m4u.ayla.recharge.ui.recharge.scheduler.PeriodicWorkScheduler
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class SuccessEntertainmentFragment : BaseFragment() {

    /**
     * Set only when the host is a PeriodicWorkScheduler; onContinueClick reads it, so under any
     * other host that click throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: PeriodicWorkScheduler

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PeriodicWorkScheduler) {
            listener = context
        }
    }

    // View model shared with the hosting activity
    private val viewModel: RechargeViewModel by lazy {
        // First read on the continue click, so the shared instance is looked up only then.
        getSharedViewModel(RechargeViewModel::class, null, { activity as ViewModelStoreOwner }, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_success_entertainment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        this.view?.findViewById<Button>(R.id.success_button)!!.setOnClickListener(::onContinueClick)

        logEvent(
            EventCategory.SCREEN,
            EventAction.VIEW,
            EventLabel.RECARGA_REALIZADA,
            RechargeType.ENTERTAINMENT
        )
    }

    private fun onContinueClick(v: View) {
        // Read before reset so the branch uses the state from before the reset; a null value
        // counts as false.
        val unpaid = viewModel.hasPendingInvoices.value == true
        viewModel.reset()
        // Called on both paths, before any navigation.
        listener.runPeriodicWork()
        // Both drop every screen above recharge_home but keep recharge_home itself.
        if (unpaid) {
            findNavController().navigate(R.id.action_to_recharge_unpaid)
        } else {
            findNavController().popBackStack(R.id.recharge_home, false)
        }
    }
}
