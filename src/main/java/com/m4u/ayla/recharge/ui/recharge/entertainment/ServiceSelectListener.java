/*
 * Handles a tap on an entertainment service. It records the tapped product, then navigates to the
 * product screen with that product under selected_product_key. The position indexes
 * portfolio.getProducts() directly, so it must be within that list's bounds.
 */
package com.m4u.ayla.recharge.ui.recharge.entertainment;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.domain.model.Portfolio;
import com.m4u.ayla.recharge.domain.model.Product;
import com.m4u.ayla.recharge.ui.recharge.adapter.EntertainmentAdapter;

import kotlin.Pair;

public final class ServiceSelectListener implements EntertainmentAdapter.EntertainmentItemClickListener {
    final PortfolioEntertainmentFragment fragment;
    final Portfolio portfolio;

    @Override
    public void onItemClick(int position) {
        // Looks up the product twice, once for tracking and once for the bundle, so both use the
        // same entry.
        PortfolioEntertainmentFragment.trackProductClick(fragment, portfolio.getProducts().get(position));
        NavController navController = NavHostFragment.findNavController(this.fragment);
        Pair[] args = new Pair[1];
        args[0] = new Pair("selected_product_key", portfolio.getProducts().get(position));
        navController.navigate(R.id.action_entertaiment_services_to_productEntertainmentFragment, BundleKt.bundleOf(args), null);
    }

    ServiceSelectListener(PortfolioEntertainmentFragment fragment, Portfolio portfolio) {
        this.fragment = fragment;
        this.portfolio = portfolio;
    }
}
