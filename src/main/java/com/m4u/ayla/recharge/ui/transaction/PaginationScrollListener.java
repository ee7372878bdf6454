package com.m4u.ayla.recharge.ui.transaction;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Requests the next page once the user scrolls near the end of what is loaded. It stops while a
 * load is in flight or once everything is loaded.
 */
public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    final TransactionFragment fragment;
    final LinearLayoutManager layoutManager;

    PaginationScrollListener(TransactionFragment fragment, LinearLayoutManager layoutManager) {
        super();
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        // The loaded count is refreshed on every scroll event, before the checks below read it.
        TransactionFragment.setLoadedCount(this.fragment, this.layoutManager.getItemCount());

        int firstVisibleItemPosition = this.layoutManager.getChildCount();

        int lastVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();

        // Example: with 20 loaded, positions 8 and 12 sum to 20, which is not below 20, so a load
        // can start. Position sums below the loaded count leave things as they are.
        if (TransactionFragment.isLoading(this.fragment) ||
                (firstVisibleItemPosition + lastVisibleItemPosition) < TransactionFragment.getLoadedCount(this.fragment) ||
                TransactionFragment.getLoadedCount(this.fragment) >= TransactionFragment.getTotalCount(this.fragment)) {
            return;
        }

        // The page value grows by the page size each time, e.g. 0, 20, 40 for a size of 20.
        TransactionFragment.setPage(this.fragment, TransactionFragment.getPage(this.fragment) + TransactionFragment.getPageSize(this.fragment));
        TransactionFragment.reloadTransactions(this.fragment);
    }
}
