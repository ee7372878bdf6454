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

        int visibleItemCount = this.layoutManager.getChildCount();

        int firstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();

        // Example: with 20 loaded, 8 visible items from position 12 reach 20, not below 20, so a
        // load can start. Sums below the loaded count leave things as they are.
        if (TransactionFragment.isLoading(this.fragment) ||
                (visibleItemCount + firstVisibleItemPosition) < TransactionFragment.getLoadedCount(this.fragment) ||
                TransactionFragment.getLoadedCount(this.fragment) >= TransactionFragment.getTotalCount(this.fragment)) {
            return;
        }

        // The offset grows by the page size each time, e.g. 0, 20, 40 for a size of 20.
        TransactionFragment.setOffset(this.fragment, TransactionFragment.getOffset(this.fragment) + TransactionFragment.getPageSize(this.fragment));
        TransactionFragment.reloadTransactions(this.fragment);
    }
}
