/*
 * Builds one Koin module from AppModuleDefinition when the class loads and hands out that same
 * instance every time.
 */
package com.m4u.ayla.recharge.app;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class AppModule {
    private static final Module module = ModuleKt.module(false, false, AppModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
