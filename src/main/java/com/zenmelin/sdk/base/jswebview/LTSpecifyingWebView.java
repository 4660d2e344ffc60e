package com.zenmelin.sdk.base.jswebview;

import android.app.Activity;

/**
 * A page at a given URL, such as the agreements; cancelable lets the back key close it.
 */
public class LTSpecifyingWebView extends LTJsWebviewBase {

    public LTSpecifyingWebView(Activity activity, boolean cancelable, ZenmeLin_Webview_Base_Close_callback callback) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setCancelable(cancelable);
        mCloseCallback = callback;
    }
}
