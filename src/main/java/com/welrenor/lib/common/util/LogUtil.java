/*
 * Wraps android.util.Log: i and e always use the fixed TAG, d takes the caller's tag, and
 * String.valueOf turns a null message into the text "null".
 */
package com.welrenor.lib.common.util;

import android.util.Log;

/**
 * Log output under one tag.
 */
public class LogUtil {

    private static final String TAG = "welrenor";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
