package com.m4u.ayla.recharge.data;

import com.m4u.ayla.recharge.domain.model.Recharge;
import com.m4u.ayla.recharge.domain.model.RechargeStatus;
import com.m4u.ayla.recharge.domain.model.Result;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.F;

public interface RechargeRepository {
    Object cancelRecharge(String number, String token, long id, Continuation<? super Result<Unit>> continuation);

    /**
     * transactionId, productId and createdAt are adjacent longs, and amount is an int. Mixing them
     * up still compiles.
     */
    Object createRecharge(String number, String token, String productCode, int amount, long transactionId, long productId, long createdAt, String description, Continuation<? super Result<Recharge>> continuation);

    /**
     * deleteRecharge, getNextId, getRechargesByStatus and saveRecharge return no Result wrapper,
     * unlike the calls that take number and token.
     */
    Object deleteRecharge(long id, Continuation<? super Unit> continuation);

    Object getNextId(Continuation<? super F<Long>> continuation);

    Object getRechargesByStatus(RechargeStatus rechargeStatus, Continuation<? super List<Recharge>> continuation);

    Object saveRecharge(Recharge recharge, Continuation<? super F<Unit>> continuation);

    Object updateRecharge(String number, String token, long id, Continuation<? super Result<Unit>> continuation);
}
