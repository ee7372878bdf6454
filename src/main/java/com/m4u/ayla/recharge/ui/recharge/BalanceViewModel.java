/*
 * Holds the balance and error streams of the recharge home screen, together with the two use cases
 * that produce them. LazyKt.lazy creates each MutableLiveData on its first read, using the factory
 * functions. The public getters return the holders as read-only LiveData, while the static
 * accessors give out the mutable form and the use cases.
 */
package com.m4u.ayla.recharge.ui.recharge;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.service.BalanceUseCase;
import com.m4u.ayla.recharge.domain.model.Balance;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class BalanceViewModel extends ViewModel {

    private final BalanceUseCase balanceService;
    private final ActivationUseCase activationService;

    /**
     * LazyKt.lazy is synchronized by default, so concurrent first reads still share one holder per
     * stream.
     */
    private final Lazy errorLiveData;
    private final Lazy balanceLiveData;

    // Static accessors for code outside this class, such as the balance loading coroutine
    public static final MutableLiveData getMutableBalance(final BalanceViewModel viewModel) {
        return (MutableLiveData) viewModel.balanceLiveData.getValue();
    }

    public static final MutableLiveData getMutableError(final BalanceViewModel viewModel) {
        return (MutableLiveData) viewModel.errorLiveData.getValue();
    }

    /**
     * After the first call every call returns the same holder, so observers added through repeated
     * calls watch one stream.
     */
    public final LiveData<Balance> getBalance() {
        return (MutableLiveData) this.balanceLiveData.getValue();
    }

    public final LiveData<com.m4u.ayla.recharge.domain.model.Error> getError() {
        return (MutableLiveData) this.errorLiveData.getValue();
    }

    public BalanceViewModel(BalanceUseCase balanceService, ActivationUseCase activationService) {
        super();
        Intrinsics.checkNotNullParameter(balanceService, "balanceService");
        Intrinsics.checkNotNullParameter(activationService, "activationService");
        this.balanceService = balanceService;
        this.activationService = activationService;
        this.errorLiveData = LazyKt.lazy(ErrorLiveDataFactory.instance);
        this.balanceLiveData = LazyKt.lazy(BalanceLiveDataFactory.instance);
    }

    public static final ActivationUseCase getActivationService(final BalanceViewModel viewModel) {
        return viewModel.activationService;
    }

    public static final BalanceUseCase getBalanceService(final BalanceViewModel viewModel) {
        return viewModel.balanceService;
    }

}
