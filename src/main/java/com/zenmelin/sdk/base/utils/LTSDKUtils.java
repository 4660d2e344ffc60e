/*
 * Stateless helpers used across the SDK: an empty-string check, a JSON read with a default, a
 * lookup of manifest meta-data, a full-screen window flag, and URL encoding and decoding for data
 * passed through the JS bridge.
 */
package com.zenmelin.sdk.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.Window;
import android.view.WindowManager;

import com.zenmelin.sdk.utils.Log.Logs;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONObject;

public class LTSDKUtils {

    public static boolean isEmpty(String s) {
        // Both null and "" count as empty, but " " does not.
        return s == null || s.length() == 0;
    }

    /**
     * Returns "" when the key is absent.
     */
    public static String getJsonString(JSONObject json, String key) {
        // A value that is present but not a string is converted to text; for example, 5 becomes
        // "5".
        return json.optString(key, "");
    }

    /**
     * Returns the manifest meta-data value of key, or defaultValue when it is not there.
     */
    public static Object getApplicationInfoMetaData(Context context, String key, Object defaultValue) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none, and the value returned keeps the
            // type Android stored for it.
            if (appInfo.metaData != null && appInfo.metaData.containsKey(key)) {
                return appInfo.metaData.get(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logs.f("LTBaseSDKLog", "getApplicationInfoMetaData, e == " + e);
        }
        return defaultValue;
    }

    public static void windowsFullscreen(Window window) {
        // The flag and the mask are both FLAG_FULLSCREEN, so only that bit changes.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Data crossing the JS bridge is URL-encoded UTF-8.
     */
    public static String WebViewDataEnCode(String data) {
        try {
            // Form encoding turns a space into "+"; for example, "a b&c" becomes "a+b%26c". UTF-8
            // is a required charset, so the catch just returns the input unchanged.
            return URLEncoder.encode(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return data;
        }
    }

    public static String WebViewDataDeCode(String data) {
        try {
            // Decoding turns "+" back into a space, so it reverses WebViewDataEnCode.
            return URLDecoder.decode(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return data;
        }
    }
}
