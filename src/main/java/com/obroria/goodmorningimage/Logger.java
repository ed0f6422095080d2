package com.obroria.goodmorningimage;

import android.util.Log;

/**
 * Debug log lines of the app.
 */
public final class Logger {

    private static final String TAG = "GoodNightImages";

    private Logger() {
    }

    public static void log(String message) {
        // Debug level, every line under the one tag.
        Log.d(TAG, message);
    }
}
