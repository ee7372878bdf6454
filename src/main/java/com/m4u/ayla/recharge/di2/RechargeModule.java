package com.m4u.ayla.recharge.di2;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class RechargeModule {
    /**
     * Built once when the class loads, so every getModule call returns the same Module with the
     * same definitions.
     */
    private static final Module module = ModuleKt.module(false, false, RechargeModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
