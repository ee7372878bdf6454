package com.m4u.ayla.recharge.di2;

import com.m4u.ayla.recharge.core.AppKoinHelper;

import l.a.c.i.Module;

public final class RechargeModule {
    /**
     * Built once when the class loads, so every getModule call returns the same Module with the
     * same definitions.
     */
    private static final Module module = AppKoinHelper.module(false, false, RechargeModuleDefinition.INSTANCE, 3);

    public static final Module getModule() {
        return module;
    }
}
