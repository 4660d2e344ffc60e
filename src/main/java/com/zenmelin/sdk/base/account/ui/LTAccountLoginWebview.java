package com.zenmelin.sdk.base.account.ui;

import android.app.Activity;

import com.zenmelin.sdk.base.jswebview.LTJsWebviewBase;

/**
 * The account pages of the user centre, such as binding a tourist to a platform account.
 */
public class LTAccountLoginWebview extends LTJsWebviewBase {

    public LTAccountLoginWebview(Activity activity, ZenmeLin_Webview_Base_Close_callback callback) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mCloseCallback = callback;
    }

    @Override
    public void closeDialog() {
        super.closeDialog();
    }
}
