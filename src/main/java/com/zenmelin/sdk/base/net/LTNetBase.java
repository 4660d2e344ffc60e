/*
 * The base for SDK server requests. A subclass calls startTask with a URL and JSON, LTHttpUtils
 * posts it on a pool thread, and the result comes back through Response on the main looper. A 200
 * body is read whole as UTF-8. Read errors, other status codes and connection errors all arrive as
 * null, so Response must handle null; deliver ignores the boolean that Response returns.
 */
package com.zenmelin.sdk.base.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenmelin.sdk.utils.net.LTHttpUtils;
import com.zenmelin.sdk.utils.net.LTICallBackListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A request to the SDK's servers: the JSON is posted in the background and Response gets the
 * body on the main thread, or null when the request failed.
 */
public abstract class LTNetBase {

    /**
     * Bound to the main looper, because the HTTP callbacks run on an executor thread and Response
     * is meant to run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public LTNetBase(Context context) {
    }

    protected void startTask(String url, String json) {
        LTHttpUtils.post(url, json, new LTICallBackListener() {
            @Override
            public void onSuccess(InputStream inputStream) {
                String body;
                try {
                    // The body must be read here, inside onSuccess, because LTHttpUtils
                    // disconnects as soon as this callback returns.
                    body = readBody(inputStream);
                } catch (IOException e) {
                    body = null;
                }
                deliver(body);
            }

            @Override
            public void onFailure(int statusCode) {
                deliver(null);
            }
        });
    }

    private void deliver(final String body) {
        // Posting instead of calling directly moves Response onto the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Response(body);
            }
        });
    }

    private static String readBody(InputStream inputStream) throws IOException {
        // try-with-resources closes the stream even when a read fails.
        try (InputStream in = inputStream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Bytes are collected first and decoded once, so a multi-byte character split across
            // two 4096-byte reads is decoded correctly.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    protected abstract boolean Response(String response);
}
