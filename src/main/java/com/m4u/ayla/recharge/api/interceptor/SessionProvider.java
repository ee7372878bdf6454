/*
 * Supplies a Session by asking a given Koin scope for it, using the stored qualifier and parameter
 * supplier. SessionInterceptor wraps it in a lazy, so the lookup runs at most once per
 * interceptor.
 */
package com.m4u.ayla.recharge.api.interceptor;

import com.m4u.ayla.recharge.domain.model.Session;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class SessionProvider extends Lambda<Session> implements Function0<Session> {
    final Scope scope;
    final Qualifier qualifier;
    final Function0 parameters;

    public SessionProvider(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Session invoke() {
        // The lookup is by Session's Kotlin class. With the null qualifier and parameters that
        // SessionInterceptor passes, Koin serves the unqualified definition with no arguments.
        return (Session) scope.get(Reflection.getOrCreateKotlinClass(Session.class), qualifier, parameters);
    }
}
