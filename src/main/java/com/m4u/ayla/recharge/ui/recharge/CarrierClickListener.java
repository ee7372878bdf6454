/*
 * Handles a tap on a carrier row. The pair at that position gives the product code as its first
 * item and the name as its second. Both are stored on the fragment's view model, and then the app
 * navigates to the portfolio screen.
 */
package com.m4u.ayla.recharge.ui.recharge;

import androidx.navigation.fragment.NavHostFragment;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.recharge.adapter.CarrierAdapter;

import kotlin.Pair;

import java.util.List;

public final class CarrierClickListener implements CarrierAdapter.ItemClickListener {

    final CarrierFragment fragment;
    /**
     * Must follow the adapter's row order, since position indexes this list directly.
     */
    final List<Pair<Long, String>> carriers;

    @Override
    public void onItemClick(int position) {
        CarrierFragment.viewModelOf(fragment).setProductCode(carriers.get(position).getFirst());
        CarrierFragment.viewModelOf(fragment).setProductName(carriers.get(position).getSecond());
        NavHostFragment.findNavController(fragment).navigate(R.id.action_carrier_to_portfolio, null, null);
    }

    CarrierClickListener(final CarrierFragment fragment, final List<Pair<Long, String>> carriers) {
        this.fragment = fragment;
        this.carriers = carriers;
    }

}
