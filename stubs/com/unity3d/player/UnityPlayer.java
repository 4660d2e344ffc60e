/* Stand-in for the Unity engine's UnityPlayer, which is not served: messages to Unity objects are only logged. */
package com.unity3d.player;

import android.util.Log;

/** Minimal UnityPlayer: logs messages instead of delivering them to a Unity scene. */
public class UnityPlayer {

    /** Logs the message that would be sent to the given Unity object's method. */
    public static void UnitySendMessage(String obj, String method, String msg) {
        Log.i("Unity", obj + "." + method + ": " + msg);
    }
}
