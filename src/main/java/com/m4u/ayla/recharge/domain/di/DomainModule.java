/*
 * Holds the domain Koin module, built once at class load from DomainModuleDefinition and returned
 * as is.
 */
package com.m4u.ayla.recharge.domain.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class DomainModule {
    private static final Module module = ModuleKt.module(false, false, DomainModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
