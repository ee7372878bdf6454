/*
 * Holds the state of the PIN confirmation screen: the entered PIN, a status flag and error events,
 * plus the two use cases passed in. Each state value sits in a LiveData holder that is created
 * lazily on first use. The static accessors ending in Of let code outside the class reach the
 * private holders and services. The public getters return the same holder objects, typed as
 * read-only LiveData.
 */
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

public final class ConfirmPinViewModel extends ViewModel {
    private final ActivationUseCase activationService;
    private final Lazy errorLiveData;
    private final Lazy pinValue;
    private final PinUseCase pinService;
    private final Lazy statusLiveData;

    /**
     * Returns the mutable holder, so outside code can set error events that observers of
     * getErrorLiveData then receive.
     */
    public static final MutableLiveData errorLiveDataOf(ConfirmPinViewModel viewModel) {
        return (MutableLiveData) viewModel.errorLiveData.getValue();
    }

    public static final MutableLiveData pinValueOf(ConfirmPinViewModel viewModel) {
        return (MutableLiveData) viewModel.pinValue.getValue();
    }

    public static final MutableLiveData statusLiveDataOf(ConfirmPinViewModel viewModel) {
        return (MutableLiveData) viewModel.statusLiveData.getValue();
    }

    /**
     * The same object that errorLiveDataOf returns, typed as LiveData so observers cannot set
     * values through this reference.
     */
    public final LiveData<Event<Error>> getErrorLiveData() {
        return (MutableLiveData) this.errorLiveData.getValue();
    }

    public final LiveData<Boolean> getStatus() {
        return (MutableLiveData) this.statusLiveData.getValue();
    }

    public final void setPin(String value) {
        // LiveData.setValue must run on the main thread; the holder is created here if nothing has
        // read it yet.
        Intrinsics.checkNotNullParameter(value, "value");
        ((MutableLiveData) this.pinValue.getValue()).setValue(value);
    }

    public ConfirmPinViewModel(PinUseCase pinService, ActivationUseCase activationService) {
        Intrinsics.checkNotNullParameter(pinService, "pinService");
        Intrinsics.checkNotNullParameter(activationService, "activationService");
        this.pinService = pinService;
        this.activationService = activationService;
        // LazyKt.lazy with a single argument is synchronized, so each holder is created once even
        // if it is first read from several threads.
        this.pinValue = LazyKt.lazy(ConfirmPinValueFactory.INSTANCE);
        this.statusLiveData = LazyKt.lazy(ConfirmStatusFactory.INSTANCE);
        this.errorLiveData = LazyKt.lazy(ConfirmErrorEventFactory.INSTANCE);
    }

    public static final ActivationUseCase activationServiceOf(ConfirmPinViewModel viewModel) {
        return viewModel.activationService;
    }

    public static final PinUseCase pinServiceOf(ConfirmPinViewModel viewModel) {
        return viewModel.pinService;
    }
}
