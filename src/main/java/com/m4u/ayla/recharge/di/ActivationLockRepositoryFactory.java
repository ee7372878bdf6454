/*
 * Builds an ActivationLockRepositoryImpl for Koin around the ActivationLockDao resolved from the
 * same scope. That DAO comes from ActivationLockDaoDefinition by way of PosDatabase. Each invoke
 * constructs a new repository object, while the DAO it wraps is whatever the container returns for
 * that type.
 */
package com.m4u.ayla.recharge.di;

import com.m4u.ayla.recharge.repository.ActivationLockRepositoryImpl;
import com.m4u.ayla.recharge.data.local.dao.ActivationLockDao;
import com.m4u.ayla.recharge.data.ActivationLockRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition for [ActivationLockRepository], backed by [ActivationLockRepositoryImpl]
 * */
final class ActivationLockRepositoryFactory extends Lambda<ActivationLockRepository> implements Function2<Scope, DefinitionParameters, ActivationLockRepository> {
    public static final ActivationLockRepositoryFactory INSTANCE = new ActivationLockRepositoryFactory();

    ActivationLockRepositoryFactory() {
        super(2);
    }

    @Override
    public ActivationLockRepository invoke(Scope $this$factory, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The DAO lookup throws if no ActivationLockDao definition is loaded, for example when the
        // database module is left out of startKoin.
        return new ActivationLockRepositoryImpl((ActivationLockDao) $this$factory.get(Reflection.getOrCreateKotlinClass(ActivationLockDao.class), null, null));
    }
}
