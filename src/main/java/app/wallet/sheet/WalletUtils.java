/*
 * Helpers for the wallet sheet: a debug log call under a given tag, and a recursive conversion of
 * a JSON object into an Android Bundle, done key by key.
 */
package app.wallet.sheet;

import android.os.Bundle;
import android.util.Log;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletUtils {
    public static final String TAG = "WalletSheet";

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it is logged.
        Log.d(tag, String.valueOf(msg));
    }

    // Turns the page's params into a Bundle: whole numbers and booleans keep their types, objects
    // become nested Bundles, other values strings.
    public static Bundle jsonToBundle(JSONObject json) throws JSONException {
        Bundle bundle = new Bundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            // Each value is tested in turn, and the first type that matches decides how it is
            // stored; Integer and Long are tested separately, so each keeps its own Bundle type.
            if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof JSONObject) {
                // Each nested object is converted by the same method, so any depth of nesting
                // becomes Bundles inside Bundles.
                bundle.putBundle(key, jsonToBundle((JSONObject) value));
            } else if (value != JSONObject.NULL) {
                bundle.putString(key, value.toString());
            }
        }
        return bundle;
    }
}
