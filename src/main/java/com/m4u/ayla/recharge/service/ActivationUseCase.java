package com.m4u.ayla.recharge.service;

import com.m4u.ayla.recharge.domain.model.Activation;
import com.m4u.ayla.recharge.domain.model.ActivationStatus;
import com.m4u.ayla.recharge.domain.model.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Application service contract for [Activation] operations.
 */
public interface ActivationUseCase {

    /**
     * Returns the stored activation state.
     */
    Object getActivation(Continuation<? super Activation> $completion);

    /**
     * Persists a new activation status.
     */
    Object setActivationStatus(ActivationStatus status, Continuation<? super Unit> $completion);

    /**
     * Returns the retry count.
     */
    Object getRetryCount(Continuation<? super Integer> $completion);

    /**
     * Updates the token used for requests.
     */
    Object setToken(String token, Continuation<? super Unit> $completion);

    /**
     * Tells whether the activation is done.
     */
    Object isActivated(Continuation<? super Boolean> $completion);

    /**
     * Activates with the given code, MSISDN and device id.
     */
    Object activate(String code, String msisdn, String udid, Continuation<? super Result<Activation>> $completion);

    /**
     * Replaces the persisted activation state.
     */
    Object saveActivation(Activation activation, Continuation<? super Unit> $completion);
}
