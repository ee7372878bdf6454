/*
 * Holds state for the reset PIN screen: a message, two Error holders, an error event holder and
 * two completion holders, plus the forgot PIN and activation use cases. Each holder is created
 * lazily on the first call to its getter. Every getter returns MutableLiveData, so any caller may
 * set values. ResetPinFragment gets this view model through ViewModelLoader and observes
 * getCompletion and getErrorLiveData.
 */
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

public final class ForgotPinViewModel extends ViewModel {
    private final ActivationUseCase activationService;
    private final Lazy completionLiveData;
    private final Lazy completionSignal;
    private final Lazy errorEventLiveData;
    private final Lazy errorLiveData;
    private final Lazy errorSignal;
    private final ForgotPinUseCase forgotPinService;
    private final Lazy forgotPinMessage;

    /**
     * getErrorEvents, getErrorLiveData and getErrorSignal each return a different holder; an error
     * set on one is not seen by observers of the others.
     */
    public final MutableLiveData<Event<Error>> getErrorEvents() {
        return (MutableLiveData) this.errorEventLiveData.getValue();
    }

    public final MutableLiveData<String> getForgotPinMessage() {
        return (MutableLiveData) this.forgotPinMessage.getValue();
    }

    public final MutableLiveData<Error> getErrorLiveData() {
        return (MutableLiveData) this.errorLiveData.getValue();
    }

    public final MutableLiveData<Unit> getCompletion() {
        return (MutableLiveData) this.completionLiveData.getValue();
    }

    public final MutableLiveData<Error> getErrorSignal() {
        return (MutableLiveData) this.errorSignal.getValue();
    }

    public final MutableLiveData<Unit> getCompletionSignal() {
        return (MutableLiveData) this.completionSignal.getValue();
    }

    /**
     * Construction only stores the services; no holder exists until its getter first runs.
     */
    public ForgotPinViewModel(ForgotPinUseCase forgotPinService, ActivationUseCase activationService) {
        Intrinsics.checkNotNullParameter(forgotPinService, "forgotPinService");
        Intrinsics.checkNotNullParameter(activationService, "activationService");
        this.forgotPinService = forgotPinService;
        this.activationService = activationService;
        // The order of these lazy wraps does not matter, since no initializer reads another
        // holder.
        this.forgotPinMessage = LazyKt.lazy(ForgotPinMessageFactory.INSTANCE);
        this.errorEventLiveData = LazyKt.lazy(ForgotErrorEventFactory.INSTANCE);
        this.errorSignal = LazyKt.lazy(ForgotErrorSignalFactory.INSTANCE);
        this.completionSignal = LazyKt.lazy(ForgotCompletionSignalFactory.INSTANCE);
        this.errorLiveData = LazyKt.lazy(ForgotErrorFactory.INSTANCE);
        this.completionLiveData = LazyKt.lazy(ForgotCompletionFactory.INSTANCE);
    }

    public static final ActivationUseCase activationServiceOf(ForgotPinViewModel viewModel) {
        return viewModel.activationService;
    }

    public static final ForgotPinUseCase forgotPinServiceOf(ForgotPinViewModel viewModel) {
        return viewModel.forgotPinService;
    }
}
