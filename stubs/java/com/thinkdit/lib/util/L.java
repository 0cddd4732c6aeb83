// Replacement for the maker's base library (com.thinkdit), written from this app's callers.
package com.thinkdit.lib.util;

import android.util.Log;

/**
 * Log wrapper. Nothing is written unless IS_OPEN_LOG is true; UrlConstant sets it from its debug
 * flag.
 */
public class L {

    public static boolean IS_OPEN_LOG = false;

    public static void d(String tag, String msg) {
        if (IS_OPEN_LOG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (IS_OPEN_LOG) {
            Log.d(tag, String.valueOf(msg), tr);
        }
    }

    public static void i(String tag, String msg) {
        if (IS_OPEN_LOG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (IS_OPEN_LOG) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, Throwable tr) {
        if (IS_OPEN_LOG) {
            Log.e(tag, String.valueOf(tr), tr);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (IS_OPEN_LOG) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }
}
