package com.zenmelin.sdk.base.floatview;

import com.zenmelin.sdk.utils.Log.Logs;

/**
 * The SDK's float button over the game. The channel of this program shows none
 * (ShowFloatFrame does nothing), so there is nothing to hide.
 */
public class LTBaseFloatManager {

    private static LTBaseFloatManager mInstance;

    public static synchronized LTBaseFloatManager getInstance() {
        if (mInstance == null) {
            mInstance = new LTBaseFloatManager();
        }
        return mInstance;
    }

    public void gone() {
        Logs.i("LTBaseSDKLog", " float view gone");
    }
}
