/*
 * Supplies the ActivationDao to Koin by resolving PosDatabase from the same scope and asking it
 * for its DAO, so the DAO belongs to whichever database instance Koin returns. The class holds no
 * state, so the single INSTANCE can serve every call.
 */
package com.m4u.ayla.recharge.di;

import com.m4u.ayla.recharge.data.local.PosDatabase;
import com.m4u.ayla.recharge.data.local.dao.ActivationDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin single definition providing [ActivationDao] from [PosDatabase]
 * */
final class ActivationDaoDefinition extends Lambda<ActivationDao> implements Function2<Scope, DefinitionParameters, ActivationDao> {
    public static final ActivationDaoDefinition INSTANCE = new ActivationDaoDefinition();

    ActivationDaoDefinition() {
        super(2);
    }

    @Override
    public ActivationDao invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // A null qualifier and null parameters select the unqualified PosDatabase definition; Koin
        // throws if none is registered.
        return ((PosDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(PosDatabase.class), null, null)).activationDao();
    }
}
