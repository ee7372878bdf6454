/*
 * Binds a list of ProductValue items to rows inflated from item_bonus_adapter, showing each
 * value's display name in value_name_text. The view holder looks that TextView up once when the
 * row is created, so each bind only sets the text and a click listener. A click forwards the
 * adapter position captured at bind time rather than the item itself.
 */
package com.m4u.ayla.recharge.ui.recharge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.domain.model.ProductValue;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Shows a product's values as cards, each with its display name. The listener gets the card
 * position, an index into the same list.
 */
public final class BonusAdapter extends RecyclerView.Adapter<BonusAdapter.BonusViewHolder> {

    /**
     * Stored by reference as given: getItemCount and onBindViewHolder read it live, so resizing it
     * without notifying the adapter leaves the RecyclerView out of step with the data.
     */
    private final List<ProductValue> values;
    private final ItemClickListener listener;

    public BonusAdapter(final List<ProductValue> values, final ItemClickListener listener) {
        super();

        Intrinsics.checkNotNullParameter(values, "values");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.values = values;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public BonusViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's own params are resolved against it.
        final View view =
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_bonus_adapter, parent, false);

        return new BonusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BonusViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        holder.getValueText().setText(values.get(position).getDisplayName());

        // The lambda captures the position of this bind; a rebound row gets a fresh listener, but
        // if items move without rebinding, the reported index can be stale.
        holder.getItemView().setOnClickListener(v -> listener.onItemClick(position));
    }

    public static final class BonusViewHolder extends RecyclerView.ViewHolder {

        private final TextView valueText;
        private final View itemView;

        public BonusViewHolder(final View view) {
            super(view);

            Intrinsics.checkNotNullParameter(view, "view");

            this.itemView = view;
            this.valueText = view.findViewById(R.id.value_name_text);
        }

        public final TextView getValueText() {
            return this.valueText;
        }

        public final View getItemView() {
            return this.itemView;
        }
    }

    public interface ItemClickListener {
        void onItemClick(final int position);
    }
}
