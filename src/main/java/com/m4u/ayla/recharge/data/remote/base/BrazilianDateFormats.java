/*
 * Holds one pt-BR day-only format, yyyy-MM-dd, built once at class load. SimpleDateFormat is not
 * thread-safe, so callers must serialize their use.
 */
package com.m4u.ayla.recharge.data.remote.base;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class BrazilianDateFormats {
    private static final SimpleDateFormat dateFormat;
    private static final Locale locale;

    static {
        locale = new Locale("pt", "BR");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
    }

    public static final SimpleDateFormat getDateFormat() {
        return dateFormat;
    }
}
