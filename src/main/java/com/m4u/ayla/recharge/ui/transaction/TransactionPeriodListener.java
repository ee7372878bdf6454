/*
 * Receives a chosen date range from the range dialog and formats both ends as dates into the
 * period mask string resource. It shows that text in the period field, then hands the same two
 * dates to the home fragment's applyDateRange. The label is set first, so the field reflects the
 * new range before the range is applied.
 */
package com.m4u.ayla.recharge.ui.transaction;

import android.widget.AutoCompleteTextView;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.format.Formatters;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class TransactionPeriodListener implements DateRangeDialog.OnRangeSelectedListener {
    final AutoCompleteTextView periodText;
    final TransactionHomeFragment fragment;

    TransactionPeriodListener(AutoCompleteTextView periodText, TransactionHomeFragment fragment) {
        this.periodText = periodText;
        this.fragment = fragment;
    }

    @Override
    public void onRangeSelected(Date first, Date last) {
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(last, "last");
        Object[] formatArgs = new Object[2];
        formatArgs[0] = Formatters.formatDate(first);
        formatArgs[1] = Formatters.formatDate(last);
        String periodLabel = fragment.getResources().getString(R.string.transaction_period_mask, formatArgs);
        // Passing false to AutoCompleteTextView.setText keeps the field from filtering, so setting
        // the label does not open the suggestion dropdown.
        periodText.setText(periodLabel, false);
        TransactionHomeFragment.applyDateRange(this.fragment, first, last);
    }
}
