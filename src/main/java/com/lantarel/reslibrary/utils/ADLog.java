/*
 * Writes error messages to the Android log under one shared tag.
 */
package com.lantarel.reslibrary.utils;

import android.util.Log;

public class ADLog {
    private static final String TAG = "ADLog";

    public static void log_E(String msg) {
        Log.e(TAG, msg);
    }
}
