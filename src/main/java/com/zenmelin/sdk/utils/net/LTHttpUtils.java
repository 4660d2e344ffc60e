/*
 * Sends a JSON string as a POST, fire-and-forget: the work runs on a shared cached thread pool, so
 * post returns at once and the listener is called on the pool thread, not the caller's. The body
 * is sent as UTF-8 with a JSON content type, with 10 s allowed to connect and 15 s per read. The
 * connection is disconnected after the listener returns.
 */
package com.zenmelin.sdk.utils.net;

import com.zenmelin.sdk.utils.Log.Logs;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts JSON on a background thread. A 200 answer goes to onSuccess with the body, anything
 * else to onFailure with the status code, or -1 when there was no answer.
 */
public class LTHttpUtils {

    /**
     * A cached pool creates threads as they are needed and reuses idle ones, so posts sent at the
     * same time do not wait for each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void post(final String url, final String body, final LTICallBackListener listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(15000);
                    connection.setRequestMethod("POST");
                    // Needed before getOutputStream, so the request can carry a body.
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                    // Sends the request and blocks until the status line arrives or the read
                    // timeout passes.
                    int code = connection.getResponseCode();
                    if (code == HttpURLConnection.HTTP_OK) {
                        // The stream is handed over open, so the listener must read it before
                        // returning, because finally disconnects right after.
                        listener.onSuccess(connection.getInputStream());
                    } else {
                        listener.onFailure(code);
                    }
                } catch (Exception e) {
                    // Any exception ends here, such as a malformed URL, a timeout, or one thrown
                    // inside onSuccess; in the last case onFailure(-1) follows the success call.
                    Logs.f("LTBaseSDKLog", "LTHttpUtils post, e == " + e);
                    listener.onFailure(-1);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
