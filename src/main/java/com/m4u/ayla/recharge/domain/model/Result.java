package com.m4u.ayla.recharge.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Result<T> {
    private Result() {
    }

    /**
     * Subclasses such as Success and Failure call this; the marker is ignored.
     */
    public Result(DefaultConstructorMarker marker) {
        this();
    }
}
