/*
 * Shared Function0 that does nothing and returns Unit, used by ErrorDialog.Builder as the default
 * OK listener.
 */
package com.m4u.ayla.recharge.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpClickListener extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    NoOpClickListener() {
        super(0);
    }
}
