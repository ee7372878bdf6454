package com.m4u.ayla.recharge.core;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class LogUtil {
    public static final void logError(final Loggable loggable, Object message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(loggable, "<this>");
        final String tag = loggable.getLogTag();
        // When the tag is not loggable at the error level, nothing is written.
        if (Log.isLoggable(tag, Log.ERROR)) {
            String text = message != null ? message.toString() : null;
            if (text == null) {
                text = "null";
            }
            Log.e(tag, text, throwable);
        }
    }
}
