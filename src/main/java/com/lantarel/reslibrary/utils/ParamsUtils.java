package com.lantarel.reslibrary.utils;

import android.content.Context;

public class ParamsUtils {
    /** The SDK's slot id for the placement key that the app passes, or null when the settings lack the key. */
    public static String getValue(Context context, String key) {
        return AppConfig.getInstance().getConfigValue(key);
    }
}
