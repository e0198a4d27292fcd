package com.lorbemex.centuryVlink.util_group;

import android.util.Log;

/**
 * Log wrapper over android.util.Log. Tag and message may be null (e.g. a Throwable's
 * getMessage()); logging never throws.
 */
public class AndroidLog {

    /** Set to false to silence all app logging. */
    public static boolean enabled = true;

    public static void e(String tag, String msg) {
        if (!enabled) return;
        try {
            Log.e(safe(tag), safe(msg));
        } catch (Exception ignore) {
        }
    }

    public static void d(String tag, String msg) {
        if (!enabled) return;
        try {
            Log.d(safe(tag), safe(msg));
        } catch (Exception ignore) {
        }
    }

    public static void i(String tag, String msg) {
        if (!enabled) return;
        try {
            Log.i(safe(tag), safe(msg));
        } catch (Exception ignore) {
        }
    }

    private static String safe(String s) {
        return s == null ? "null" : s;
    }
}
