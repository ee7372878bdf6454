package com.m4u.ayla.recharge.core;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class LogUtil {
    public static final void logError(final Repository relogError, Object message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(relogError, "<this>");
        final String tag = relogError.getLogTag();
        // Level 6 is Log.ERROR; when the tag is not loggable at that level, nothing is written.
        if (Log.isLoggable(tag, 6)) {
            String $this$what = message != null ? message.toString() : null;
            if ($this$what == null) {
                $this$what = "null";
            }
            Log.e(tag, $this$what, throwable);
        }
    }
}
