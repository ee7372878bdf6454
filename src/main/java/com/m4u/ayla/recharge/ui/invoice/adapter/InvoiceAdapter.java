/*
 * Shows invoices in a RecyclerView, one row per invoice with its due date, amount and a coloured
 * status label. The constructor fixes a reference day once by passing the current time through
 * Formatters.truncateToDay. onBindViewHolder compares each invoice with that day to derive a
 * status, writes the status back onto the invoice, and fills the views that InvoiceViewHolder
 * looked up once per row. A tap on a row hands its position to the ItemClickListener the caller
 * supplied.
 */
package com.m4u.ayla.recharge.ui.invoice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.domain.model.Invoice;
import com.m4u.ayla.recharge.domain.model.InvoiceStatus;
import com.m4u.ayla.recharge.format.Formatters;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder> {

    /**
     * The list is kept as passed, and size and binding read it live, so a caller that changes it
     * must notify the adapter.
     */
    private final List<Invoice> invoices;
    private final ItemClickListener listener;
    /**
     * Taken once at construction, so an adapter kept past midnight still judges expiry by the day
     * it was built.
     */
    private final Date today;

    public InvoiceAdapter(final List<Invoice> invoices, final ItemClickListener onItemClickListener) {
        super();

        // Each argument fails fast on null, with its parameter name in the exception.
        Intrinsics.checkNotNullParameter(invoices, "invoices");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");

        this.invoices = invoices;
        this.listener = onItemClickListener;
        final Calendar calendar = Formatters.truncateToDay(Calendar.getInstance());
        calendar.add(Calendar.DAY_OF_YEAR, 0);
        // This Date is the one every bind compares expiration dates against.
        this.today = calendar.getTime();

    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }

    @Override
    public InvoiceViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches rows itself; the parent is passed
        // only so the root's layout params are resolved.
        final View view =
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_invoice_adapter, parent, false);

        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   …e_adapter, parent, false)");

        return new InvoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final InvoiceViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // position must be below invoices.size(), or get throws.
        final Invoice invoice = invoices.get(position);

        final InvoiceStatus status;
        // A payment date gives PAID, and an expiration before today without one gives EXPIRED.
        // Anything else is OPENED, including an expiration on today itself, since after() is
        // strict.
        if (invoice.getPaymentDate() != null) {
            status = InvoiceStatus.PAID;
        } else if (today.after(invoice.getExpirationDate())) {
            // Example: an expiration at 23:00 on the day before gives EXPIRED, and an expiration
            // at 08:00 on the reference day gives OPENED.
            status = InvoiceStatus.EXPIRED;
        } else {
            status = InvoiceStatus.OPENED;
        }

        final int labelRes;
        // Maps by ordinal: 0 gives the expired label, 1 opened and 2 paid, so the cases depend on
        // that declaration order in InvoiceStatus; any other ordinal throws
        // NoWhenBranchMatchedException.
        switch (status.ordinal()) {
            case 0:
                labelRes = R.string.invoice_expired_label;
                break;
            case 1:
                labelRes = R.string.invoice_opened_label;
                break;
            case 2:
                labelRes = R.string.invoice_paid_label;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        holder.getStatusText().setText(labelRes);

        final int colorRes;
        // Uses the same ordinal mapping as the label, here for the colour.
        switch (status.ordinal()) {
            case 0:
                colorRes = R.color.invoice_expired;
                break;
            case 1:
                colorRes = R.color.invoice_opened;
                break;
            case 2:
                colorRes = R.color.invoice_paid;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // A null theme resolves the colour without theme attributes.
        holder.getStatusText().setTextColor(ResourcesCompat.getColor(holder.getItemView().getResources(), colorRes, null));

        // The status is stored on the shared invoice object, so it is set only for rows that have
        // been bound at least once.
        invoice.setStatus(status);

        holder.getAmountText().setText(Formatters.formatCurrency(invoice.getTotalAmount()));
        holder.getDueText().setText(Formatters.formatDate(invoice.getExpirationDate()));

        // The lambda captures the position given to this bind, and each rebind of a reused holder
        // replaces the previous listener.
        holder.getItemView().setOnClickListener(clickedView -> listener.onItemClick(position));
    }

    /**
     * Caches the three TextViews of an inflated row so that binding does not search the view tree
     * again.
     */
    public static final class InvoiceViewHolder extends RecyclerView.ViewHolder {

        private final TextView dueText;
        private final TextView statusText;
        private final TextView amountText;
        /**
         * Holds the same view as the base class's itemView and is returned by getItemView.
         */
        private final View itemView;

        public InvoiceViewHolder(final View view) {
            super(view);

            Intrinsics.checkNotNullParameter(view, "view");

            this.itemView = view;

            this.dueText = view.findViewById(R.id.due_text);
            this.amountText = itemView.findViewById(R.id.amount_text);
            this.statusText = itemView.findViewById(R.id.status_text);
        }

        public final TextView getDueText() {
            return this.dueText;
        }

        public final TextView getStatusText() {
            return this.statusText;
        }

        public final View getItemView() {
            return this.itemView;
        }

        public final TextView getAmountText() {
            return this.amountText;
        }
    }

    /**
     * Receives the position of the tapped row as bound.
     */
    public interface ItemClickListener {
        void onItemClick(final int position);
    }
}
