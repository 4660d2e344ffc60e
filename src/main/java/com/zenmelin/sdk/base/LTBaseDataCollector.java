/*
 * A process-wide singleton that the SDK classes share instead of passing state to each other.
 * LTBaseSDK fills it during init: first the activity and listener, then the server URLs, session
 * id, pcode and, when a session exists, the user. Other classes read it back; for example,
 * LTAccount checks the user type, and LTAccountEntry takes the activity and the page URL from it.
 * saveSDKCustomPoint goes the other way and sends an event through LTBaseSDK.
 */
package com.zenmelin.sdk.base;

import android.app.Activity;

import com.bh.sdk.Interface.LTBaseSDK;
import com.zenmelin.sdk.base.Listener.LTBaseExtendListener;
import com.zenmelin.sdk.utils.res.LTRhelperUtil;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * Holds what the SDK knows at run time: the game's activity and listener, the net init data and
 * the signed-in user.
 */
public class LTBaseDataCollector {

    /**
     * Created lazily on the first getInstance call, and kept for the life of the process.
     */
    private static LTBaseDataCollector mInstance;

    private Activity mActivity;
    private LTBaseExtendListener mLTBaseExtendListener;
    /**
     * Created together with the collector, so getNetInitData never returns null; its fields stay
     * null until loadProps sets them.
     */
    private NetInitData mNetInitData = new NetInitData();
    /**
     * loadProps sets this only when prop.cfg has a non-empty session id.
     */
    private UserInfo mUserInfo;
    /**
     * Read from ltbase_pcode; null when prop.cfg lacks that key.
     */
    private String mPcode;

    public static synchronized LTBaseDataCollector getInstance() {
        if (mInstance == null) {
            mInstance = new LTBaseDataCollector();
        }
        return mInstance;
    }

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity activity) {
        mActivity = activity;
    }

    public LTBaseExtendListener getLTBaseExtendListener() {
        return mLTBaseExtendListener;
    }

    public void setLTBaseExtendListener(LTBaseExtendListener listener) {
        mLTBaseExtendListener = listener;
    }

    public NetInitData getNetInitData() {
        return mNetInitData;
    }

    /**
     * Null until a user is signed in.
     */
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    public String getPcode() {
        return mPcode;
    }

    public void setPcode(String pcode) {
        mPcode = pcode;
    }

    /**
     * Looks up the string resource by name through the stored activity, so setmActivity must have
     * run first.
     */
    public String getHeaderUserLocale() {
        return LTRhelperUtil.getString(mActivity, "ltbase_local_olanguage");
    }

    /**
     * Sends a custom event with the same fields as the channel's init event.
     */
    public void saveSDKCustomPoint(String actId, String actName, String actType, String actTypeName, String detail) {
        // This map becomes the "data" object of the game info log, with "2990" as its code and
        // "sdk-custom-debug" as its type.
        HashMap<String, Object> datas_sdk = new HashMap<>();
        datas_sdk.put("actId", actId);
        datas_sdk.put("actName", actName);
        datas_sdk.put("actType", actType);
        datas_sdk.put("actTypeName", actTypeName);
        datas_sdk.put("detail", detail);
        // Passing mActivity re-sets the same activity; a null one leaves the SDK's activity
        // unchanged.
        LTBaseSDK.getInstance(mActivity).LTBaseSDKSendGameInfoLog("2990", "sdk-custom-debug", datas_sdk);
    }

    /**
     * The SDK's server addresses and the session of the signed-in user.
     */
    public static class NetInitData {
        private String mUserCentreUrl;
        /**
         * Base address of the SDK's pages; LTAccountEntry appends "/prompt" to it.
         */
        private String mSdkPageUrl;
        private String mSessionId;

        public String getUserCentreUrl() {
            return mUserCentreUrl;
        }

        public void setUserCentreUrl(String userCentreUrl) {
            mUserCentreUrl = userCentreUrl;
        }

        public String getSdkPageUrl() {
            return mSdkPageUrl;
        }

        public void setSdkPageUrl(String sdkPageUrl) {
            mSdkPageUrl = sdkPageUrl;
        }

        public String getSessionId() {
            return mSessionId;
        }

        public void setSessionId(String sessionId) {
            mSessionId = sessionId;
        }
    }

    /**
     * The signed-in user: account type (1 standard, 0 tourist) and the platforms bound to it.
     */
    public static class UserInfo {
        /**
         * These constants name the two types, but the constructor stores any int it is given;
         * loadProps defaults to 1.
         */
        public static final int USER_TYPE_TOURIST = 0;
        public static final int USER_TYPE_STANDARD = 1;

        private final int mUserType;
        /**
         * Stored by reference, as the constructor received it.
         */
        private final JSONArray mUserBindPlatformId;

        public UserInfo(int userType, JSONArray userBindPlatformId) {
            mUserType = userType;
            mUserBindPlatformId = userBindPlatformId;
        }

        public int getUserType() {
            return mUserType;
        }

        public JSONArray getUserBindPlatformId() {
            return mUserBindPlatformId;
        }
    }
}
