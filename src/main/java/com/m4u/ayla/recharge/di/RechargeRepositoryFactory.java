/*
 * Builds a RechargeRepositoryImpl for Koin from the RechargeApi and the RechargeDao resolved in
 * the calling scope. The DAO comes from RechargeDaoDefinition by way of PosDatabase. Each invoke
 * yields a new repository object around those collaborators.
 */
package com.m4u.ayla.recharge.di;

import com.m4u.ayla.recharge.api.RechargeApi;
import com.m4u.ayla.recharge.repository.RechargeRepositoryImpl;
import com.m4u.ayla.recharge.data.local.dao.RechargeDao;
import com.m4u.ayla.recharge.data.RechargeRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition for [RechargeRepository], backed by [RechargeRepositoryImpl]
 * */
final class RechargeRepositoryFactory extends Lambda<RechargeRepository> implements Function2<Scope, DefinitionParameters, RechargeRepository> {
    public static final RechargeRepositoryFactory INSTANCE = new RechargeRepositoryFactory();

    RechargeRepositoryFactory() {
        super(2);
    }

    @Override
    public RechargeRepository invoke(Scope receiver, DefinitionParameters it) {
        // The receiver is checked under the name $this$factory, so a null scope throws with that
        // name in the message.
        Intrinsics.checkNotNullParameter(receiver, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The API is resolved before the DAO, matching the constructor's argument order.
        return new RechargeRepositoryImpl(
                (RechargeApi) receiver.get(Reflection.getOrCreateKotlinClass(RechargeApi.class), null, null),
                (RechargeDao) receiver.get(Reflection.getOrCreateKotlinClass(RechargeDao.class), null, null)
        );
    }
}
