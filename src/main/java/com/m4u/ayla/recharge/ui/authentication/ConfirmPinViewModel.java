package com.m4u.ayla.recharge.ui.authentication;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.service.PinUseCase;
import com.m4u.ayla.recharge.domain.model.Error;
import com.m4u.ayla.recharge.format.Event;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the entered PIN, the validation status and error events for the confirm screen. Each
 * LiveData comes from its own factory through a Lazy.
 */
public final class ConfirmPinViewModel extends ViewModel {
    private final ActivationUseCase activationService;
    private final Lazy errorLiveData$delegate;
    private final Lazy pinValue$delegate;
    private final PinUseCase pinService;
    private final Lazy statusLiveData$delegate;

    /**
     * These static accessors hand out the mutable holders to other classes. The public getters
     * below expose only the read-only LiveData type.
     */
    public static final MutableLiveData errorLiveDataOf(ConfirmPinViewModel viewModel) {
        return (MutableLiveData) viewModel.errorLiveData$delegate.getValue();
    }

    public static final MutableLiveData pinValueOf(ConfirmPinViewModel viewModel) {
        return (MutableLiveData) viewModel.pinValue$delegate.getValue();
    }

    public static final MutableLiveData statusLiveDataOf(ConfirmPinViewModel viewModel) {
        return (MutableLiveData) viewModel.statusLiveData$delegate.getValue();
    }

    /**
     * Errors are wrapped in Event, kept apart from the plain Boolean status.
     */
    public final LiveData<Event<Error>> getErrorLiveData() {
        return (MutableLiveData) this.errorLiveData$delegate.getValue();
    }

    public final LiveData<Boolean> getStatus() {
        return (MutableLiveData) this.statusLiveData$delegate.getValue();
    }

    public final void setPin(String value) {
        // Replaces the stored PIN whenever a PIN is completed. An earlier value is overwritten,
        // not appended to.
        Intrinsics.checkNotNullParameter(value, "value");
        ((MutableLiveData) this.pinValue$delegate.getValue()).setValue(value);
    }

    /**
     * Both services are kept private. Other classes reach them only through activationServiceOf
     * and pinServiceOf.
     */
    public ConfirmPinViewModel(PinUseCase pinService2, ActivationUseCase activationService2) {
        Intrinsics.checkNotNullParameter(pinService2, "pinService");
        Intrinsics.checkNotNullParameter(activationService2, "activationService");
        this.pinService = pinService2;
        this.activationService = activationService2;
        this.pinValue$delegate = LazyKt.lazy(ConfirmPinValueFactory.INSTANCE);
        this.statusLiveData$delegate = LazyKt.lazy(ConfirmStatusFactory.INSTANCE);
        this.errorLiveData$delegate = LazyKt.lazy(ConfirmErrorEventFactory.INSTANCE);
    }

    public static final ActivationUseCase activationServiceOf(ConfirmPinViewModel viewModel) {
        return viewModel.activationService;
    }

    public static final PinUseCase pinServiceOf(ConfirmPinViewModel viewModel) {
        return viewModel.pinService;
    }
}
