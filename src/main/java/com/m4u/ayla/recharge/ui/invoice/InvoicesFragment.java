/*
 * Shows the invoice list screen. When the view is created, it subscribes, for the view lifecycle,
 * to the view model's red icon, error and invoice LiveData, then shows loading and starts
 * loadInvoices as a coroutine in the view model scope. Each observer hides loading when its result
 * arrives. An invoice list fills a RecyclerView whose rows navigate through
 * InvoiceItemClickListener, and a false red icon value navigates to the empty invoice screen.
 */
package com.m4u.ayla.recharge.ui.invoice;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.m4u.ayla.recharge.R;
import com.m4u.ayla.recharge.core.Loggable;
import com.m4u.ayla.recharge.domain.model.Invoice;
import com.m4u.ayla.recharge.format.LiveDataExtensions;
import com.m4u.ayla.recharge.ui.base.AnalyticsEvents;
import com.m4u.ayla.recharge.ui.base.BaseFragment;
import com.m4u.ayla.recharge.ui.invoice.adapter.InvoiceAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

public final class InvoicesFragment extends BaseFragment implements Loggable {

    private final Lazy viewModel = LazyKt.lazy(new InvoicesViewModelProvider(this, null, null));



    /**
     * Hides loading on every red icon value, but navigates to the empty invoice destination only
     * when the value is false; a true value just hides loading.
     */
    private static final void navigateToEmptyInvoice(InvoicesFragment invoicesFragment,Boolean hasInvoices){
        invoicesFragment.hideLoading();
        if (!hasInvoices) {
            NavController navController = NavHostFragment.findNavController(invoicesFragment);
            navController.navigate(R.id.action_invoice_to_empty_invoice, null, null);
        }
    }

    /**
     * Installs a vertical LinearLayoutManager and an InvoiceAdapter, handing the same list to the
     * click listener so row positions resolve to the right invoice, then hides loading. The
     * filled-screen analytics event is logged only for a non-empty list; for example, three
     * invoices log it and zero do not.
     */
    private static final void showInvoices(InvoicesFragment invoicesFragment, List<Invoice> invoices){
        View view = invoicesFragment.getView();
        RecyclerView list =  (RecyclerView)(view == null ? null : view.findViewById(R.id.invoice_list));
        list.setLayoutManager(new LinearLayoutManager(invoicesFragment.getContext(), LinearLayoutManager.VERTICAL, false));
        View rootView = invoicesFragment.getView();
        RecyclerView invoiceList =  (RecyclerView)(rootView != null ? rootView.findViewById(R.id.invoice_list) : null);
        invoiceList.setAdapter(new InvoiceAdapter(invoices, new InvoiceItemClickListener(invoices,invoicesFragment)));
        invoicesFragment.hideLoading();
        if (!invoices.isEmpty())
            invoicesFragment.logEvent(AnalyticsEvents.EventCategory.SCREEN, AnalyticsEvents.EventAction.VIEW, AnalyticsEvents.EventLabel.BOLETOS, AnalyticsEvents.RechargeType.FILLED, null);

    }

    /**
     * Changes no view; it logs at INFO only when the value is true and the tag allows that level.
     */
    private static final void showRedIcon(InvoicesFragment invoicesFragment, Boolean showIcon) {
        if (showIcon.booleanValue()) {
            String tag = invoicesFragment.getLogTag();
            if (Log.isLoggable(tag, Log.INFO)) {
                Log.i(tag, "Mostrar o icone vermelho");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invoices, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final InvoicesFragment invoicesFragment = this;
        // The red icon state has two observers, this one for navigation and the one below for
        // logging, and each value reaches both of them.
        getViewModel().getRedIconState().observe(getViewLifecycleOwner(), hasInvoices -> navigateToEmptyInvoice(invoicesFragment, hasInvoices));

        LiveDataExtensions.observeEvent(getViewModel().getErrorState(), this.getViewLifecycleOwner(), new InvoiceErrorHandler(this));

        getViewModel().
                getInvoices().observe(getViewLifecycleOwner(), invoices -> showInvoices(invoicesFragment, invoices));

        getViewModel().getRedIconState().observe(getViewLifecycleOwner(), showIcon -> showRedIcon(invoicesFragment, showIcon));

        // Loading is shown after the observers are attached and before the load starts, so any of
        // their results can hide it.
        showLoading();
        // Loads the invoices in the view model's scope
        InvoicesViewModel invoicesViewModel = getViewModel();
        // Because the coroutine runs in the view model scope, it is cancelled only when the view
        // model is cleared, not when the view is destroyed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(invoicesViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> InvoicesCoroutineKt.loadInvoices(invoicesViewModel, continuation));
    }

    /**
     * The first call resolves the view model through InvoicesViewModelProvider. The default Lazy is
     * synchronized, so every later call returns the same instance.
     */
    private final InvoicesViewModel getViewModel() {
        return (InvoicesViewModel) this.viewModel.getValue();
    }

    @Override
    public String getLogTag() {
        // Uses the Loggable default tag, which showRedIcon checks with Log.isLoggable.
        return Loggable.DefaultImpls.getLogTag(this);
    }


}
