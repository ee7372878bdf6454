/*
 * Lists the carriers of the portfolio held in the activity-shared RechargeViewModel and sends taps
 * to CarrierClickListener, which reaches that view model through viewModelOf. onCreateView sets
 * the status bar and inflates the layout. onViewCreated wires the toolbar, builds the list once
 * from the current portfolio value and logs the screen view. Back pops one destination, and cancel
 * returns to the recharge destination.
 */
package com.m4u.ayla.recharge.ui.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventAction
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventCategory
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventLabel
import com.m4u.ayla.recharge.ui.base.BaseFragment
import com.m4u.ayla.recharge.ui.recharge.adapter.CarrierAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CarrierFragment : BaseFragment() {

    // Shared with the hosting activity
    private val viewModel: RechargeViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val statusBarColor = ResourcesCompat.getColor(resources, R.color.blue_main, null)
        setStatusBar(statusBarColor, true)
        return inflater.inflate(R.layout.fragment_carrier, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar becomes the support action bar only when the host is an AppCompatActivity,
        // but its navigation click is set whenever an activity is attached.
        activity?.let {
            (it as? AppCompatActivity)?.setSupportActionBar(view.findViewById(R.id.toolbar))
            (it as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (it as? AppCompatActivity)?.supportActionBar?.setHomeButtonEnabled(true)
            view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { navigateBack(view) }
        }

        view.findViewById<RecyclerView>(R.id.carrier_list).run {
            layoutManager = LinearLayoutManager(activity)
            // The portfolio is read once and not observed, so with no value the list gets a null
            // adapter and stays empty. Each product becomes a (code, displayName) pair, and the
            // adapter and the listener both receive the same carriers list.
            adapter = viewModel.portfolio.value?.let { portfolio ->
                val carriers = portfolio.products.map { product -> Pair(product.code, product.displayName) }
                CarrierAdapter(
                    carriers,
                    CarrierClickListener(this@CarrierFragment, carriers)
                )
            }
        }

        view.findViewById<MaterialButton>(R.id.cancel_button).setOnClickListener {
            navigateToRecharge(view)
        }

        logEvent(EventCategory.SCREEN, EventAction.VIEW, EventLabel.SELECAO_OPERADORA)
    }

    private fun navigateToRecharge(view: View) {
        // Pops back to the recharge destination and keeps it on the stack, since inclusive is
        // false.
        findNavController().popBackStack(R.id.recharge, false)
    }

    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    companion object {
        /**
         * Lets the Java click listeners reach the shared view model.
         */
        @JvmStatic
        fun viewModelOf(fragment: CarrierFragment) = fragment.viewModel
    }
}
