package com.m4u.ayla.recharge.data;

import com.m4u.ayla.recharge.domain.model.ActivationLock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend-style API: each method takes a Continuation and returns Object. Lock ids here are int
 * rather than long.
 */
public interface ActivationLockRepository {
    Object deleteActivationLock(int id, Continuation<? super Unit> continuation);

    Object getActivationLock(Continuation<? super ActivationLock> continuation);

    Object saveActivationLock(ActivationLock activationLock, Continuation<? super Unit> continuation);
}
