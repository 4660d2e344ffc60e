/*
 * Shows a full-screen web prompt at most once per process. Static flags block a second show and
 * record that the prompt has closed. On close it resumes either the login flow or the
 * switch-account flow, whichever was chosen beforehand through ISPromptPostFlow. It can also
 * register a JS bridge handler that lets the page start an APK download.
 */
package com.zenmelin.sdk.base.account.prompt;

import android.content.Context;

import com.zenmelin.sdk.base.account.LTAccountEntry;
import com.zenmelin.sdk.base.jswebview.LTJsWebviewBase;
import com.zenmelin.sdk.base.update.UpdateUtils;
import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.utils.Log.Logs;
import com.zenmelin.utils.jsbridge.BridgeHandler;
import com.zenmelin.utils.jsbridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class LTPromptWebview extends LTJsWebviewBase{
    /**
     * Set to true after the first successful show_webview and never reset here, so every later
     * show_webview call on any instance returns early.
     */
    public static boolean ISPromptstart = false;
    public static boolean ISPromptOver = false;

    /**
     * Selects what closeDialog resumes: 1 runs login, 2 runs switch account, and 0 or any other
     * value runs nothing; callers must set it before the dialog closes.
     */
    public static int ISPromptPostFlow = 0;

    static public final int PromptPostFlow_Login = 1;
    static public final int PromptPostFlow_SwitchLogin = 2;
    static public final int CallBack_Type_Login = 3;
    static public final int CallBack_Type_SwitchLogin = 4;

    private Context mContext;

    public LTPromptWebview(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.mContext = context;
    }

    public LTPromptWebview(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    public void show_webview(final String startUrl){
        if (ISPromptstart){
            return;
        }
        super.show_webview(startUrl);
        ISPromptstart = true;
    }

    public void invokeSdkDownloadGame(){
        // The page sends encoded JSON with "url" and "fileSize" and receives the encoded string
        // "true" or "false" back.
        mWebView.registerHandler("invokeSdkDownloadGame", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String dataJsonString = LTSDKUtils.WebViewDataDeCode(data);
                try {
                    JSONObject dataJson = new JSONObject(dataJsonString);
                    String downUrl = dataJson.getString("url");
                    // The result is discarded; the call only makes a payload without "fileSize"
                    // throw, so the page gets "false" and no download starts.
                    dataJson.getString("fileSize");
                    Logs.i("LTBaseSDKLog", "downjson=" + dataJson.toString());
                    UpdateUtils.getInstance().downloadAPK(mContext,downUrl);

                } catch (JSONException e) {
                    e.printStackTrace();
                    function.onCallBack(LTSDKUtils.WebViewDataEnCode("false"));
                    return;
                }
                function.onCallBack(LTSDKUtils.WebViewDataEnCode("true"));
            }
        });
    }

    @Override
    protected void closeDialog() {
        super.closeDialog();
        Logs.i("LTBaseSDKLog", " LTPromptWebview closeDialog ");

        // Marked as over after the base close and before the chosen flow is resumed.
        ISPromptOver = true;
        switch (ISPromptPostFlow) {
            case PromptPostFlow_Login:
                LTAccountEntry.getInstance().LTAccountLogin();
                break;

            case PromptPostFlow_SwitchLogin:
                LTAccountEntry.getInstance().LTAccountSwitchAccount();
                break;
            default:
                break;
        }
    }
}
