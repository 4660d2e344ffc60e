package com.zenmelin.sdk.base.jswebview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zenmelin.utils.jsbridge.BridgeWebView;

/**
 * A dialog that shows an SDK web page in a JS-bridge web view.
 */
public class LTJsWebviewBase extends Dialog {

    public interface ZenmeLin_Webview_Base_Close_callback {
        void Close_Webview();
    }

    protected BridgeWebView mWebView;
    protected ZenmeLin_Webview_Base_Close_callback mCloseCallback;

    public LTJsWebviewBase(Context context, int themeResId) {
        super(context, themeResId);
        mWebView = new BridgeWebView(context);
        setContentView(mWebView);
        // the back key closes the page like the page's own close
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                closeDialog();
            }
        });
    }

    public void show_webview(String url) {
        show();
        mWebView.loadUrl(url);
    }

    protected void closeDialog() {
        dismiss();
        if (mCloseCallback != null) {
            mCloseCallback.Close_Webview();
        }
    }
}
