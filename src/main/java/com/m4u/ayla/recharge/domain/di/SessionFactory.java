package com.m4u.ayla.recharge.domain.di;

import com.m4u.ayla.recharge.domain.model.Session;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Definition lambda for Session. It is registered as a single, so every injection gets that one
 * Session.
 */
final class SessionFactory extends Lambda<Session> implements Function2<Scope, DefinitionParameters, Session> {
    public static final SessionFactory INSTANCE = new SessionFactory();

    SessionFactory() {
        super(2);
    }

    /**
     * Session() is the no-argument constructor Kotlin adds because every parameter has a default,
     * so the token starts null.
     */
    @Override
    public final Session invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(scope, "$this$single");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // constructor with the default argument applied
        return new Session();
    }
}
