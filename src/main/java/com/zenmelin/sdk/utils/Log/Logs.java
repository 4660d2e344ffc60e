package com.zenmelin.sdk.utils.Log;

import android.util.Log;

/**
 * The SDK's log calls: i for plain information, fi for flow steps, f for failures.
 */
public class Logs {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void fi(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void f(String tag, String msg) {
        Log.e(tag, msg);
    }
}
