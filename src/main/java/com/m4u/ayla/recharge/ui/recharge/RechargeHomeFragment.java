/*
 * Home screen of the recharge flow, showing the balance and three tiles that lead to TV, phone and
 * entertainment recharge. onAttach keeps the host as a HomeView. onViewCreated wires the tiles and
 * observes the error and balance streams of BalanceViewModel. Each onResume puts the balance area
 * into its loading state and launches LoadBalanceCoroutine in the view model's scope, and the
 * observers then replace the loading text with the formatted balance or an error message.
 */
package com.m4u.ayla.recharge.ui.recharge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.domain.model.ProductType;
import com.m4u.ayla.recharge.format.Formatters;
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents;
import com.m4u.ayla.recharge.ui.base.BaseFragment;
import com.m4u.ayla.recharge.ui.home.HomeView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RechargeHomeFragment extends BaseFragment {

    /**
     * The host seen as a HomeView; onResume uses it to show the bottom navigation.
     */
    private HomeView listener;

    /**
     * Resolved on the first getBalanceViewModel call, which happens in onViewCreated before any
     * onResume, with no qualifier and no parameters.
     */
    private final Lazy balanceViewModel = LazyKt.lazy(new BalanceViewModelProvider(this, null, null));

    private final BalanceViewModel getBalanceViewModel() {
        return (BalanceViewModel) balanceViewModel.getValue();
    }

    @Override
    public void onAttach(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host must implement HomeView. If it does not, listener stays null and onResume throws
        // before showing anything.
        if (context instanceof HomeView) {
            this.listener = (HomeView) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        HomeView homeView = this.listener;
        if (homeView == null) {
            // Throws when the host was not a HomeView, so the following throw null is not reached.
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        } else {
            // The three visibility changes that follow set the loading state, which stays until
            // one of the observers registered in onViewCreated replaces it.
            homeView.showBottomNavigation();
            ((TextView) getView().findViewById(R.id.sale_text)).setVisibility(View.INVISIBLE);
            ((TextView) getView().findViewById(R.id.loading_text)).setVisibility(View.VISIBLE);
            ((TextView) getView().findViewById(R.id.balance_text)).setVisibility(View.INVISIBLE);
            // Load the balance in the view model's scope
            BalanceViewModel viewModel = getBalanceViewModel();
            // A new load starts on every resume. In viewModelScope the load is cancelled only when
            // the view model is cleared, not when the fragment pauses.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBalanceCoroutine(viewModel, null));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.setStatusBar(ResourcesCompat.getColor(getResources(), R.color.blue_main, null), false);
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_recharge_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The three tiles differ only in the navigation action and in the ProductType placed under
        // the "product_type" argument key.
        getView().findViewById(R.id.recharge_tv_layout).setOnClickListener(clickedView -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
            NavController controller = NavHostFragment.findNavController(this);
            Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
            controller.navigate(R.id.action_recharge_home_to_recharge, BundleKt.bundleOf(new Pair[]{new Pair("product_type", ProductType.TV)}), null);
        });

        getView().findViewById(R.id.recharge_cell_layout).setOnClickListener(clickedView -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
            NavController controller = NavHostFragment.findNavController(this);
            Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
            controller.navigate(R.id.action_recharge_home_to_recharge, BundleKt.bundleOf(new Pair[]{new Pair("product_type", ProductType.PHONE)}), null);
        });

        getView().findViewById(R.id.others_services_layout).setOnClickListener(clickedView -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
            NavController controller = NavHostFragment.findNavController(this);
            Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
            // Entertainment uses its own action to the entertainment portfolio, not the shared
            // recharge action.
            controller.navigate(R.id.action_recharge_home_to_portfolio_entertainment_fragment, BundleKt.bundleOf(new Pair[]{new Pair("product_type", ProductType.ENTERTAINMENT)}), null);
        });

        // On error the loading text gives way to the balance line, which shows the error message.
        getBalanceViewModel().getError().observe(this.getViewLifecycleOwner(), error -> {
            // Both observers are tied to the view lifecycle, so they are removed when the view is
            // destroyed and added again on the next onViewCreated. The error path leaves sale_text
            // hidden as onResume set it.
            Intrinsics.checkNotNullParameter(this, "this$0");
            ((TextView) this.getView().findViewById(R.id.loading_text)).setVisibility(View.INVISIBLE);
            ((TextView) this.getView().findViewById(R.id.balance_text)).setVisibility(View.VISIBLE);
            ((TextView) this.getView().findViewById(R.id.balance_text)).setText(R.string.home_msg_error_balance);
        });

        // Undoes the loading state set in onResume and shows the formatted balance amount.
        getBalanceViewModel().getBalance().observe(this.getViewLifecycleOwner(), balance -> {
            // LiveData gives its last value to a new observer, so a balance loaded before the view
            // was recreated is shown at once and then refreshed by the load started in onResume.
            Intrinsics.checkNotNullParameter(this, "this$0");
            ((TextView) this.getView().findViewById(R.id.sale_text)).setVisibility(View.VISIBLE);
            ((TextView) this.getView().findViewById(R.id.loading_text)).setVisibility(View.INVISIBLE);
            TextView balanceText = this.getView().findViewById(R.id.balance_text);
            balanceText.setVisibility(View.VISIBLE);
            balanceText.setText(Formatters.formatCurrency(balance.getBalanceAmount()));
        });

        // Logged once per view creation, not on each resume.
        logEvent(AnalyticsEvents.EventCategory.SCREEN, AnalyticsEvents.EventAction.VIEW, AnalyticsEvents.EventLabel.HOME, null, null);
    }
}
