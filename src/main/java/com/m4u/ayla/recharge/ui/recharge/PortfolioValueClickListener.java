/*
 * Handles a tap on a recharge value card. The amount at that position of the product's values goes
 * to the view model, the app navigates to recharge confirmation, and then a card click is logged
 * with the product name. Navigation comes before logging here, unlike
 * PortfolioPackageClickHandler, but both read the product name from the same view model.
 */
package com.m4u.ayla.recharge.ui.recharge;

import androidx.navigation.fragment.NavHostFragment;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.domain.model.Product;
import com.m4u.ayla.recharge.domain.model.ProductValue;
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents;
import com.m4u.ayla.recharge.ui.base.BaseFragment;
import com.m4u.ayla.recharge.ui.recharge.adapter.BonusAdapter;

public final class PortfolioValueClickListener implements BonusAdapter.ItemClickListener {

    final PortfolioFragment fragment;
    final Product product;

    @Override
    public void onItemClick(int position) {
        PortfolioFragment.viewModelOf(fragment).setAmount(product.getValues().get(position).getValue());
        NavHostFragment.findNavController(fragment).navigate(R.id.action_portfolio_to_recharge_confirm, null, null);
        fragment.logEvent(AnalyticsEvents.EventCategory.CARD, AnalyticsEvents.EventAction.CLICK, AnalyticsEvents.EventLabel.VALOR_RECARGA_CELULAR, PortfolioFragment.viewModelOf(fragment).getProductName().getValue(), null);
    }

    PortfolioValueClickListener(final PortfolioFragment fragment, final Product product) {
        this.fragment = fragment;
        this.product = product;
    }

}
