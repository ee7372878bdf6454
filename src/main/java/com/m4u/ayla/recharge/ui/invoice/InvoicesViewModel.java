/*
 * Holds the invoice screen's state for InvoicesFragment, together with the invoice and activation
 * use cases passed in at construction. Each of the four LiveData fields is built lazily by its
 * shared initializer. As a result, every getter returns the same object on each call, and
 * observers go on seeing the values set later.
 */
package com.m4u.ayla.recharge.ui.invoice;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.service.InvoiceUseCase;
import com.m4u.ayla.recharge.domain.model.Error;
import com.m4u.ayla.recharge.domain.model.Invoice;
import com.m4u.ayla.recharge.format.Event;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.net.HttpURLConnection;
import java.util.List;

/**
 * Each state is created on first access by its initializer. The states loadInvoices writes
 * are exposed as MutableLiveData, the rest as read-only LiveData.
 */
public final class InvoicesViewModel extends ViewModel {

    /**
     * The raw Lazy fields carry no type, so each getter casts the value to its LiveData type.
     */
    private final Lazy redIconState = LazyKt.lazy(RedIconStateInitializer.INSTANCE);
    private final Lazy errorState = LazyKt.lazy(ErrorStateInitializer.INSTANCE);
    private final Lazy emptyState = LazyKt.lazy(EmptyStateInitializer.INSTANCE);
    private final Lazy invoicesState = LazyKt.lazy(InvoicesStateInitializer.INSTANCE);
    final InvoiceUseCase invoiceService;
    final ActivationUseCase activationService;
    /**
     * The HTTP 404 status code, kept as a field on the view model.
     */
    final int notFoundCode = HttpURLConnection.HTTP_NOT_FOUND;

    public final MutableLiveData<Event<Error>> getErrorState() {
        return (MutableLiveData) this.errorState.getValue();
    }

    public final MutableLiveData<List<Invoice>> getInvoices() {
        return (MutableLiveData) this.invoicesState.getValue();
    }

    public final MutableLiveData<Boolean> getRedIconState(){
        return (MutableLiveData) this.redIconState.getValue();
    }

    /**
     * Exposed only as LiveData, so callers going through this getter cannot set the empty state.
     */
    public final LiveData<Boolean> getEmptyState(){
        return (LiveData) this.emptyState.getValue();
    }

    public InvoicesViewModel( InvoiceUseCase invoiceService,ActivationUseCase activationService){
        this.invoiceService = invoiceService;
        this.activationService = activationService;
    }

}
