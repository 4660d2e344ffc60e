/*
 * The abstract base that a login and pay channel plug-in extends. LTBaseSDK creates one subclass,
 * calls its Init, and forwards Channel_Extend commands and activity results to it; LTAccountEntry
 * calls Login and SwitchAccount. The lifecycle hooks take their names from the activity callbacks.
 * sendRoleInfo is the only method with a body here: it only logs its four values, and a subclass
 * may override it.
 */
package com.zenmelin.sdk.base.channels;

import android.content.Intent;
import android.content.res.Configuration;

import com.zenmelin.sdk.base.Listener.LTBaseExtendListener;
import com.zenmelin.sdk.utils.Log.Logs;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * What a login/pay channel plug-in offers the SDK.
 */
public abstract class LTChannelsBaseInterface {

    public abstract void Init();

    public abstract boolean Login();

    public abstract boolean Pay();

    /**
     * The argument is a JSONObject, despite its name.
     */
    public abstract boolean Analysis_ChargrInfo(JSONObject dataString);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void LoginVerifySuccess();

    public abstract void SwitchAccount();

    public void sendRoleInfo(int Type, String zoneID, String RoleId, String serverId) {
        Logs.i("LTBaseSDKLog", " sendRoleInfo Type =" + Type + ",zoneID = " + zoneID + ",RoleId = " + RoleId + ",serverId = " + serverId);
    }

    public abstract void logout();

    public abstract void ShowFloatFrame();

    public abstract void CloseFloatFrame();

    public abstract boolean isSwitchAccountEnable();

    public abstract boolean isUserCenterEnable();

    public abstract boolean isLogoutEnable();

    public abstract void Destroyed();

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void onStop();

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onRestart();

    /**
     * The map form takes a command name, its data and a listener; LTBaseSDK uses only the varargs
     * form below.
     */
    public abstract String Channel_Extend(String funName, HashMap<String, Object> data, LTBaseExtendListener mLTBaseExtendListener);

    /**
     * LTBaseSDK passes its params here unchanged, with the command name in data[0].
     */
    public abstract String Channel_Extend(String... data);

    public abstract void Goto_UserCenter();
}
