package com.zenmelin.utils.jsbridge;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose page calls native handlers by name through window.ZenmeLinJsBridge.callHandler(name, data)
 * and gets the handler's answer back as the call's result.
 */
public class BridgeWebView extends WebView {

    public static final String BRIDGE_NAME = "ZenmeLinJsBridge";

    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, BRIDGE_NAME);
    }

    public void registerHandler(String name, BridgeHandler handler) {
        synchronized (mHandlers) {
            mHandlers.put(name, handler);
        }
    }

    /**
     * Returns what the handler passed to its callback, or null for an unknown name.
     */
    @JavascriptInterface
    public String callHandler(String name, String data) {
        BridgeHandler handler;
        synchronized (mHandlers) {
            handler = mHandlers.get(name);
        }
        if (handler == null) {
            return null;
        }
        final String[] answer = new String[1];
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String result) {
                answer[0] = result;
            }
        });
        return answer[0];
    }
}
