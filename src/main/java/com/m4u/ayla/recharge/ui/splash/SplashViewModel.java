package com.m4u.ayla.recharge.ui.splash;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q;

import com.m4u.ayla.recharge.service.ActivationUseCase;
import com.m4u.ayla.recharge.domain.model.ActivationStatus;

import i.Lazy;
import i.LazyKt;
import i.q.b.Function0;
import i.q.c.Intrinsics;
import i.q.c.Lambda;

/**
 * Holds the activation service and the status source that SplashActivity observes.
 */
public final class SplashViewModel extends ViewModel {
    private final ActivationUseCase service;
    /**
     * Because this is a Lazy, StatusLiveInitializer builds the status holder only when
     * getStatusLive is first called.
     */
    private final Lazy statusLive = LazyKt.b(StatusLiveInitializer.INSTANCE);

    public SplashViewModel(ActivationUseCase service) {
        Intrinsics.e(service, "service");
        this.service = service;
    }

    /**
     * Static accessor so code outside this class can reach the private service.
     */
    public static final ActivationUseCase getService(SplashViewModel viewModel) {
        return viewModel.service;
    }

    public final q<ActivationStatus> getStatusLive() {
        return (q) this.statusLive.getValue();
    }

    /**
     * Stateless singleton. Each call to a() builds a new empty q, so it is meant to run only
     * through the Lazy.
     */
    static final class StatusLiveInitializer extends Lambda implements Function0<q<ActivationStatus>> {
        public static final StatusLiveInitializer INSTANCE = new StatusLiveInitializer();

        @Override
        public q<ActivationStatus> a() {
            return new q<>();
        }

        StatusLiveInitializer() {
            super(0);
        }
    }
}
