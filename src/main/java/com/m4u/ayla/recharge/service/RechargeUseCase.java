package com.m4u.ayla.recharge.service;

import com.m4u.ayla.recharge.domain.model.Recharge;
import com.m4u.ayla.recharge.domain.model.RechargeStatus;
import com.m4u.ayla.recharge.domain.model.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Application service contract for [Recharge] operations.
 */
public interface RechargeUseCase {

    /**
     * Persists a recharge.
     */
    Object saveRecharge(Recharge recharge, Continuation<? super Unit> $completion);

    /**
     * Updates the status of a recharge.
     */
    Object updateRechargeStatus(String id, String rechargeId, RechargeStatus status, Continuation<? super Unit> $completion);

    /**
     * Returns the id of the last recharge.
     */
    Object getLastRechargeId(Continuation<? super Long> $completion);

    /**
     * Creates a recharge.
     */
    Object createRecharge(String customerId, String token, String msisdn,
                          int amount, long productId, long productOptionId, long productCategoryId,
                          String reference, Continuation<? super Result<Recharge>> $completion);
}
