package com.m4u.ayla.recharge.data;

import com.m4u.ayla.recharge.domain.model.Activation;
import com.m4u.ayla.recharge.domain.model.ActivationStatus;
import com.m4u.ayla.recharge.domain.model.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ActivationRepository {
    /**
     * In activate, the token comes last, after code. The other repositories take number then
     * token.
     */
    Object activate(String number, String code, String token, Continuation<? super Result<Activation>> continuation);

    /**
     * Deletion is keyed by number, while getActivation takes no key at all.
     */
    Object deleteActivation(String number, Continuation<? super Unit> continuation);

    Object getActivation(Continuation<? super Activation> continuation);

    Object saveActivation(Activation activation, Continuation<? super Unit> continuation);

    Object saveStatus(ActivationStatus activationStatus, Continuation<? super Unit> continuation);
}
