/*
 * Backs a ViewPager2 with one TransactionFragment page per product type, in the fixed order ALL,
 * PHONE, TV. Every page gets the same from and to values plus its own product type. These go in
 * its argument bundle under the keys "to", "from" and "product". getProductAt maps a page position
 * back to its product type through the same list.
 */
package com.m4u.ayla.recharge.ui.transaction.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.m4u.ayla.recharge.domain.model.ProductType;
import com.m4u.ayla.recharge.ui.transaction.TransactionFragment;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductPagerAdapter extends FragmentStateAdapter {
    private final String from;
    /**
     * The position of each type here is its page index: 0 is ALL, 1 is PHONE, 2 is TV.
     */
    private final List<ProductType> products = CollectionsKt.listOf(new ProductType[]{ProductType.ALL, ProductType.PHONE, ProductType.TV});
    private final String to;

    public ProductPagerAdapter(String from, String to, Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.from = from;
        this.to = to;
    }

    /**
     * A position outside 0 to 2 throws IndexOutOfBoundsException from the list.
     */
    public final ProductType getProductAt(int position) {
        return this.products.get(position);
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // A new fragment is built on every call, since FragmentStateAdapter itself keeps and
        // restores the pages it has created.
        Fragment fragment = new TransactionFragment();
        Pair[] arguments = new Pair[3];
        arguments[0] = new Pair("to", this.to);
        arguments[1] = new Pair("from", this.from);
        arguments[2] = new Pair("product", this.products.get(position));
        fragment.setArguments(BundleKt.bundleOf(arguments));
        return fragment;
    }
}
