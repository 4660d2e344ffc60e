/*
 * A confirm/cancel dialog built from the ltbase_tip layout, whose views are looked up by name
 * through LTRhelperUtil. The constructor only keeps the texts and the listener; the views are
 * filled in onCreate, which runs when the dialog is first shown. Each button dismisses the dialog
 * before calling the listener.
 */
package com.zenmelin.sdk.base.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zenmelin.sdk.utils.res.LTRhelperUtil;

/**
 * A message with a confirm and a cancel button; a click closes the tip and tells the listener.
 */
public class LTTip extends Dialog {

    public interface OnTipClickListener {
        void onClickCancel();

        void onClickConfirm();
    }

    private final Activity mActivity;
    private final String mConfirmText;
    private final String mCancelText;
    private final String mMessage;
    private final OnTipClickListener mListener;

    public LTTip(Activity activity, boolean cancelable, String confirmText, String cancelText, String message, OnTipClickListener listener) {
        super(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
        mActivity = activity;
        mConfirmText = confirmText;
        mCancelText = cancelText;
        mMessage = message;
        mListener = listener;
        // This controls whether the back key closes the tip; that path calls neither listener
        // method, because only the buttons call the listener.
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LTRhelperUtil.getLayoutResIDByName(mActivity, "ltbase_tip"));
        ((TextView) findViewById(LTRhelperUtil.getIdResIDByName(mActivity, "ltbase_tip_msg"))).setText(mMessage);
        Button confirm = findViewById(LTRhelperUtil.getIdResIDByName(mActivity, "ltbase_tip_confirm_btn"));
        Button cancel = findViewById(LTRhelperUtil.getIdResIDByName(mActivity, "ltbase_tip_cancel_btn"));
        confirm.setText(mConfirmText);
        cancel.setText(mCancelText);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener must not be null, because a click calls it without a check.
                mListener.onClickConfirm();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so it is already closing when the cancel handler
                // runs.
                dismiss();
                mListener.onClickCancel();
            }
        });
    }
}
