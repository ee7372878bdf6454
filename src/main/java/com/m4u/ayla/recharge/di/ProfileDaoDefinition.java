/*
 * Supplies the ProfileDao to Koin by resolving PosDatabase from the calling scope and returning
 * its profileDao(). The class holds no state, so its shared INSTANCE serves any number of
 * resolutions.
 */
package com.m4u.ayla.recharge.di;

import com.m4u.ayla.recharge.data.local.PosDatabase;
import com.m4u.ayla.recharge.data.local.dao.ProfileDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin single definition providing [ProfileDao] from [PosDatabase]
 * */
final class ProfileDaoDefinition extends Lambda<ProfileDao> implements Function2<Scope, DefinitionParameters, ProfileDao> {
    public static final ProfileDaoDefinition INSTANCE = new ProfileDaoDefinition();

    ProfileDaoDefinition() {
        super(2);
    }

    @Override
    public ProfileDao invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolving PosDatabase can first run PosDatabaseDefinition, which in turn needs the
        // registered Android Context.
        return ((PosDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(PosDatabase.class), null, null)).profileDao();
    }
}
