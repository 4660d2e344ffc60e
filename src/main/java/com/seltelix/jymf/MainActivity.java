/*
 * Starts the SDK in onCreate and bridges it to the engine in both directions. Each SDK result the
 * listener receives is packed as JSON and sent to the ExtendCallBack method of the engine's SDKMan
 * object. Activity results are passed on to the SDK's channel.
 */
package com.seltelix.jymf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bh.sdk.Interface.LTBaseSDK;
import com.unity3d.player.UnityPlayer;
import com.zenmelin.sdk.base.Listener.LTBaseExtendListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The game's activity: starts the SDK and hands each of its results to the engine's SDKMan.
 */
public class MainActivity extends Activity {

    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        LTBaseSDK.getInstance(this).LTBaseSDKInit(new LTBaseExtendListener() {
            @Override
            public void extendListener(String method, String... params) {
                JSONObject result = new JSONObject();
                try {
                    result.put("method", method);
                    // The varargs array becomes a JSON array; for example, extendListener("login",
                    // "u1", "tok") sends {"method":"login","params":["u1","tok"]}.
                    result.put("params", new JSONArray(params));
                } catch (Exception e) {
                    // A failed put is only printed, and the message is still sent with whatever
                    // fields were already added.
                    e.printStackTrace();
                }
                UnityPlayer.UnitySendMessage("SDKMan", "ExtendCallBack", result.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing this also refreshes the activity that the SDK holds.
        LTBaseSDK.getInstance(this).onActivityResult(requestCode, resultCode, data);
    }
}
