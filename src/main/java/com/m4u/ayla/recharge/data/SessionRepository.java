package com.m4u.ayla.recharge.data;

import com.m4u.ayla.recharge.domain.model.Result;
import com.m4u.ayla.recharge.domain.model.Session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionRepository {
    /**
     * login yields a Session inside a Result, while logout and verifyPin yield only a Result of
     * Unit.
     */
    Object login(long id, String pin, Continuation<? super Result<Session>> continuation);

    Object logout(long id, Continuation<? super Result<Unit>> continuation);

    Object verifyPin(long id, String pin, Continuation<? super Result<Unit>> continuation);
}
