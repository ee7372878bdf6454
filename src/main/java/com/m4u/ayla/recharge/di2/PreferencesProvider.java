package com.m4u.ayla.recharge.di2;

import android.content.Context;
import android.content.SharedPreferences;

import generated.koin.shared.outline.KoinOutline;

import i.q.b.Function2;
import i.q.c.Lambda;

import l.a.c.j.DefinitionParameters;
import l.a.c.m.Scope;

/**
 * Supplies the app's SharedPreferences. It is registered with the Single kind, so one instance is
 * shared.
 */
final class PreferencesProvider extends Lambda implements Function2<Scope, DefinitionParameters, SharedPreferences> {
    public static final PreferencesProvider INSTANCE = new PreferencesProvider();

    PreferencesProvider() {
        super(2);
    }

    @Override
    public final SharedPreferences invoke(Scope scope, DefinitionParameters parameters) {
        Context context = (Context) KoinOutline.checkedGet(scope, "$this$single", parameters, "it", Context.class, null, null);
        // The file name is the package name plus "_preferences", so com.example.app gives
        // com.example.app_preferences. Mode 0 keeps the file private to the app.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }
}
