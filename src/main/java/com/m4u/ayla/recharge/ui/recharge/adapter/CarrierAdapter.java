/*
 * Renders carriers, each a kotlin Pair of a Long and a String, as rows from item_carrier_adapter,
 * writing only the String component into carrier_name_text. Rows are created once per view holder
 * and rebound on scroll, each bind replacing both the text and the click listener. A tap reports
 * the bind-time position; the Long is never read in this adapter.
 */
package com.m4u.ayla.recharge.ui.recharge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.m4u.ayla.recharge.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Lists the carriers as (code, name) pairs, showing each name. The listener gets the row position,
 * an index into the same list.
 */
public final class CarrierAdapter extends RecyclerView.Adapter<CarrierAdapter.CarrierViewHolder> {

    /**
     * The list is kept by reference, so edits made to it elsewhere show on the next bind; the
     * adapter itself never changes it.
     */
    private final List<Pair<Long, String>> carriers;
    private final ItemClickListener listener;

    public CarrierAdapter(final List<Pair<Long, String>> carriers, final ItemClickListener listener) {
        super();

        // Fails at construction with an exception naming the parameter, instead of later inside
        // getItemCount or the click lambda.
        Intrinsics.checkNotNullParameter(carriers, "carriers");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.carriers = carriers;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return carriers.size();
    }

    @Override
    public CarrierViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View view =
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_carrier_adapter, parent, false);

        return new CarrierViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CarrierViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // getSecond() is the display text; for a pair (5, "X") the row shows X.
        holder.getNameText().setText(carriers.get(position).getSecond());

        // A new listener on each bind, so a recycled row reports its current position, not the one
        // it had before.
        holder.getItemView().setOnClickListener(v -> listener.onItemClick(position));
    }

    public static final class CarrierViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameText;
        private final View itemView;

        public CarrierViewHolder(final View view) {
            super(view);

            Intrinsics.checkNotNullParameter(view, "view");

            this.itemView = view;
            this.nameText = view.findViewById(R.id.carrier_name_text);
        }

        public final TextView getNameText() {
            return this.nameText;
        }

        public final View getItemView() {
            return this.itemView;
        }
    }

    public interface ItemClickListener {
        void onItemClick(final int position);
    }
}
