/*
 * Shows the ENTERTAINMENT portfolio as a vertical list. Creating the view asks the shared
 * RechargeViewModel to load it, and the view then observes the model's portfolio and error events.
 * A loading indicator is shown at setup and hidden when a portfolio update rebuilds the adapter.
 * Item taps go to a ServiceSelectListener holding this fragment and the portfolio, and
 * trackProductClick logs a product click.
 */
package com.m4u.ayla.recharge.ui.recharge.entertainment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.domain.model.Portfolio
import com.m4u.ayla.recharge.domain.model.Product
import com.m4u.ayla.recharge.domain.model.ProductType
import com.m4u.ayla.recharge.format.LiveDataExtensions
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventAction
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventCategory
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventLabel
import com.m4u.ayla.recharge.ui.base.BaseFragment
import com.m4u.ayla.recharge.ui.home.HomeView
import com.m4u.ayla.recharge.ui.recharge.RechargeViewModel
import com.m4u.ayla.recharge.ui.recharge.adapter.EntertainmentAdapter
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class PortfolioEntertainmentFragment : BaseFragment() {

    /**
     * Set only when the host is a HomeView, and never read after onAttach.
     */
    private lateinit var listener: HomeView

    // View model shared with the hosting activity
    private val viewModel: RechargeViewModel by lazy {
        // First used in onCreateView, which runs after onAttach, so activity is already set at
        // that point; other fragments of the same activity get this same instance.
        getSharedViewModel(RechargeViewModel::class, null, { activity as ViewModelStoreOwner }, null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeView) {
            listener = context
            listener.hideBottomNavigation()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.setStatusBar(ResourcesCompat.getColor(resources, R.color.blue_main, null), true)
        // Runs on every view creation, so coming back to this screen from the back stack loads the
        // portfolio again.
        viewModel.loadPortfolio(null, ProductType.ENTERTAINMENT)
        return inflater.inflate(R.layout.fragment_entertainment_services, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.apply {
            val appCompatActivity = this as? AppCompatActivity
            appCompatActivity?.setSupportActionBar(this@PortfolioEntertainmentFragment.view?.findViewById(R.id.toolbar))
            appCompatActivity?.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            // The navigation listener is set even when the host is not an AppCompatActivity and
            // the action bar setup above is skipped.
            this@PortfolioEntertainmentFragment.view?.findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener(::navigateBack)
        }
        // Covers the load started in onCreateView; showPortfolio hides it.
        showLoading()

        LiveDataExtensions.observeEvent(viewModel.errorEvents, viewLifecycleOwner, PortfolioErrorHandler(this))

        // If the portfolio already holds a value, LiveData delivers it at once, without waiting
        // for the new load to finish.
        viewModel.portfolio.observe(viewLifecycleOwner, ::showPortfolio)

        logEvent(EventCategory.SCREEN, EventAction.VIEW, EventLabel.OUTROS_SERVICOS)
    }

    private fun showPortfolio(portfolio: Portfolio?) {
        with(view?.findViewById<RecyclerView>(R.id.entertainment_portifolio_list)!!) {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // Built from the model's current value, not from the callback argument; a null value
            // sets no adapter, which clears the list. Each product becomes an imageUrl to
            // displayName pair.
            adapter = viewModel.portfolio.value?.let { portfolio ->
                EntertainmentAdapter(
                    items = portfolio.products.map { p -> p.imageUrl to p.displayName },
                    listener = ServiceSelectListener(
                        this@PortfolioEntertainmentFragment,
                        portfolio
                    )
                )
            }
        }

        // Runs for a null portfolio too, so every update clears the loading indicator.
        hideLoading()
    }

    private fun navigateBack(v: View) {
        findNavController().popBackStack()
    }

    companion object {
        @JvmStatic
        fun trackProductClick(fragment: PortfolioEntertainmentFragment, product: Product) {
            fragment.logCustomEvent(
                EventCategory.LIST_ITEM,
                EventAction.CLICK,
                product.displayName.replace(" ", "_").toUpperCase()
            )
        }
    }
}
