/*
 * Shows a list of transactions as rows, each with a formatted target, an amount, a date and a
 * carrier logo. Tapping a row passes its data to the callback given to the constructor. TV
 * transactions format the msisdn field as a CPF, and all other types format it as a phone number.
 * Both regexes are compiled lazily, at most once per adapter, the first time a row needs them.
 * Rows are created by onCreateViewHolder and filled by onBindViewHolder, which also replaces the
 * click listener of a recycled row.
 */
package com.m4u.ayla.recharge.ui.transaction.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.domain.model.ProductType;
import com.m4u.ayla.recharge.domain.model.Transaction;
import com.m4u.ayla.recharge.format.Formatters;
import com.squareup.picasso.Picasso;

import com.m4u.ayla.recharge.ui.transaction.DocumentRegexFactory;
import com.m4u.ayla.recharge.ui.transaction.PhoneRegexFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import java.util.List;

public final class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {
    private final Function1<Transaction.Data, Unit> onItemClickListener;
    /**
     * Eleven digits split 2-5-4, so "11987654321" becomes "(11) 98765-4321". The pattern is not
     * anchored, so input that does not match is shown unchanged, and extra digits after the first
     * eleven stay as they are.
     */
    private final Lazy phonePattern = LazyKt.lazy(new PhoneRegexFactory("(\\d{2})(\\d{5})(\\d{4})"));
    /**
     * Eleven digits split 3-3-3-2, so "12345678901" becomes "123.456.789-01".
     */
    private final Lazy cpfPattern = LazyKt.lazy(new DocumentRegexFactory("(\\d{3})(\\d{3})(\\d{3})(\\d{2})"));
    /**
     * The list is stored as given, so later changes to it show only after the usual RecyclerView
     * notify calls.
     */
    private final List<Transaction.Data> transactions;

    /**
     * Looks up the row's views once when it is created, so binding only sets their content.
     */
    public static final class TransactionViewHolder extends RecyclerView.ViewHolder {
        private final ImageView carrierImage;
        private final TextView amountText;
        private final TextView phoneText;
        private final TextView dateText;
        private final View itemView;

        public TransactionViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.itemView = view;
            this.carrierImage = (ImageView) this.itemView.findViewById(R.id.carrier_image);
            this.amountText = (TextView) this.itemView.findViewById(R.id.amount_text);
            this.phoneText = (TextView) this.itemView.findViewById(R.id.phone_text);
            this.dateText = (TextView) this.itemView.findViewById(R.id.date_text);
        }

        public final View getItemView() {
            return this.itemView;
        }

        public final ImageView getCarrierImage() {
            return this.carrierImage;
        }

        public final TextView getAmountText() {
            return this.amountText;
        }

        public final TextView getPhoneText() {
            return this.phoneText;
        }

        public final TextView getDateText() {
            return this.dateText;
        }
    }

    /**
     * Called by the row click lambda and forwards the row's own data item to the adapter's
     * callback.
     */
    private static final void onItemClicked(TransactionAdapter transactionAdapter, Transaction.Data data, View view) {
        Intrinsics.checkNotNullParameter(transactionAdapter, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        transactionAdapter.onItemClickListener.invoke(data);
    }

    @SuppressWarnings("unchecked")
    public TransactionAdapter(List<Transaction.Data> listOfData, Function1<? super Transaction.Data, Unit> onItemClickListener) {
        Intrinsics.checkNotNullParameter(listOfData, "listOfData");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.transactions = listOfData;
        this.onItemClickListener = (Function1<Transaction.Data, Unit>) onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.transactions.size();
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        String target;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Transaction.Data data = this.transactions.get(position);
        // TV subscriptions are identified by a CPF, everything else by a phone number
        if (Intrinsics.areEqual(data.getProductType().name(), ProductType.TV.name())) {
            target = ((Regex) this.cpfPattern.getValue()).replace(data.getMsisdn(), "$1.$2.$3-$4");
        } else {
            target = ((Regex) this.phonePattern.getValue()).replace(data.getMsisdn(), "($1) $2-$3");
        }
        holder.getAmountText().setText(Formatters.formatCurrency(data.getValue()));
        holder.getDateText().setText(data.getRechargeDateAsString());
        // EPAY rows load a logo from the transaction's URL through Picasso, and a null or empty
        // URL falls back to the plain circle drawable.
        switch (data.getCarrier()) {
            case EPAY:
                String imageUrl = data.getImageUrl();
                boolean hasImageUrl = false;
                if (imageUrl != null) {
                    if (imageUrl.length() > 0) {
                        hasImageUrl = true;
                    }
                    if (hasImageUrl) {
                        Picasso.get().load(data.getImageUrl()).into(holder.getCarrierImage(), null);
                        break;
                    }
                }
                Picasso.get().load(R.drawable.background_circle).into(holder.getCarrierImage(), null);
                break;
            default: {
                // The circle drawable stays as the logo for any carrier not listed below.
                int imageRes = R.drawable.background_circle;
                switch (data.getCarrier()) {
                    case TIM:
                        imageRes = R.drawable.ic_tim;
                        break;
                    case OI:
                        imageRes = R.drawable.ic_oi;
                        break;
                    case VIVO:
                        imageRes = R.drawable.ic_vivo;
                        break;
                    case CLARO:
                        // Claro uses its phone logo only for PHONE, and any other product type
                        // gets the TV logo.
                        imageRes = data.getProductType() == ProductType.PHONE ? R.drawable.ic_claro : R.drawable.ic_claro_tv;
                        break;
                    case ALGAR:
                        imageRes = R.drawable.ic_algar;
                        break;
                    case NEXTEL:
                        imageRes = R.drawable.ic_nextel;
                        break;
                    case SERCOMTEL:
                        imageRes = R.drawable.ic_sercomtel;
                        break;
                    default:
                        break;
                }
                holder.getCarrierImage().setImageResource(imageRes);
                break;
            }
        }
        holder.getPhoneText().setText(target);
        // The lambda captures this position's data, so a recycled row reports the item it shows
        // now.
        holder.getItemView().setOnClickListener(view -> onItemClicked(this, data, view));
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_adapter, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…n_adapter, parent, false)");
        return new TransactionViewHolder(view);
    }
}
