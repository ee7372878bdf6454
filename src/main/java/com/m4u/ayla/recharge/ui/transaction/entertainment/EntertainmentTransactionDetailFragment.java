/*
 * Shows the receipt for one entertainment transaction. onAttach keeps the host as a HomeView and
 * hides its bottom navigation. onViewCreated makes the toolbar the support action bar with an up
 * arrow, and sends toolbar navigation clicks to the host's back press. It then fills the receipt
 * fields from the fragment arguments: the phone-formatted msisdn, the NSU, the capitalized
 * product, the date and the value as currency. Finally it logs a screen view. onViewCreated and
 * navigateBack both require that onAttach set the listener, and otherwise throw
 * UninitializedPropertyAccessException.
 */
package com.m4u.ayla.recharge.ui.transaction.entertainment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.format.Formatters;
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents;
import com.m4u.ayla.recharge.ui.base.BaseFragment;
import com.m4u.ayla.recharge.ui.home.HomeView;

import com.m4u.ayla.recharge.ui.transaction.PhoneRegexFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class EntertainmentTransactionDetailFragment extends BaseFragment {
    private HomeView listener;
    /**
     * Eleven digits split 2-5-4, so "21912345678" becomes "(21) 91234-5678". The regex is compiled
     * once per fragment, on first use.
     */
    private final Lazy phoneRegex = LazyKt.lazy(new PhoneRegexFactory("(\\d{2})(\\d{5})(\\d{4})"));

    /**
     * Closes the receipt by asking the host activity to handle a back press.
     */
    private static final void navigateBack(EntertainmentTransactionDetailFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        HomeView homeView = fragment.listener;
        if (homeView != null) {
            homeView.getActivity().onBackPressed();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        HomeView homeView = this.listener;
        // Stays null when the host activity is not an AppCompatActivity, which skips the action
        // bar setup but still wires the navigation click below.
        AppCompatActivity appCompatActivity = null;
        if (homeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        Activity activity = homeView.getActivity();
        if (activity instanceof AppCompatActivity) {
            appCompatActivity = (AppCompatActivity) activity;
        }
        if (appCompatActivity != null) {
            appCompatActivity.setSupportActionBar((Toolbar) (getView() == null ? null : getView().findViewById(R.id.toolbar)));
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
        }
        ((Toolbar) (getView() == null ? null : getView().findViewById(R.id.toolbar))).setNavigationOnClickListener(clickedView -> navigateBack(this, clickedView));
        // Fields are filled only when arguments exist, and a missing key shows an empty string or
        // a value of 0.0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            TextView targetText = (TextView) (getView() == null ? null : getView().findViewById(R.id.target_text_entertainment));
            String msisdn = arguments.getString("msisdn", "");
            Intrinsics.checkNotNullExpressionValue(msisdn, "getString(\"msisdn\", \"\")");
            targetText.setText(((Regex) this.phoneRegex.getValue()).replace(msisdn, "($1) $2-$3"));
            ((TextView) (getView() == null ? null : getView().findViewById(R.id.nsu_text_entertainment))).setText(arguments.getString("rechargeNsu", ""));
            TextView productText = (TextView) (getView() == null ? null : getView().findViewById(R.id.product_entertainment));
            String product = arguments.getString("product", "");
            Intrinsics.checkNotNullExpressionValue(product, "getString(\"product\", \"\")");
            productText.setText(Formatters.capitalizeWords(product));
            ((TextView) (getView() == null ? null : getView().findViewById(R.id.date_text_entertainment))).setText(arguments.getString("rechargeDate", ""));
            ((TextView) (getView() == null ? null : getView().findViewById(R.id.value_text_entertainment))).setText(Formatters.formatCurrency(arguments.getDouble("value", 0.0d)));
        }
        // The screen view is logged on each view creation, whether or not arguments were present.
        logEvent(AnalyticsEvents.EventCategory.SCREEN, AnalyticsEvents.EventAction.VIEW, AnalyticsEvents.EventLabel.COMPROVANTE, null, null);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The listener is set only when the host implements HomeView, and otherwise it stays unset
        // and onViewCreated later throws.
        if (context instanceof HomeView) {
            this.listener = (HomeView) context;
            HomeView homeView = this.listener;
            if (homeView != null) {
                homeView.hideBottomNavigation();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.fragment_transaction_detail_entertainment, container, false);
    }
}
