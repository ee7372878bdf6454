/*
 * Handles a tap on one of a product's values. It records the tap through the fragment's tracking
 * helper, then navigates from the product screen to the phone-entry screen. The chosen value and
 * its product go into the arguments bundle. The product is fixed when the listener is built, so
 * one instance serves the values of a single product.
 */
package com.m4u.ayla.recharge.ui.recharge.entertainment;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.domain.model.Product;
import com.m4u.ayla.recharge.domain.model.ProductValue;
import com.m4u.ayla.recharge.ui.recharge.adapter.PortfolioAdapter;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ProductSelectListener implements PortfolioAdapter.PortfolioItemClickListener {
    final ProductEntertainmentFragment fragment;
    final Product product;

    @Override
    public void onItemClick(ProductValue productValue) {
        Intrinsics.checkNotNullParameter(productValue, "productValue");
        ProductEntertainmentFragment.trackValueClick(fragment, product, productValue);
        NavController navController = NavHostFragment.findNavController(this.fragment);

        // bundleOf turns each key and value pair into one bundle entry, so the array length sets
        // the number of arguments passed.
        Pair[] args = new Pair[2];
        args[0] = new Pair("selected_product_value_key", productValue);
        args[1] = new Pair("selected_product_key", this.product);
        navController.navigate(R.id.action_productEntertainmentFragment_to_phoneEntertainmentFragment, BundleKt.bundleOf(args), null);
    }

    ProductSelectListener(ProductEntertainmentFragment fragment, Product product) {
        this.fragment = fragment;
        this.product = product;
    }
}
