/*
 * Function1 that handles a tap on a TV package. It sets the view model amount to the value at that
 * index of the product's values, logs a list-item click with the product name, and navigates to
 * recharge confirmation. The position arrives boxed as an Object, and invoke returns Unit.INSTANCE
 * to meet the Function1 contract.
 */
package com.m4u.ayla.recharge.ui.recharge;

import androidx.navigation.fragment.NavHostFragment;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.domain.model.Product;
import com.m4u.ayla.recharge.domain.model.ProductValue;
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents;
import com.m4u.ayla.recharge.ui.base.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PortfolioPackageClickHandler extends Lambda implements Function1 {

    final PortfolioFragment fragment;
    final Product product;

    @Override
    public Object invoke(Object position) {
        // The boxed position is unboxed through Number; it must be a valid index into
        // product.getValues().
        int index = ((Number) position).intValue();
        PortfolioFragment.viewModelOf(fragment).setAmount(product.getValues().get(index).getValue());
        fragment.logEvent(AnalyticsEvents.EventCategory.LIST_ITEM, AnalyticsEvents.EventAction.CLICK, AnalyticsEvents.EventLabel.PACOTE_TV, PortfolioFragment.viewModelOf(fragment).getProductName().getValue(), null);
        NavHostFragment.findNavController(fragment).navigate(R.id.action_portfolio_to_recharge_confirm, null, null);
        return Unit.INSTANCE;
    }

    PortfolioPackageClickHandler(final PortfolioFragment fragment, final Product product) {
        super(1);
        this.fragment = fragment;
        this.product = product;
    }

}
