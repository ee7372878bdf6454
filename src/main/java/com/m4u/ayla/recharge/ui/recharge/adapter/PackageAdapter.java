/*
 * Shows ProductValue items as rows from item_package_adapter, each with the display name in
 * package_name_text and the description in package_description_text. The view holder keeps both
 * TextViews and the root view, found once at creation. Taps go to a Kotlin Function1 rather than a
 * listener interface, so a Kotlin lambda can be passed directly from calling code.
 */
package com.m4u.ayla.recharge.ui.recharge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.domain.model.ProductValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Lists TV packages with name and description. A tap hands the row position, boxed, to the
 * callback; it indexes the same list.
 */
public final class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.PackageViewHolder> {

    private final List<ProductValue> values;
    /**
     * The wildcard lets any function taking Integer or a supertype be passed; whatever it returns
     * is ignored.
     */
    private final Function1<? super Integer, ?> onItemClick;

    public PackageAdapter(final List<ProductValue> values, final Function1<? super Integer, ?> onItemClick) {
        super();

        Intrinsics.checkNotNullParameter(values, "values");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");

        this.values = values;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public PackageViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View view =
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_package_adapter, parent, false);

        return new PackageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PackageViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Read once so both texts come from the same element.
        final ProductValue value = values.get(position);
        holder.getNameText().setText(value.getDisplayName());
        // Description can be null, as the JSON mapping yields when the key is missing; TextView
        // shows null as empty text.
        holder.getDescriptionText().setText(value.getDescription());

        // position is boxed to Integer for invoke and is the bind-time index, stale if items move
        // without a rebind.
        holder.getItemView().setOnClickListener(v -> onItemClick.invoke(position));
    }

    public static final class PackageViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameText;
        private final TextView descriptionText;
        private final View itemView;

        public PackageViewHolder(final View view) {
            super(view);

            Intrinsics.checkNotNullParameter(view, "view");

            this.itemView = view;
            this.nameText = view.findViewById(R.id.package_name_text);
            this.descriptionText = view.findViewById(R.id.package_description_text);
        }

        public final TextView getNameText() {
            return this.nameText;
        }

        public final TextView getDescriptionText() {
            return this.descriptionText;
        }

        public final View getItemView() {
            return this.itemView;
        }
    }
}
