/*
 * Shows the no-invoices screen and logs an analytics view event each time its view is built.
 */
package com.m4u.ayla.recharge.ui.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents;
import com.m4u.ayla.recharge.ui.base.BaseFragment;

public final class EmptyInvoiceFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Runs on every view creation, so each rebuild of the view logs another empty-type event.
        logEvent(AnalyticsEvents.EventCategory.SCREEN, AnalyticsEvents.EventAction.VIEW,
                AnalyticsEvents.EventLabel.BOLETOS,
                AnalyticsEvents.RechargeType.EMPTY, null);
        // Passing false leaves attaching the view to the fragment framework; the parent only
        // supplies layout params.
        return inflater.inflate(R.layout.fragment_empty_invoice, viewGroup, false);
    }
}
