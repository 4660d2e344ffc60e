package com.zenmelin.sdk.utils.res;

import android.content.Context;

/**
 * Looks resources up by name in the app's own package, so the SDK needs no R class.
 */
public class LTRhelperUtil {

    public static String getString(Context context, String name) {
        return context.getString(getResIDByName(context, name, "string"));
    }

    public static int getLayoutResIDByName(Context context, String name) {
        return getResIDByName(context, name, "layout");
    }

    public static int getIdResIDByName(Context context, String name) {
        return getResIDByName(context, name, "id");
    }

    private static int getResIDByName(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
