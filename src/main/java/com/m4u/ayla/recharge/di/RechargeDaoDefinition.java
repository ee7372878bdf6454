/*
 * Supplies the RechargeDao to Koin by fetching PosDatabase from the calling scope and returning
 * its rechargeDao(). RechargeRepositoryFactory resolves this DAO by type.
 */
package com.m4u.ayla.recharge.di;

import com.m4u.ayla.recharge.data.local.PosDatabase;
import com.m4u.ayla.recharge.data.local.dao.RechargeDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin single definition providing [RechargeDao] from [PosDatabase]
 * */
final class RechargeDaoDefinition extends Lambda<RechargeDao> implements Function2<Scope, DefinitionParameters, RechargeDao> {
    public static final RechargeDaoDefinition INSTANCE = new RechargeDaoDefinition();

    RechargeDaoDefinition() {
        // The Lambda base takes the arity, two here: the scope and the definition parameters.
        super(2);
    }

    @Override
    public RechargeDao invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // Resolved by type with no qualifier or parameters; Koin throws if the module defining
        // PosDatabase was not loaded.
        PosDatabase db = (PosDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(PosDatabase.class), null, null);
        return db.rechargeDao();
    }
}
