package com.zenmelin.sdk.base.analytics;

import com.zenmelin.sdk.utils.Log.Logs;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Analytics events; the analytics back ends are not part of this program, so events are logged.
 */
public class LTAnalyticsChannelsManage {

    private static LTAnalyticsChannelsManage mInstance;

    public static synchronized LTAnalyticsChannelsManage getInstance() {
        if (mInstance == null) {
            mInstance = new LTAnalyticsChannelsManage();
        }
        return mInstance;
    }

    public void LTBaseSendAnalyticsInfoLog(String eventToken, String eventName, HashMap<String, Object> values) {
        Logs.i("LTBaseSDKAnalytics", eventName + " " + eventToken + " " + new JSONObject(values));
    }
}
