/*
 * Fills a receipt screen from navigation arguments and logs a screen view. On attach it hides the
 * host's bottom navigation. On view creation it installs the toolbar as the action bar, formats
 * the target number by product type, maps the product type to a label and copies the other fields
 * into text views. The back arrow hands off to the activity's back handling.
 */
package com.m4u.ayla.recharge.ui.transaction;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Regex;

public final class TransactionDetailFragment extends BaseFragment {

    /**
     * Compiled once per fragment, on first use. replace rewrites every match and leaves input that
     * doesn't match as it is. Phone example: 12345678901 splits into 12, 34567 and 8901, giving
     * (12) 34567-8901.
     */
    private final Lazy<Regex> phoneRegex = LazyKt.lazy(new PhoneRegexFactory("(\\d{2})(\\d{5})(\\d{4})"));
    /**
     * Document example: 12345678901 splits into 123, 456, 789 and 01, giving 123.456.789-01.
     */
    private final Lazy<Regex> documentRegex = LazyKt.lazy(new DocumentRegexFactory("(\\d{3})(\\d{3})(\\d{3})(\\d{2})"));

    @SuppressWarnings("NullableProblems")
    private HomeView listener;

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transaction_detail, container, false);
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Set only for a HomeView host. onViewCreated and the back button both read it, so the
        // fragment depends on a HomeView host.
        if (context instanceof HomeView) {
            listener = (HomeView) context;
            listener.hideBottomNavigation();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Activity activity = listener.getActivity();
        // The toolbar becomes the action bar only for an AppCompatActivity, but its click listener
        // below is set either way.
        if (activity instanceof AppCompatActivity) {
            View root = getView();
            ((AppCompatActivity) activity).setSupportActionBar((Toolbar) (root == null ? null : root.findViewById(R.id.toolbar)));
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
        }
        ((Toolbar) getView().findViewById(R.id.toolbar)).setNavigationOnClickListener(this::onBackClicked);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String productType = bundle.getString("productType");
            // Only PHONE gets the phone format. Any other type, or none at all, gets the document
            // format, since Objects.equals accepts null.
            if (Objects.equals(productType, "PHONE")) {
                ((TextView) getView().findViewById(R.id.target_text)).setText(phoneRegex.getValue().replace(bundle.getString("msisdn", ""), "($1) $2-$3"));
            } else {
                ((TextView) getView().findViewById(R.id.target_text)).setText(documentRegex.getValue().replace(bundle.getString("msisdn", ""), "$1.$2.$3-$4"));
            }
            String productName;
            // A switch on a null String throws, so null is handled before the switch. Unknown
            // types and null get the same fallback label.
            if (productType != null) {
                switch (productType) {
                    case "PHONE":
                        productName = getString(R.string.transaction_detatail_recharge_type_phone);
                        break;
                    case "EPAY":
                        productName = getString(R.string.transaction_detatail_recharge_type_epay);
                        break;
                    case "TV":
                        productName = getString(R.string.transaction_detatail_recharge_type_tv);
                        break;
                    default:
                        productName = "Recarga";
                }
            } else {
                productName = "Recarga";
            }
            ((TextView) getView().findViewById(R.id.service_text)).setText(productName);
            ((TextView) getView().findViewById(R.id.nsu_text)).setText(bundle.getString("rechargeNsu", ""));
            ((TextView) getView().findViewById(R.id.carrier)).setText(bundle.getString("carrier", ""));
            ((TextView) getView().findViewById(R.id.date_text)).setText(bundle.getString("rechargeDate", ""));
            ((TextView) getView().findViewById(R.id.value_text)).setText(Formatters.formatCurrency(bundle.getDouble("value", 0.0)));
        }
        // Logged even when no arguments arrived.
        logEvent(AnalyticsEvents.EventCategory.SCREEN, AnalyticsEvents.EventAction.VIEW,
                AnalyticsEvents.EventLabel.COMPROVANTE, null, null);
    }

    private void onBackClicked(View v) {
        listener.getActivity().onBackPressed();
    }
}
