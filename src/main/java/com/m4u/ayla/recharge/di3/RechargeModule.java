package com.m4u.ayla.recharge.di3;

import com.m4u.ayla.recharge.core.AppKoinHelper;

import org.koin.core.module.Module;

public final class RechargeModule {
    /**
     * Built once at class initialisation. getModule hands back this same Module every time.
     */
    private static final Module module = AppKoinHelper.createModule(false, false, RechargeModuleDefinition.INSTANCE, 3);

    public static final Module getModule() {
        return module;
    }
}
