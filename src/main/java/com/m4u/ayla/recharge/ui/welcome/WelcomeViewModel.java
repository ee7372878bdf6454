/*
 * Holds the outcome of the welcome screen's PIN check in two lazily created LiveData holders and
 * exposes them to the fragment as read-only LiveData. The static accessors hand out the mutable
 * holders, both services and the not-found code to code outside the class. WelcomeFragment uses
 * them to clear the check result after handling it.
 */
package com.m4u.ayla.recharge.ui.welcome;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.service.PinUseCase;
import com.m4u.ayla.recharge.domain.model.Error;
import com.m4u.ayla.recharge.format.Event;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.net.HttpURLConnection;

/**
 * Backs WelcomeFragment. pinExists carries the PIN check result, and errorData carries one-shot errors
 * wrapped in Event.
 */
public final class WelcomeViewModel extends ViewModel {
    private final PinUseCase pinService;
    private final ActivationUseCase activationService;
    /**
     * Holds 404, the HttpURLConnection constant for not found, and is read through
     * getNotFoundCode.
     */
    private final int notFoundCode;
    private final Lazy pinExists;
    private final Lazy errorData;

    public WelcomeViewModel(PinUseCase pinService, ActivationUseCase activationService) {
        this.pinService = pinService;
        this.activationService = activationService;
        this.notFoundCode = HttpURLConnection.HTTP_NOT_FOUND;
        this.pinExists = LazyKt.lazy(PinExistsInit.INSTANCE);
        this.errorData = LazyKt.lazy(WelcomeErrorDataInit.INSTANCE);
    }

    /**
     * Returns the mutable holder behind getPinExists and forces the lazy on first call.
     */
    public static final MutableLiveData getPinExistsData(WelcomeViewModel viewModel) {
        return (MutableLiveData) viewModel.pinExists.getValue();
    }

    public static final MutableLiveData getErrorLiveData(WelcomeViewModel viewModel) {
        return (MutableLiveData) viewModel.errorData.getValue();
    }

    public static final ActivationUseCase getActivationService(WelcomeViewModel viewModel) {
        return viewModel.activationService;
    }

    public static final int getNotFoundCode(WelcomeViewModel viewModel) {
        return viewModel.notFoundCode;
    }

    public static final PinUseCase getPinService(WelcomeViewModel viewModel) {
        return viewModel.pinService;
    }

    /**
     * Typed as LiveData, so observers get no setter through this getter; writes go through
     * getErrorLiveData instead.
     */
    public final LiveData<Event<Error>> getErrorData() {
        return (MutableLiveData) errorData.getValue();
    }

    public final LiveData<Boolean> getPinExists() {
        return (MutableLiveData) pinExists.getValue();
    }
}
