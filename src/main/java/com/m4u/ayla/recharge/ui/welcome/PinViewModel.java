/*
 * Holds the state of the two-step PIN entry: the first PIN, its confirmation, a match flag and an
 * error. Each lives in its own LiveData, created lazily on first access. The step listeners write
 * the entered PINs through setPin and setConfirmPin, and arePinsEqual compares the two. Static
 * accessors expose the mutable holders and both services to code outside the class.
 */
package com.m4u.ayla.recharge.ui.welcome;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.service.PinUseCase;
import com.m4u.ayla.recharge.domain.model.Error;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PinViewModel extends ViewModel {
    private final PinUseCase pinService;
    private final ActivationUseCase activationService;
    /**
     * Each Lazy here holds a MutableLiveData made by the matching Init singleton, so no holder is
     * allocated until it is read.
     */
    private final Lazy errorStatus;
    private final Lazy pin;
    private final Lazy confirmPin;
    private final Lazy matchStatus;

    public PinViewModel(PinUseCase pinService, ActivationUseCase activationService) {
        this.pinService = pinService;
        this.activationService = activationService;
        this.errorStatus = LazyKt.lazy(PinErrorStatusInit.INSTANCE);
        this.pin = LazyKt.lazy(PinValueInit.INSTANCE);
        this.confirmPin = LazyKt.lazy(ConfirmPinValueInit.INSTANCE);
        this.matchStatus = LazyKt.lazy(PinMatchStatusInit.INSTANCE);
    }

    /**
     * These static accessors force the lazy on first call and return the mutable holder, not the
     * read-only view.
     */
    public static final MutableLiveData getMatchStatusData(PinViewModel viewModel) {
        return (MutableLiveData) viewModel.matchStatus.getValue();
    }

    public static final MutableLiveData getErrorStatusData(PinViewModel viewModel) {
        return (MutableLiveData) viewModel.errorStatus.getValue();
    }

    public static final ActivationUseCase getActivationService(PinViewModel viewModel) {
        return viewModel.activationService;
    }

    public static final PinUseCase getPinService(PinViewModel viewModel) {
        return viewModel.pinService;
    }

    public static final MutableLiveData getConfirmPin(PinViewModel viewModel) {
        return viewModel.getConfirmPinData();
    }

    public final LiveData<Error> getErrorStatus() {
        return (MutableLiveData) errorStatus.getValue();
    }

    public final LiveData<Boolean> getMatchStatus() {
        return (MutableLiveData) matchStatus.getValue();
    }

    public final void setPin(String value) {
        ((MutableLiveData) pin.getValue()).setValue(value);
    }

    /**
     * Compares with String.valueOf on both sides, so an unset value reads as the text "null". Two
     * unset PINs therefore compare equal, while "1234" against an unset confirmation gives false.
     */
    public final boolean arePinsEqual() {
        return String.valueOf(((MutableLiveData) pin.getValue()).getValue())
                .equals(String.valueOf(getConfirmPinData().getValue()));
    }

    private MutableLiveData<String> getConfirmPinData() {
        return (MutableLiveData) confirmPin.getValue();
    }

    public final void setConfirmPin(String value) {
        getConfirmPinData().setValue(value);
    }
}
