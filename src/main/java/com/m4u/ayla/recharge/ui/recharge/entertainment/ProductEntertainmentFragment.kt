/*
 * Shows the values of one entertainment product in a two-column grid and lets the user go back one
 * step or cancel to recharge_home. The product comes from the fragment arguments as a Serializable
 * under "selected_product_key". Its values are sorted with ProductValueComparator before they
 * reach the PortfolioAdapter. Taps go to a ProductSelectListener holding this fragment and the
 * product, and trackValueClick logs a value tap.
 */
package com.m4u.ayla.recharge.ui.recharge.entertainment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.m4u.ayla.recharge.R
import com.m4u.ayla.recharge.domain.model.Product
import com.m4u.ayla.recharge.domain.model.ProductValue
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventAction
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventCategory
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents.EventLabel
import com.m4u.ayla.recharge.ui.base.BaseFragment
import com.m4u.ayla.recharge.ui.recharge.adapter.PortfolioAdapter

class ProductEntertainmentFragment : BaseFragment() {

    /**
     * Column count of the grid; with two columns, five values fill three rows, and the last row
     * holds one card.
     */
    private val spanCount = 2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_product_entertainment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        activity?.apply {
            val appCompatActivity = this as? AppCompatActivity
            appCompatActivity?.setSupportActionBar(this@ProductEntertainmentFragment.view?.findViewById(R.id.toolbar))
            appCompatActivity?.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            this@ProductEntertainmentFragment.view?.findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener(::navigateBack)
        }
        this.view?.findViewById<MaterialButton>(R.id.cancel_button)!!.setOnClickListener(::navigateToHome)

        // Without arguments the grid gets no layout manager or adapter and stays empty.
        arguments?.apply {

            with(this@ProductEntertainmentFragment.view?.findViewById<RecyclerView>(R.id.entertainment_product_list)!!) {
                layoutManager = GridLayoutManager(activity, spanCount)
                // The cast requires the value stored under this key to be a Product.
                val product = getSerializable("selected_product_key") as Product
                adapter = PortfolioAdapter(
                    items = product.values.sortedWith(ProductValueComparator()),
                    listener = ProductSelectListener(
                        this@ProductEntertainmentFragment,
                        product
                    )
                )
            }
        }

        logEvent(EventCategory.SCREEN, EventAction.VIEW, EventLabel.SELECAO_ENTRETENIMENTO)
    }

    private fun navigateToHome(v: View) {
        // Passing inclusive = false pops every screen above recharge_home and keeps recharge_home
        // itself, unlike navigateBack, which pops only this screen.
        findNavController().popBackStack(R.id.recharge_home, false)
    }

    private fun navigateBack(v: View) {
        findNavController().popBackStack()
    }

    companion object {
        @JvmStatic
        fun trackValueClick(fragment: ProductEntertainmentFragment, product: Product, value: ProductValue) {
            fragment.logCustomEvent(
                EventCategory.CARD,
                EventAction.CLICK,
                product.displayName.replace(" ", "_").toUpperCase(),
                value.value
            )
        }
    }
}
