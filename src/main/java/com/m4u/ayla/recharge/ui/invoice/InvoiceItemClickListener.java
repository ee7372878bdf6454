/*
 * Handles a tap on an invoice row: a paid invoice is reported through the fragment's showError
 * instead of navigating, while any other opens the invoice detail destination with its barcode,
 * digitable line, total amount and status name as bundle arguments.
 */
package com.m4u.ayla.recharge.ui.invoice;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.domain.model.Error;
import com.m4u.ayla.recharge.domain.model.Invoice;
import com.m4u.ayla.recharge.domain.model.InvoiceStatus;
import com.m4u.ayla.recharge.ui.invoice.adapter.InvoiceAdapter;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class InvoiceItemClickListener implements InvoiceAdapter.ItemClickListener {

    final List<Invoice> invoices;
    final InvoicesFragment fragment;

    @Override
    public void onItemClick(int position) {
        // The position indexes the same list the adapter was built with, so the two lists must
        // stay the same object for a row to resolve to its invoice.
        if (this.invoices.get(position).getStatus() == InvoiceStatus.PAID) {
            fragment.showError(new Error(0, 0, "Boleto pago", "O boleto selecionado já foi pago."));
        } else {
            Invoice invoice = this.invoices.get(position);
            NavController navController = NavHostFragment.findNavController(fragment);
            // The status slot starts as null and is filled below once the status is checked
            // non-null, so an invoice without a status throws before any navigation happens.
            Pair[] arguments = new Pair[]{new Pair<>("barcode", invoice.getBarcode()), new Pair<>("digitableLine", invoice.getDigitableLine()), new Pair<>("amount", invoice.getTotalAmount()), null};
            InvoiceStatus status = invoice.getStatus();
            Intrinsics.checkNotNull(status);
            arguments[3] = new Pair<>("status", status.name());
            navController.navigate(R.id.action_invoice_to_invoice_detail, BundleKt.bundleOf(arguments), null);
        }
    }

    InvoiceItemClickListener(List<Invoice> invoices, InvoicesFragment fragment) {

        this.invoices = invoices;
        this.fragment = fragment;
    }
}
