/*
 * Builds an ActivationRepositoryImpl for Koin from two dependencies resolved in the same scope:
 * the ActivationApi and the ActivationDao, which is supplied through PosDatabase. Each invoke
 * creates a fresh repository object around those collaborators.
 */
package com.m4u.ayla.recharge.di;

import com.m4u.ayla.recharge.api.ActivationApi;
import com.m4u.ayla.recharge.repository.ActivationRepositoryImpl;
import com.m4u.ayla.recharge.data.local.dao.ActivationDao;
import com.m4u.ayla.recharge.data.ActivationRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition for [ActivationRepository], backed by [ActivationRepositoryImpl]
 * */
final class ActivationRepositoryFactory extends Lambda<ActivationRepository> implements Function2<Scope, DefinitionParameters, ActivationRepository> {
    public static final ActivationRepositoryFactory INSTANCE = new ActivationRepositoryFactory();

    ActivationRepositoryFactory() {
        super(2);
    }

    @Override
    public ActivationRepository invoke(Scope $this$factory, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments are resolved in constructor order, API first and then DAO. If either type
        // lacks a definition, Koin throws and no repository is created, even when the first lookup
        // already succeeded.
        return new ActivationRepositoryImpl(
                (ActivationApi) $this$factory.get(Reflection.getOrCreateKotlinClass(ActivationApi.class), null, null),
                (ActivationDao) $this$factory.get(Reflection.getOrCreateKotlinClass(ActivationDao.class), null, null)
        );
    }
}
