/*
 * Supplies the ActivationLockDao to Koin by resolving PosDatabase from the calling scope and
 * returning the DAO it exposes. The class has no state, so the shared INSTANCE can serve every
 * resolution.
 */
package com.m4u.ayla.recharge.di;

import com.m4u.ayla.recharge.data.local.PosDatabase;
import com.m4u.ayla.recharge.data.local.dao.ActivationLockDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin single definition providing [ActivationLockDao] from [PosDatabase]
 * */
final class ActivationLockDaoDefinition extends Lambda<ActivationLockDao> implements Function2<Scope, DefinitionParameters, ActivationLockDao> {
    public static final ActivationLockDaoDefinition INSTANCE = new ActivationLockDaoDefinition();

    ActivationLockDaoDefinition() {
        super(2);
    }

    @Override
    public ActivationLockDao invoke(Scope $this$single, DefinitionParameters it) {
        // A null argument throws here, before any lookup happens.
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolving PosDatabase can run PosDatabaseDefinition, which needs the Android context
        // bound in RechargeApplication.
        return ((PosDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(PosDatabase.class), null, null)).activationLockDao();
    }
}
