/*
 * Builds the Room PosDatabase from the Context that RechargeApplication registers with
 * androidContext. The DAO definitions in this package all resolve this database to obtain their
 * DAOs.
 */
package com.m4u.ayla.recharge.di;

import android.content.Context;

import com.m4u.ayla.recharge.data.local.PosDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin single definition building the Room [PosDatabase]
 * */
final class PosDatabaseDefinition extends Lambda<PosDatabase> implements Function2<Scope, DefinitionParameters, PosDatabase> {
    public static final PosDatabaseDefinition INSTANCE = new PosDatabaseDefinition();

    PosDatabaseDefinition() {
        super(2);
    }

    @Override
    public PosDatabase invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Scope $this$androidContext = $this$single;

        // The file name fixes where the data lives on the device. Changing it opens a different,
        // empty database file instead of the existing one.
        return androidx.room.Room.databaseBuilder((Context) $this$androidContext.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), PosDatabase.class, "pos-recharge.db").build();
    }
}
