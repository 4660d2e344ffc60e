/*
 * Static helpers over the private preferences file ltbase_sp: put stores booleans as booleans and
 * all other values as strings, and getBoolean reads with false as the default.
 */
package com.zenmelin.sdk.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's saved settings, in one SharedPreferences file.
 */
public class LTSDKSPUtil {

    private static final String SP_NAME = "ltbase_sp";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Non-boolean values become strings; for example, put(ctx, k, 5) stores "5", and a
            // null value stores "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getBoolean right after this already sees the new value.
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
