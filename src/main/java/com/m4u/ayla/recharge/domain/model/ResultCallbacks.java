/*
 * Helpers that run a callback only for the matching kind of Result, chosen by an instanceof check.
 */
package com.m4u.ayla.recharge.domain.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallbacks {
    public static final <T> void onFailure(Result<? extends T> result, Function1<? super Error, Unit> action) {
        if (result instanceof Failure) {
            action.invoke(((Failure) result).getError());
        }
    }

    @SuppressWarnings("unchecked")
    public static final <T> Result<T> onSuccess(Result<? extends T> result, Function1<? super T, Unit> action) {
        if (result instanceof Success) {
            action.invoke((T) ((Success) result).getData());
        }
        // Returns the same object, cast, so a failure handler can be chained after this one.
        return (Result<T>) result;
    }
}
