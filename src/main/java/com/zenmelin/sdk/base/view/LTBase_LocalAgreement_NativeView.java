/*
 * Shows a full-screen agreement dialog that the back, menu and search keys cannot dismiss. Its
 * text holds three clickable links, and tapping one opens the matching agreement page in a
 * webview. Agreeing stores consent flags in shared preferences and calls the listener passed to
 * show_view with true. Refusing logs an event and shows a tip whose cancel choice finishes the
 * activity and ends the process. init runs from onCreate on the first show, and the listener is
 * read only when the agree button is tapped.
 */
package com.zenmelin.sdk.base.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.floatview.LTBaseFloatManager;
import com.zenmelin.sdk.base.jswebview.LTSpecifyingWebView;
import com.zenmelin.sdk.base.utils.LTSDKSPUtil;
import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.utils.Log.Logs;
import com.zenmelin.sdk.utils.res.LTRhelperUtil;

public class LTBase_LocalAgreement_NativeView extends Dialog {
    /**
     * The base already holds a query string, so showAgreementWebView appends its parameters with
     * "&".
     */
    public static final String LTBase_AgreementUrl = "https://sdk-portal.example/p240.php?probe=v2&p=0000000000000";
    private TextView mContentTextView;
    private Button mLocalagreement_Btn;
    private Button mCancelBtn;
    private Activity mActivity;
    private OnClickListener_Agreement mOnClickListener_Agreement;

    private LTSpecifyingWebView mLTSpecifyingWebView;


    public interface OnClickListener_Agreement {
        void onClickConfirm(boolean isAgreement);

    }

    /**
     * Cancel kills the process with System.exit(0) after finishing the activity; confirm does
     * nothing, which leaves the agreement dialog open.
     */
    private LTTip.OnTipClickListener mOnTipClickListener = new LTTip.OnTipClickListener() {
        @Override
        public void onClickCancel() {
            mActivity.finish();
            System.exit(0);
        }

        @Override
        public void onClickConfirm() {
        }
    };

    public LTBase_LocalAgreement_NativeView(Activity context, int theme) {
        super(context, theme);
        this.mActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        LTBaseFloatManager.getInstance().gone();
        // requestWindowFeature must run before setContentView, or Android throws an
        // AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        LTSDKUtils.windowsFullscreen(window);
        setContentView(LTRhelperUtil.getLayoutResIDByName(mActivity, "ltbase_localagreement_layout"));


        // IDs are looked up by name at runtime; if the layout lacks one, findViewById returns null
        // and the calls below throw NullPointerException.
        mContentTextView = findViewById(LTRhelperUtil.getIdResIDByName(mActivity, "localagreement_msg"));
        mLocalagreement_Btn = findViewById(LTRhelperUtil.getIdResIDByName(mActivity, "localagreement_btn"));
        mCancelBtn = findViewById(LTRhelperUtil.getIdResIDByName(mActivity, "localagreement_cancel_btn"));

        mContentTextView.setText(getAgreementContent());
        // Without LinkMovementMethod the TextView would not pass taps to the Clickable spans.
        mContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mCancelBtn.setOnClickListener(new btnClickListener());
        mLocalagreement_Btn.setOnClickListener(new btnClickListener());

    }


    public void setLayoutBackground(){

    }



    private void showCancelTip() {
        LTTip tip = new LTTip(mActivity, false,
            LTRhelperUtil.getString(mActivity, "ltbase_agreement_cancel_btn"),
            LTRhelperUtil.getString(mActivity, "ltbase_agreement_refuse_exit_btn"),
            LTRhelperUtil.getString(mActivity, "ltbase_agreement_refuse_btn_tip"),
            mOnTipClickListener);
        tip.show();
    }

    /**
     * For example, category "privacy" ends the URL with "&category=privacy", after the pcode and
     * locale values, which are appended as they are.
     */
    private void showAgreementWebView(String category) {
        String url = LTBase_AgreementUrl;
        url += "&pcode=" + LTBaseDataCollector.getInstance().getPcode();
        url += "&oLanguage=" + LTBaseDataCollector.getInstance().getHeaderUserLocale();
        url += "&category=" + category;
        Logs.fi("LTBaseSDKLog", " Clickable showAgreementWebView start url: " + url);
        // Built on the collector's activity rather than mActivity, with a new webview on each link
        // tap.
        mLTSpecifyingWebView = new LTSpecifyingWebView(LTBaseDataCollector.getInstance().getmActivity(), true, null);
        mLTSpecifyingWebView.show_webview(url);
    }



    private void Localagreement_agree() {
        Logs.fi("LTBaseSDKLog", " Clickable Localagreement_agree start");
        // Consent is saved before the listener runs, with the version key set to "-1";
        // mOnClickListener_Agreement must already be set by show_view, or this throws
        // NullPointerException.
        LTSDKSPUtil.put(LTBaseDataCollector.getInstance().getmActivity(), "ltbase_sp_localInitagreement_agreen", true);
        LTSDKSPUtil.put(LTBaseDataCollector.getInstance().getmActivity(), "sp_agreement_version_Key", "-1");
        mOnClickListener_Agreement.onClickConfirm(true);

    }

    public void show_view(OnClickListener_Agreement l) {
        Logs.fi("LTBaseSDKLog", " show_view start view");
        // The listener is assigned after show(); this works because it is read only on a later
        // agree tap.
        this.show();
        this.mOnClickListener_Agreement = l;

    }



    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Logs.i("LTBaseSDKLog", " webviewbase dispatchKeyEvent  event.getKeyCode() = " + event.getKeyCode());


        // Back, menu and search are consumed on both up and down, so keys cannot dismiss the
        // dialog; enter is consumed only on up, so its down event still reaches super.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                return true;
            }

            if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                Logs.i("LTBaseSDKLog", "dispatchKeyEvent  按下了");
                return true;
            }

        } else if (event.getAction() == KeyEvent.ACTION_DOWN || event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
                return true;
            }

            if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
                return true;
            }

        } else {
            // Any other action, such as a long-press or cancel variant, only swallows back; all
            // remaining events go to the default dispatch.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }
    private SpannableString getAgreementContent(){

        SpannableString spannableString = new SpannableString(LTRhelperUtil.getString(mActivity, "ltbase_localagreement_agree_tip"));
        // Offsets are fixed indices with an exclusive end: 34–40, 41–47 and 48–58. Each localized
        // string must put the link words at exactly these positions, and a text shorter than 58
        // characters makes setSpan throw IndexOutOfBoundsException.
        spannableString.setSpan(new Clickable("user"), 34, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new Clickable("privacy"), 41, 47, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new Clickable("childrenPrivacy"), 48, 58, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }



    private class btnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The two buttons share this class and are told apart by reference identity.
            if (mCancelBtn == v) {
                LTBaseDataCollector.getInstance().saveSDKCustomPoint("sdkclient_agreement_refuse", "拒绝隐私协议", "协议", "协议", "");
                showCancelTip();
            } else if (mLocalagreement_Btn == v) {
                Localagreement_agree();
            }
        }
    }

    /**
     * Holds the category sent as the URL's category parameter, and draws the link in red without
     * an underline.
     */
    class  Clickable extends ClickableSpan implements View.OnClickListener {
        private String mCategory;
        public Clickable(String category) {
            mCategory = category;
        }

        @Override
        public void onClick(View widget) {
            showAgreementWebView(mCategory);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.RED);
            ds.setUnderlineText(false);
        }
    }
}
