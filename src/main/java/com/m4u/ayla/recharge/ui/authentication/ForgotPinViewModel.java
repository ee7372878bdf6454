package com.m4u.ayla.recharge.ui.authentication;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.service.ForgotPinUseCase;
import com.m4u.ayla.recharge.domain.model.Error;
import com.m4u.ayla.recharge.format.Event;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * State for the forgot and reset flows. Every getter returns the mutable holder, so callers can
 * both observe and set values.
 */
public final class ForgotPinViewModel extends ViewModel {
    private final ActivationUseCase activationService;
    private final Lazy completionLiveData$delegate;
    private final Lazy completionSignal$delegate;
    private final Lazy errorEventLiveData$delegate;
    private final Lazy errorLiveData$delegate;
    private final Lazy errorSignal$delegate;
    private final ForgotPinUseCase forgotPinService;
    private final Lazy tokenValue$delegate;

    public final MutableLiveData<Event<Error>> getErrorEvents() {
        return (MutableLiveData) this.errorEventLiveData$delegate.getValue();
    }

    public final MutableLiveData<String> getToken() {
        return (MutableLiveData) this.tokenValue$delegate.getValue();
    }

    public final MutableLiveData<Error> getErrorLiveData() {
        return (MutableLiveData) this.errorLiveData$delegate.getValue();
    }

    public final MutableLiveData<Unit> getCompletion() {
        return (MutableLiveData) this.completionLiveData$delegate.getValue();
    }

    /**
     * This holder is separate from getErrorLiveData. A value set on one never reaches observers of
     * the other.
     */
    public final MutableLiveData<Error> getErrorSignal() {
        return (MutableLiveData) this.errorSignal$delegate.getValue();
    }

    /**
     * This holder is separate from getCompletion in the same way. Unit values carry no data, only
     * that an event happened.
     */
    public final MutableLiveData<Unit> getCompletionSignal() {
        return (MutableLiveData) this.completionSignal$delegate.getValue();
    }

    /**
     * Six holders, each from its own factory. None has a value until one is set.
     */
    public ForgotPinViewModel(ForgotPinUseCase forgotPinService2, ActivationUseCase activationService2) {
        Intrinsics.checkNotNullParameter(forgotPinService2, "forgotPinService");
        Intrinsics.checkNotNullParameter(activationService2, "activationService");
        this.forgotPinService = forgotPinService2;
        this.activationService = activationService2;
        this.tokenValue$delegate = LazyKt.lazy(ForgotTokenFactory.INSTANCE);
        this.errorEventLiveData$delegate = LazyKt.lazy(ForgotErrorEventFactory.INSTANCE);
        this.errorSignal$delegate = LazyKt.lazy(ForgotErrorSignalFactory.INSTANCE);
        this.completionSignal$delegate = LazyKt.lazy(ForgotCompletionSignalFactory.INSTANCE);
        this.errorLiveData$delegate = LazyKt.lazy(ForgotErrorFactory.INSTANCE);
        this.completionLiveData$delegate = LazyKt.lazy(ForgotCompletionFactory.INSTANCE);
    }

    /**
     * The services are private. Other classes reach them only through these accessors.
     */
    public static final ActivationUseCase activationServiceOf(ForgotPinViewModel viewModel) {
        return viewModel.activationService;
    }

    public static final ForgotPinUseCase forgotPinServiceOf(ForgotPinViewModel viewModel) {
        return viewModel.forgotPinService;
    }
}
