package com.m4u.ayla.recharge.di3;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class RechargeModule {
    /**
     * Built once at class initialisation. getModule hands back this same Module every time.
     */
    private static final Module module = ModuleKt.module(false, false, RechargeModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
