package com.telveza.ads.utils;

import android.util.Log;

/**
 * Debug and error logging for the SDK.
 */
public class D {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
