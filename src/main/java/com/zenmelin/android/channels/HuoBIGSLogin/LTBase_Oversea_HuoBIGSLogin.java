/*
 * Acts as the channel adapter that the base SDK drives through LTChannelsBaseInterface, handing
 * most real work to the LTBaseHuobiGs singleton. Init reports the channel to the base SDK and
 * sends an init log, then starts LTBaseHuobiGs. Login, activity results and both Channel_Extend
 * forms are passed straight to that singleton. Pay returns false, and the remaining lifecycle,
 * float-frame and account hooks have empty bodies.
 */
package com.zenmelin.android.channels.HuoBIGSLogin;

import android.content.Intent;
import android.content.res.Configuration;

import com.bh.sdk.Interface.LTBaseSDK;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.Listener.LTBaseExtendListener;
import com.zenmelin.sdk.base.channels.LTChannelsBaseInterface;
import com.zenmelin.sdk.utils.Log.Logs;

import java.util.HashMap;

import org.json.JSONObject;

import space.game.gswallet.opensdk.GSWalletFactory;

public class LTBase_Oversea_HuoBIGSLogin extends LTChannelsBaseInterface {

    @Override
    public void Init() {
        Logs.i("LTBaseSDKLog",  " InitInit Start  ");
        // Passes a fixed key and two fixed values to the base SDK's channel-extend hook before any
        // logging or channel setup happens.
        LTBaseSDK.getInstance(LTBaseDataCollector.getInstance().getmActivity()).LTBaseSDKChannelExtend("LTBaseSDK_loadchannels_sdkid",
                "50062", "1");
        HashMap<String, Object> datas_sdk = new HashMap<>();
        datas_sdk.put("actId", "channels_init");
        datas_sdk.put("actName", "插件初始化");
        datas_sdk.put("actType", "init");
        datas_sdk.put("actTypeName", "初始化");
        // The detail text joins a fixed plugin version with the version reported by a wallet
        // object, which is created from the current activity only so its version can be read.
        datas_sdk.put("detail", "ltversion: 50062.008"
                +"  gamespace:"+GSWalletFactory.createWallet(LTBaseDataCollector.getInstance().getmActivity()).getVersion());
        LTBaseSDK.getInstance(LTBaseDataCollector.getInstance().getmActivity()).LTBaseSDKSendGameInfoLog("2990", "sdk-custom-debug", datas_sdk);
        // Channel setup runs last, after the init log has been sent, so the log goes out even if
        // setup fails.
        LTBaseHuobiGs.getInstance().initHuobiGS();
    }

    @Override
    public boolean Login() {
        Logs.fi("LTBaseSDKLog", " Login ");
        // Returns true whatever the delegated login does; the outcome is not reported through this
        // return value.
        LTBaseHuobiGs.getInstance().Login();
        return true;
    }

    @Override
    public boolean Pay() {

        // Payment is not handled by this adapter, so the caller gets false.
        return false;
    }

    @Override
    public boolean Analysis_ChargrInfo(JSONObject dataString) {
        Logs.i("LTBaseSDKLog", "Analysis_ChargrInfo  jsonObject = " + dataString);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logs.fi("LTBaseSDKLog",  " onActivityResult requestCode =" + requestCode + ",resultCode = " + resultCode + ",data = " + data);
        // Every result is forwarded unfiltered, so the delegate sees request codes it did not
        // start as well as its own.
        LTBaseHuobiGs.getInstance().onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void LoginVerifySuccess() {
        Logs.i("LTBaseSDKLog",  " LoginVerifySuccess");
    }

    @Override
    public void SwitchAccount() {

    }

    @Override
    public void sendRoleInfo(int Type, String zoneID, String RoleId, String serverId) {
        // Keeps the base class behaviour unchanged.
        super.sendRoleInfo(Type, zoneID, RoleId, serverId);
    }

    @Override
    public void logout() {

    }

    @Override
    public void ShowFloatFrame() {

    }

    @Override
    public void CloseFloatFrame() {

    }

    @Override
    public boolean isSwitchAccountEnable() {

        // Account switching is reported as unavailable, which matches the empty SwitchAccount
        // body.
        return false;
    }

    @Override
    public boolean isUserCenterEnable() {
        return true;
    }

    @Override
    public boolean isLogoutEnable() {
        return true;
    }

    @Override
    public void Destroyed() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public String Channel_Extend(String funName, HashMap<String, Object> data, final LTBaseExtendListener mLTBaseExtendListener) {

        Logs.i("LTBaseSDKLog", " Channel_Extend funName =" + funName);
        // Always returns null, so any result the delegate produces is not passed back through this
        // return value.
        LTBaseHuobiGs.getInstance().Channel_Extend(funName,data,mLTBaseExtendListener);
        return null;
    }

    @Override
    public String Channel_Extend(String... data) {


        // Reads data[0] before delegating, so a call with no arguments throws
        // ArrayIndexOutOfBoundsException here.
        Logs.i("LTBaseSDKLog", " Channel_Extend data[0] =" + data[0]);
        LTBaseHuobiGs.getInstance().Channel_Extend(data);

        return null;
    }

    @Override
    public void Goto_UserCenter() {

    }

}
