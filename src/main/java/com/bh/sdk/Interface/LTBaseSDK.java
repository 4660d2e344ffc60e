/*
 * A singleton that starts the SDK for the game's activity and routes later calls to the channel
 * plug-in. LTBaseSDKInit fills the shared LTBaseDataCollector with the activity, the listener and
 * the settings from prop.cfg. It then creates the channel at once if the agreement flag is saved,
 * or waits until the agreement dialog is confirmed. Until then mChannel is null, so channel
 * commands and activity results are dropped, with at most a log line. The sdk id registered
 * through LTBaseSDKChannelExtend goes into every game info log.
 */
package com.bh.sdk.Interface;

import android.app.Activity;
import android.content.Intent;

import com.zenmelin.android.channels.HuoBIGSLogin.LTBase_Oversea_HuoBIGSLogin;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.Listener.LTBaseExtendListener;
import com.zenmelin.sdk.base.channels.LTChannelsBaseInterface;
import com.zenmelin.sdk.base.utils.LTSDKSPUtil;
import com.zenmelin.sdk.base.view.LTBase_LocalAgreement_NativeView;
import com.zenmelin.sdk.utils.Log.Logs;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK's entry for the game: start, channel commands, game info logs and activity results.
 */
public class LTBaseSDK {

    private static LTBaseSDK mInstance;

    /**
     * Each getInstance call with a non-null activity replaces this field, so the SDK uses the
     * activity passed last.
     */
    private Activity mActivity;
    private LTChannelsBaseInterface mChannel;
    /**
     * Stays "" until the loadchannels command sets it, and is then copied into the sdkid field of
     * each game info log.
     */
    private String mSdkId = "";

    public static synchronized LTBaseSDK getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new LTBaseSDK();
        }
        // A null activity keeps the earlier one, so callers that hold no activity can still fetch
        // the instance.
        if (activity != null) {
            mInstance.mActivity = activity;
        }
        return mInstance;
    }

    /**
     * Starts the SDK: reads the settings in assets/prop.cfg, shows the local agreement until it
     * is agreed, then creates the channel and calls its Init.
     */
    public void LTBaseSDKInit(LTBaseExtendListener listener) {
        LTBaseDataCollector collector = LTBaseDataCollector.getInstance();
        collector.setmActivity(mActivity);
        collector.setLTBaseExtendListener(listener);
        // Props are loaded before the channel exists, so the URLs, session and user are already in
        // the collector when the channel's Init runs.
        loadProps(collector);
        // getBoolean defaults to false, so a missing flag counts as not agreed and the agreement
        // dialog is shown.
        if (LTSDKSPUtil.getBoolean(mActivity, "ltbase_sp_localInitagreement_agreen")) {
            initChannel();
        } else {
            final LTBase_LocalAgreement_NativeView agreement =
                    new LTBase_LocalAgreement_NativeView(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
            agreement.show_view(new LTBase_LocalAgreement_NativeView.OnClickListener_Agreement() {
                @Override
                public void onClickConfirm(boolean isAgreement) {
                    // the dialog does not close itself once agreed
                    agreement.dismiss();
                    initChannel();
                }
            });
        }
    }

    private void loadProps(LTBaseDataCollector collector) {
        Properties props = new Properties();
        // try-with-resources closes the asset stream. A missing or unreadable file is only logged,
        // which leaves props empty: the URL and pcode getters below then give null, and the
        // session id gives "".
        try (InputStream is = mActivity.getAssets().open("prop.cfg")) {
            props.load(is);
        } catch (Exception e) {
            Logs.f("LTBaseSDKLog", "prop.cfg, e == " + e);
        }
        collector.getNetInitData().setUserCentreUrl(props.getProperty("ltbase_usercentre_url"));
        collector.getNetInitData().setSdkPageUrl(props.getProperty("ltbase_sdkpage_url"));
        String sessionId = props.getProperty("ltbase_session_id", "");
        collector.getNetInitData().setSessionId(sessionId);
        collector.setPcode(props.getProperty("ltbase_pcode"));
        // The user is built only when a session id is set. For example, ltbase_user_bindplatforms
        // "a, ,b" gives ["a","b"], because each item is trimmed and blank items are dropped.
        if (!sessionId.isEmpty()) {
            JSONArray platforms = new JSONArray();
            for (String platform : props.getProperty("ltbase_user_bindplatforms", "").split(",")) {
                if (!platform.trim().isEmpty()) {
                    platforms.put(platform.trim());
                }
            }
            // A non-numeric ltbase_user_type makes parseInt throw here, outside the try above; a
            // missing one defaults to 1, the standard type.
            int userType = Integer.parseInt(props.getProperty("ltbase_user_type", "1").trim());
            collector.setUserInfo(new LTBaseDataCollector.UserInfo(userType, platforms));
        }
    }

    private void initChannel() {
        // The channel object is created once and then reused, but Init is called on every
        // initChannel call.
        if (mChannel == null) {
            mChannel = new LTBase_Oversea_HuoBIGSLogin();
        }
        mChannel.Init();
    }

    /**
     * The channel plug-in, or null before the agreement is accepted.
     */
    public LTChannelsBaseInterface getChannel() {
        return mChannel;
    }

    /**
     * LTBaseSDK_loadchannels_sdkid registers the channel's sdk id; every other command goes to
     * the channel.
     */
    public String LTBaseSDKChannelExtend(String... params) {
        // params[0] must exist, and for the sdk id command so must params[1]; neither command is
        // forwarded to the channel.
        if ("LTBaseSDK_loadchannels_sdkid".equals(params[0])) {
            mSdkId = params[1];
            Logs.i("LTBaseSDKLog", " loadchannels sdkid = " + mSdkId);
            return null;
        }
        // Commands sent before the agreement is accepted return null and are only logged.
        if (mChannel == null) {
            Logs.i("LTBaseSDKLog", " LTBaseSDKChannelExtend before init: " + params[0]);
            return null;
        }
        return mChannel.Channel_Extend(params);
    }

    /**
     * Logs the event as JSON; the analytics back end is not part of this program.
     */
    public void LTBaseSDKSendGameInfoLog(String code, String type, HashMap<String, Object> data) {
        // If a put fails, the failure is logged and the JSON is still logged, holding only the
        // keys put before the failure.
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("type", type);
            json.put("sdkid", mSdkId);
            json.put("data", new JSONObject(data));
        } catch (Exception e) {
            Logs.f("LTBaseSDKLog", "LTBaseSDKSendGameInfoLog, e == " + e);
        }
        Logs.i("LTBaseSDKGameInfo", json.toString());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results that arrive before the channel exists are dropped.
        if (mChannel != null) {
            mChannel.onActivityResult(requestCode, resultCode, data);
        }
    }
}
