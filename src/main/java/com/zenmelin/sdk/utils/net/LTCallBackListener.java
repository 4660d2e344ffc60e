/*
 * Reads the response body into a string on the calling thread, then posts a Unity message to the
 * "SDKMan" object on the main thread. On success it sends PaySuccessCallBack with the body; on
 * failure it sends PayFailCallBack with an empty string, and the status code is not passed on.
 */
package com.zenmelin.sdk.utils.net;

import android.os.Handler;
import android.os.Looper;

import com.zenmelin.sdk.utils.Log.Logs;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LTCallBackListener implements LTICallBackListener {
    /**
     * Bound to the main looper, so UnitySendMessage runs on the main thread whatever thread the
     * network callback arrives on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private LTResponseDataListener mResponseDataListener;

    public LTCallBackListener(LTResponseDataListener l) {
        mResponseDataListener = l;
    }

    @Override
    public void onSuccess(InputStream inputStream) {

        // The body is read before posting, so the stream is consumed and closed on the network
        // thread.
        final String response = getContent(inputStream);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                UnityPlayer.UnitySendMessage("SDKMan", "PaySuccessCallBack", response);
            }
        });
    }

    @Override
    public void onFailure(final int statusCode) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                UnityPlayer.UnitySendMessage("SDKMan", "PayFailCallBack", "");
            }
        });
    }

    /**
     * Each line gets "\n" appended, so "a\r\nb" becomes "a\nb\n". On IOException it returns
     * whatever was read so far, and the stream is closed in every case.
     */
    private String getContent(InputStream inputStream) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuffer sb = new StringBuffer();
        String line = "";
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            Logs.i("LTBaseSDKLog", " getContent  sb  = " + sb);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
