/*
 * Shows the values of one product chosen earlier, found by the productCode held in the
 * activity-shared RechargeViewModel. onViewCreated wires the toolbar and cancel button, then
 * branches once on productType. TV builds a PackageAdapter in a vertical list and changes the
 * title texts, and any other type builds a BonusAdapter in a two-column grid. Each branch logs its
 * own screen label. The click handlers get this fragment and the matched product, and they reach
 * the view model through viewModelOf.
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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.domain.model.ProductType
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventAction
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventCategory
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventLabel
import com.m4u.ayla.recharge.ui.base.BaseFragment
import com.m4u.ayla.recharge.ui.recharge.adapter.BonusAdapter
import com.m4u.ayla.recharge.ui.recharge.adapter.PackageAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Shows the options of the product whose code equals productCode. TV gets a vertical list of packages;
 * every other type gets a value grid.
 */
class PortfolioFragment : BaseFragment() {

    /**
     * Columns of the value grid: with 2, five values fill three rows and the last row holds one
     * item.
     */
    private val spanCount = 2

    // Shared with the hosting activity
    private val viewModel: RechargeViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val statusBarColor = ResourcesCompat.getColor(resources, R.color.blue_main, null)
        setStatusBar(statusBarColor, true)
        return inflater.inflate(R.layout.fragment_portfolio, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The action bar calls depend on the host being an AppCompatActivity, while the toolbar's
        // navigation click is set whenever an activity is attached.
        activity?.let {
            (it as? AppCompatActivity)?.setSupportActionBar(view.findViewById(R.id.toolbar))
            (it as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (it as? AppCompatActivity)?.supportActionBar?.setHomeButtonEnabled(true)
            view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { navigateBack(view) }
        }

        view.findViewById<MaterialButton>(R.id.cancel_button).setOnClickListener {
            navigateToRecharge(view)
        }

        // productType is read once here, so a later change does not rebuild this screen. Any value
        // other than TV, including null, takes the grid branch.
        if(viewModel.productType.value == ProductType.TV) {
            view.findViewById<RecyclerView>(R.id.portfolio_list).run {
                // The portfolio is read once, not observed, so with no portfolio loaded the list
                // has no adapter. If no product's code equals productCode.value, first throws
                // NoSuchElementException.
                adapter = viewModel.portfolio.value?.let { portfolio ->
                    portfolio
                        .products
                        .first { it.code == viewModel.productCode.value }
                        .run {
                            // Inside run, this is the matched product, so values are its options
                            // and the handler is given both the fragment and that product.
                            PackageAdapter(
                                values,
                                PortfolioPackageClickHandler(this@PortfolioFragment, this)
                            )
                        }
                }
                layoutManager = LinearLayoutManager(activity)
            }

            // Only the TV branch replaces the title and subtitle, and the grid keeps the texts
            // from the layout.
            view.findViewById<TextView>(R.id.title).setText(R.string.input_amount_title_tv)
            view.findViewById<TextView>(R.id.subtitle).setText(R.string.input_amount_subtitle_tv)

            logEvent(EventCategory.SCREEN, EventAction.VIEW, EventLabel.SELECAO_PACOTE_TV)
        } else {
            view.findViewById<RecyclerView>(R.id.portfolio_list).run {
                // This is the same lookup as in the TV branch, so the same rules hold: no adapter
                // without a portfolio, and an exception when no code matches.
                adapter = viewModel.portfolio.value?.let { portfolio ->
                    portfolio
                        .products
                        .first { it.code == viewModel.productCode.value }
                        .run {
                            BonusAdapter(
                                values,
                                PortfolioValueClickListener(this@PortfolioFragment, this)
                            )
                        }
                }
                layoutManager = GridLayoutManager(activity, spanCount)
            }

            logEvent(EventCategory.SCREEN, EventAction.VIEW, EventLabel.VALOR_RECARGA_CELULAR)
        }
    }

    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    private fun navigateToRecharge(view: View) {
        // Pops back to the recharge destination, keeping it on the stack because inclusive is
        // false.
        findNavController().popBackStack(R.id.recharge, false)
    }

    companion object {
        /**
         * Lets the Java click listeners reach the shared view model.
         */
        @JvmStatic
        fun viewModelOf(fragment: PortfolioFragment) = fragment.viewModel
    }
}
