/* Stand-in for the GameSpace wallet SDK, which is not served: WebView with a JavaScript message bridge. */
package space.game.gswallet.opensdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView that injects a script after each page load and relays
 * {@code window.GameSpaceWebView.postMessage} calls to a {@link MessageReceiver}.
 */
public class GSWebView extends WebView {

    private static final String TAG = "GSWebView";
    private static final String BRIDGE_NAME = "GameSpaceWebView";

    /** Receives messages posted by the page. */
    public interface MessageReceiver {
        void handleBridgeMessage(String type, JSONObject payload);
    }

    private final Bridge bridge = new Bridge();
    private String injectedJavaScript;
    private MessageReceiver receiver;

    public GSWebView(Context context) {
        super(context);
    }

    public GSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Script evaluated when each page finishes loading. */
    public void setInjectedJavaScript(String script) {
        injectedJavaScript = script;
    }

    /** Exposes or removes the GameSpaceWebView bridge object. */
    public void setMessagingEnabled(boolean enabled) {
        if (enabled) {
            getSettings().setJavaScriptEnabled(true);
            addJavascriptInterface(bridge, BRIDGE_NAME);
        } else {
            removeJavascriptInterface(BRIDGE_NAME);
        }
    }

    /** Sets who gets the page's messages. */
    public void setMessageReceiver(MessageReceiver receiver) {
        this.receiver = receiver;
    }

    /** Evaluates a script in the current page. */
    public void injectJavaScript(String script) {
        evaluateJavascript(script, null);
    }

    @Override
    public void setWebViewClient(WebViewClient webViewClient) {
        final WebViewClient client = webViewClient != null ? webViewClient : new WebViewClient();
        super.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return client.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                client.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (injectedJavaScript != null) {
                    injectJavaScript(injectedJavaScript);
                }
                client.onPageFinished(view, url);
            }
        });
    }

    /** Object the page calls as window.GameSpaceWebView. */
    private class Bridge {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @JavascriptInterface
        public void postMessage(String data) {
            final String type;
            final JSONObject payload;
            try {
                JSONObject message = new JSONObject(data);
                type = message.optString("type", null);
                payload = message.optJSONObject("payload");
            } catch (JSONException | NullPointerException e) {
                Log.w(TAG, "ignoring unparseable message: " + data);
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (receiver != null) {
                        receiver.handleBridgeMessage(type, payload);
                    }
                }
            });
        }
    }
}
