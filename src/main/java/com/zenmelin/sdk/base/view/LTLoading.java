/*
 * Keeps at most one loading dialog in a static field. show_Loading dismisses any dialog already
 * shown, then builds a new one from the ltbase_loading layout with the message in
 * ltbase_loadingmsg; stop_Loading dismisses it and clears the field.
 */
package com.zenmelin.sdk.base.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.zenmelin.sdk.utils.res.LTRhelperUtil;

/**
 * The one loading dialog of the SDK.
 */
public class LTLoading {

    private static Dialog mLoadingDialog;

    public static void show_Loading(Activity activity, String message, boolean cancelable) {
        // Dismissing first means a second show replaces the first dialog instead of stacking a new
        // one over it.
        stop_Loading();
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Material_Light_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LTRhelperUtil.getLayoutResIDByName(activity, "ltbase_loading"));
        ((TextView) dialog.findViewById(LTRhelperUtil.getIdResIDByName(activity, "ltbase_loadingmsg"))).setText(message);
        dialog.setCancelable(cancelable);
        dialog.show();
        mLoadingDialog = dialog;
    }

    public static void stop_Loading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            // Clearing the field makes a repeated stop_Loading do nothing.
            mLoadingDialog = null;
        }
    }
}
