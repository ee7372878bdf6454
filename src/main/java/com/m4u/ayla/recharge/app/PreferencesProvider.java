/*
 * Koin definition function that opens the app's private SharedPreferences file. It uses the
 * Context resolved from the scope it is called with.
 */
package com.m4u.ayla.recharge.app;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PreferencesProvider extends Lambda<SharedPreferences> implements Function2<Scope, DefinitionParameters, SharedPreferences> {
    public static final PreferencesProvider INSTANCE = new PreferencesProvider();

    PreferencesProvider() {
        super(2);
    }

    @Override
    public final SharedPreferences invoke(Scope scope, DefinitionParameters parameters) {
        // This requires a Context definition in the scope. Unlike the view-model factories, it
        // neither checks nor reads the definition parameters.
        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // The file name is the package name plus "_preferences", so com.example.app gives
        // com.example.app_preferences, private to the app.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
