/*
 * Connects the game to a wallet app through the GSWallet SDK for three jobs: checking whether the
 * current game account is bound to a wallet, binding it, and signing a prepaid payment. Every
 * request starts from a Channel_Extend command or Login, which sets one of three static mode flags
 * and then starts a token query through LTBase_net_BingHuobiGSS. The query, bind and
 * wallet-response callbacks read those flags to pick the next step: report back, show a bind
 * prompt, send a wallet auth request, bind the returned code, or send the pay request. Every
 * outcome goes to the game's extend listener as a method name, a result code and a message or JSON
 * string.
 */
package com.zenmelin.android.channels.HuoBIGSLogin;

import android.content.Intent;

import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.Listener.LTBaseExtendListener;
import com.zenmelin.sdk.base.account.LTAccount;
import com.zenmelin.sdk.base.account.ui.LTAccountLoginWebview;
import com.zenmelin.sdk.base.analytics.LTAnalyticsChannelsManage;
import com.zenmelin.sdk.base.jswebview.LTJsWebviewBase;
import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.base.view.LTLoading;
import com.zenmelin.sdk.base.view.LTTip;
import com.zenmelin.sdk.utils.Log.Logs;
import com.zenmelin.sdk.utils.res.LTRhelperUtil;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import space.game.gswallet.opensdk.GSWalletFactory;
import space.game.gswallet.opensdk.model.GSAuthRequest;
import space.game.gswallet.opensdk.model.GSAuthResponse;
import space.game.gswallet.opensdk.model.GSBaseResponse;
import space.game.gswallet.opensdk.model.GSPayRequest;
import space.game.gswallet.opensdk.model.GSPayResponse;
import space.game.gswallet.opensdk.model.IGSWalletRequest;

/**
 * Holds the state of one bind or sign flow at a time: the mode flags, the cached token, the stored
 * prepay fields and the last query result are all shared by the callbacks below, so a new command
 * overwrites whatever an unfinished flow left behind.
 */
public class LTBaseHuobiGs {

    /**
     * These method-name strings serve two purposes: they are commands accepted by Channel_Extend,
     * and they are the first argument of every listener callback, which tells the game which
     * request a result belongs to.
     */
    public static final String LTBase_MethodName_HuoBIGSBind = "LTMethodName_BindHuoBIGS";
    public static final String LTBase_MethodName_HuoBIGSSign = "LTMethodName_HuoBIGSSign";
    /**
     * 绑定火币返回成功
     */
    public static final String huobiGS_callback_sign_Success = "100";
    /**
     * Failure codes are sent as the second listener argument, with a message or "errore" as the
     * third, and each is raised in one place: 101 by a failed auth, 103 by a failed pay, 105, 113
     * and 114 by a failed bind, 106 by a failed token query, 107 and 108 by the cancel buttons of
     * the two bind prompts.
     */
    public static final String huobiGS_callback_sign_Fail_auth = "101";
    public static final String huobiGS_callback_sign_Fail_getuserinfo = "102";
    public static final String huobiGS_callback_sign_Fail = "103";
    public static final String huobiGS_callback_sign_Fail_null = "104";
    public static final String huobiGS_callback_sign_Fail_bing = "105";
    public static final String huobiGS_callback_sign_Fail_ueryUser = "106";
    public static final String huobiGS_callback_sign_Fail_bindwemix_cancel = "107";
    public static final String huobiGS_callback_sign_Fail_bindaccount_cancel = "108";
    public static final String huobiGS_callback_sign_Fail_accessToken_null = "109";
    public static final String huobiGS_callback_bind_Fail_userbindOtherPocketBuff = "113";
    public static final String huobiGS_callback_bind_Fail_PocketBuff_use = "114";

    /**
     * Set by initHuobiGS from the application meta-data; it picks the environment number passed to
     * registerApp.
     */
    public static boolean huobiGSTestNet = false;

    public static final String LTBase_MethodName_HuoBIGSCheckBind = "LTMethodName_CheckBindHuoBIGS";
    public static final String LTBase_MethodName_HuoBIGSInstall = "LTMethodName_isInstall";
    public static final String LTBase_MethodName_HuoBIGSGetUrl = "LTMethodName_GetInstallUrl";

    /**
     * Key looked up in the assets file prop.cfg to get the app id that is registered with the
     * wallet SDK.
     */
    private final String LTHUOBIGS_APPID = "lthuobigs_appid";

    /**
     * Shared instance created by getInstance; the constructor is public, so other instances can
     * still be made, but their flows share the static mode flags.
     */
    public static LTBaseHuobiGs mInstance = null;

    /**
     * Replaced by a new helper before each token query and each bind; all of them report to
     * mBindUserOnCompleteListener.
     */
    private LTBase_net_BingHuobiGSS mLTBase_net_BingHuobiGSS;

    /**
     * Auth code from the last successful auth response; cleared to an empty string when an auth
     * response fails.
     */
    private String mHuobiGSCode;
    /**
     * Token fields filled by a successful token query, read when a bound account is reported, and
     * cleared by a failed query.
     */
    private String mHuobiGSToken;
    private String mHuobiGSTokenType;
    private String mHuobiGSUid;
    /**
     * Transaction id and custom field taken from the last successful pay response and sent to the
     * game as JSON.
     */
    private String mHuobiGSTransactionId;
    private String mHuobiGSCustomId;
    /**
     * Prepay fields stored by the sign command of Channel_Extend and passed to the pay request
     * once the account is known to be bound and unexpired.
     */
    private String mHuobiGsPrepayId;
    private String mHuobiGsNonce;
    private String mHuobiGsTimestamp;
    private String mHuobiGsSign;

    /**
     * Mode flags: each entry point sets exactly one of them to true, and the callbacks branch on
     * them in the order check-bind, bind, then sign, so sign is effectively the default when
     * neither of the other two is set.
     */
    public static boolean isHuobiGSCheckBind = false;
    public static boolean isHuobiGSBind = false;
    public static boolean isHuobiGSSign = false;
    /**
     * Bind and expiry state from the last token query, read again when the auth response arrives
     * to choose between signing and binding.
     */
    private boolean isCurrentUserBind;
    private boolean isCurrentUserExpire;
    /**
     * Kept so that the bindwebview_close command can close the bind page; it is set to null after
     * closing.
     */
    private LTAccountLoginWebview mLTAccountLoginWebview;

    /**
     * Creates the shared instance lazily; the null test repeats inside the lock so that a thread
     * which waited on the lock does not create a second instance.
     */
    public static LTBaseHuobiGs getInstance() {
        if (mInstance == null) {
            synchronized (LTBaseHuobiGs.class) {
                if (mInstance == null) {
                    mInstance = new LTBaseHuobiGs();
                }
            }
        }
        return mInstance;
    }

    public LTBaseHuobiGs() {

    }

    /**
     * Must run before any wallet request, because it registers the app id with the wallet SDK and
     * sets debug mode.
     */
    public void initHuobiGS() {
        String huobiGSAPPid = "";
        Properties props = new Properties();
        try {
            // If the asset is missing or unreadable, the catch below only logs, and the app id
            // keeps its empty-string start value.
            InputStream is = new BufferedInputStream(LTBaseDataCollector.getInstance().getmActivity().getAssets().open("prop.cfg"));
            props.load(is);
            // getPropertyString returns null when the key is absent, so a file without this key
            // leaves the app id null rather than empty.
            huobiGSAPPid = getPropertyString(props, LTHUOBIGS_APPID);
            is.close();
        } catch (Exception e) {
            Logs.f("LTBaseSDKLog", "props_propcfg parseLocalData, e == " + e);
        }


        // Falls back to false when the meta-data entry is absent, which selects environment 2.
        huobiGSTestNet = (boolean) LTSDKUtils.getApplicationInfoMetaData(LTBaseDataCollector.getInstance().getmActivity(), "huobiGSTestNet", false);

        Logs.i("LTBaseSDKLog", " HuobiGS huobiGSAPPid : " + huobiGSAPPid + " huobiGSTestNet: " + huobiGSTestNet);

        // Every wallet call in this class goes through GSWalletFactory.createWallet with the
        // current activity, not through a stored field.
        GSWalletFactory.createWallet(LTBaseDataCollector.getInstance().getmActivity()).enableDebug(true);

        // 环境: 2 正式网, 1 测试网
        if(!huobiGSTestNet){
            // The same app id is registered whichever environment is chosen; only the last
            // argument changes.
            GSWalletFactory.createWallet(LTBaseDataCollector.getInstance().getmActivity()).registerApp(huobiGSAPPid, "PBWallet", 2);
        }else{
            GSWalletFactory.createWallet(LTBaseDataCollector.getInstance().getmActivity()).registerApp(huobiGSAPPid, "PBWallet", 1);
        }

    }

    /**
     * Puts the flow into bind mode and queries the token, so login binds when needed and sends no
     * pay request; the result is always true because the outcome arrives through the listener.
     */
    public boolean Login() {
        Logs.fi("LTBaseSDKLog", " Login ");
        isHuobiGSCheckBind = false;
        isHuobiGSBind = true;
        isHuobiGSSign = false;
        queryHUobiGSUserToken();
        return true;
    }

    /**
     * Starts every flow: the helper's answer arrives in onComplete_queryUserTokenSuccess or
     * onComplete_Fail, which continue according to the mode flags set by the caller.
     */
    private void queryHUobiGSUserToken() {
        Logs.fi("LTBaseSDKLog", " queryHUobiGSUserToken start");
        mLTBase_net_BingHuobiGSS = new LTBase_net_BingHuobiGSS(LTBaseDataCollector.getInstance().getmActivity(), mBindUserOnCompleteListener);
        mLTBase_net_BingHuobiGSS.queryUserTokenStart();
    }

    /**
     * Sends the wallet auth code to bind the account; success arrives in
     * onComplete_bindUserSuccess, and failure arrives in onComplete_Fail with a type other than
     * the query type.
     */
    private void bindHUobiGsUserStart(String huobiGSCode) {
        Logs.fi("LTBaseSDKLog", " bindHUobiGsUserStart start");
        mLTBase_net_BingHuobiGSS = new LTBase_net_BingHuobiGSS(LTBaseDataCollector.getInstance().getmActivity(), mBindUserOnCompleteListener);
        mLTBase_net_BingHuobiGSS.bindUserStart(huobiGSCode);
    }

    /**
     * Asks the wallet app for user authorisation. onSuccess only means the request was sent: the
     * real result arrives later in onWalletResponse with type 1.
     */
    public void HuobiGSAuth() {
        Logs.fi("LTBaseSDKLog", " HuobiGSAuth start");
        LTLoading.stop_Loading();
        GSAuthRequest authRequest = new GSAuthRequest();
        // Requests read access to user info, assets and balance, with an empty state value, which
        // comes back unchanged in the auth response and is only logged.
        authRequest.scope = "READ_USER_INFO,READ_ASSETS,READ_BALANCE";
        authRequest.state = "";
        GSWalletFactory.createWallet(LTBaseDataCollector.getInstance().getmActivity()).sendRequest(authRequest, new IGSWalletRequest() {
            @Override
            public void onSuccess() {
                Logs.fi("LTBaseSDKLog", " Login GSAuthRequest onSuccess");

            }

            @Override
            public void onFail(int errorCode) {
                Logs.fi("LTBaseSDKLog", " Login GSAuthRequest onFail code:" + errorCode);
                // Send failures report 101 under the bind name in bind mode and under the sign
                // name otherwise, like a failed auth reply.
                extendListener(isHuobiGSBind ? LTBase_MethodName_HuoBIGSBind : LTBase_MethodName_HuoBIGSSign, huobiGS_callback_sign_Fail_auth, "errore");
            }
        });
    }

    /**
     * Sends the pay request using the four prepay values passed in; callers always pass the fields
     * stored by the sign command. The result arrives in onWalletResponse with type 2.
     */
    private void huobiGSSign(String mHuobiGsPrepayId, String mHuobiGsNonce, String mHuobiGsTimestamp, String mHuobiGsSign) {
        LTLoading.stop_Loading();
        // The current time is only a fallback: a timestamp string such as "1234567" parses to
        // 1234567, while a non-numeric or null string throws, is caught and leaves the current
        // milliseconds in place.
        Long gsTimestamp = System.currentTimeMillis();
        try {
            gsTimestamp = Long.parseLong(mHuobiGsTimestamp);
        } catch (Exception e) {
            Logs.fi("LTBaseSDKLog", "huobiGSSign gsTimestamp 异常");
        }

        GSPayRequest payRequest = new GSPayRequest();
        payRequest.prepayId = mHuobiGsPrepayId;
        payRequest.nonce = mHuobiGsNonce;
        payRequest.timestamp = gsTimestamp;
        payRequest.sign = mHuobiGsSign;

        // As with auth, onSuccess only confirms dispatch; a dispatch failure reports code 103
        // under the sign name.
        GSWalletFactory.createWallet(LTBaseDataCollector.getInstance().getmActivity()).sendRequest(payRequest, new IGSWalletRequest() {
            @Override
            public void onSuccess() {
                Logs.fi("LTBaseSDKLog", " sendRequest huobiGSSign onSuccess");
            }

            @Override
            public void onFail(int errorCode) {
                Logs.fi("LTBaseSDKLog", " sendRequest huobiGSSign onFail code:" + errorCode);
                extendListener(LTBase_MethodName_HuoBIGSSign, huobiGS_callback_sign_Fail, "errore");

            }
        });

    }

    /**
     * Only logs; no wallet result is read from activity results here, so wallet replies must reach
     * onWalletResponse by another route.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logs.fi("LTBaseSDKLog", " onActivityResult requestCode =" + requestCode + ",resultCode = " + resultCode + ",data = " + data);

    }

    /**
     * Channel_Extend 渠道接口扩展 ===========================================================
     **/
    public String Channel_Extend(String functionName, HashMap<String, Object> hsoStringMap, LTBaseExtendListener formListener) {

        // Map-based overload: it only logs the name and returns null, so these commands are
        // handled by the varargs overload below.
        Logs.i("LTBaseSDKLog", " Channel_Extend funName =" + functionName);

        return null;
    }


    /**
     * params[0] selects the command and must be present; the sign command also reads params[1] to
     * params[4] as prepay id, nonce, timestamp and sign. Every branch reports through the listener
     * and returns null.
     */
    public String Channel_Extend(String... params) {

        Logs.i("LTBaseSDKLog", " Channel_Extend data[0] =" + params[0]);
        if ("bindwebview_close".equals(params[0])) {

            if(mLTAccountLoginWebview != null){
                // Setting this flag before closing lets the webview's close callback tell a close
                // requested by the game apart from one made by the user, so no cancel code is sent
                // for this close.
                isBindClose = true;
                mLTAccountLoginWebview.closeDialog();
                mLTAccountLoginWebview = null;
            }

        } else if ("firstBindUser".equals(params[0])) {
            // Lets the game show the first-bind prompt directly; its cancel reports under the bind
            // name only when bind mode is set, otherwise under the sign name.
            firstBindUser();

        } else if ("account_Bind_fail".equals(params[0])) {
            // Reported under the sign name whatever the current mode is.
            if (LTBaseDataCollector.getInstance().getLTBaseExtendListener() != null) {
                LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSSign, huobiGS_callback_sign_Fail_bindaccount_cancel, "errore");
            }
        }else if(LTBase_MethodName_HuoBIGSCheckBind.equals(params[0])){
            Logs.fi("LTBaseSDKLog", " LTMethodName_HuoBIGSCheckBind ");
            // Check-bind mode: the query callback only reports the bind state and token, and never
            // prompts or authorises.
            isHuobiGSCheckBind = true;
            isHuobiGSBind = false;
            isHuobiGSSign = false;
            queryHUobiGSUserToken();

        }else if(LTBase_MethodName_HuoBIGSBind.equals(params[0])){
            Logs.fi("LTBaseSDKLog", " LTMethodName_HuoBIGSBind ");
            isHuobiGSCheckBind = false;
            isHuobiGSBind = true;
            isHuobiGSSign = false;
            queryHUobiGSUserToken();
        }else if(LTBase_MethodName_HuoBIGSSign.equals(params[0])){
            Logs.fi("LTBaseSDKLog", " LTMethodName_HuoBIGSSign ");

            // Sign mode stores the prepay fields first, because the query callback may sign right
            // away when the account is already bound and unexpired.
            isHuobiGSCheckBind = false;
            isHuobiGSBind = false;
            isHuobiGSSign = true;
            mHuobiGsPrepayId = params[1];
            mHuobiGsNonce = params[2];
            mHuobiGsTimestamp = params[3];
            mHuobiGsSign = params[4];

            queryHUobiGSUserToken();

        }else if(LTBase_MethodName_HuoBIGSInstall.equals(params[0])){

            Logs.i("LTBaseSDKLog", "  LTBase_MethodName_HuoBIGSInstall start");

            // Answers the game with "1" when the wallet app is installed and "0" otherwise, under
            // the install method name.
            boolean GswIsInstall = GSWalletFactory.createWallet(LTBaseDataCollector.getInstance().getmActivity()).isAppInstalled();

            Logs.i("LTBaseSDKLog", "  LTBase_MethodName_HuoBIGSInstall isInstall : " + GswIsInstall);

            if (LTBaseDataCollector.getInstance().getLTBaseExtendListener() != null) {
                if (GswIsInstall) {
                    LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSInstall, "1");
                } else {
                    LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSInstall, "0");
                }
            }

        }else if(LTBase_MethodName_HuoBIGSGetUrl.equals(params[0])){
            Logs.i("LTBaseSDKLog", "  LTBase_MethodName_HuoBIGSGetUrl start");
            String url = GSWalletFactory.createWallet(LTBaseDataCollector.getInstance().getmActivity()).getAppInstallURL();
            Logs.i("LTBaseSDKLog", "  LTBase_MethodName_HuoBIGSGetUrl InstallURL : " + url);
            // An empty install URL from the SDK is replaced by a fixed download page before it is
            // reported.
            if(LTSDKUtils.isEmpty(url)){
                 url = "https://pocketbuff.com/download.html";
            }
            if (LTBaseDataCollector.getInstance().getLTBaseExtendListener() != null) {
                LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSGetUrl, url);
            }
        }
        return null;
    }

    /**
     * True only after the game asks to close the bind page; reset to false each time the page is
     * opened.
     */
    private boolean isBindClose = false;
    /**
     * Shown from the query callback when the account is unbound, is a guest account, and the query
     * reports thirdBind. Confirm opens the account bind page, and cancel reports 108 under the
     * current mode's name.
     */
    private void touristBindOtherAccount() {
        Logs.i("LTBaseSDKLog", "  touristBindOtherAccount  start ");
        new LTTip(LTBaseDataCollector.getInstance().getmActivity(), false, LTRhelperUtil.getString(LTBaseDataCollector.getInstance().getmActivity(), "lt_wemix_firstbindwemix_tip_ok"), LTRhelperUtil.getString(LTBaseDataCollector.getInstance().getmActivity(), "ltbase_dialog_cancel"), LTRhelperUtil.getString(LTBaseDataCollector.getInstance().getmActivity(), "lt_wemix_bindotheraccount_tip"), new LTTip.OnTipClickListener() {
            @Override
            public void onClickConfirm() {
                Logs.i("LTBaseSDKLog", "  touristBindOtherAccount  onClickConfirm start ");

                // The close callback runs whenever the page closes; unless the game asked for the
                // close, it treats the close as a cancel and reports 108 using the same mode order
                // as the cancel button.
                mLTAccountLoginWebview = new LTAccountLoginWebview(LTBaseDataCollector.getInstance().getmActivity(), new LTJsWebviewBase.ZenmeLin_Webview_Base_Close_callback(){
                    @Override
                    public void Close_Webview() {
                        Logs.i("LTBaseSDKLog", "  touristBindOtherAccount  onClickConfirm Close_Webview ");
                        if(!isBindClose) {
                            if (LTBaseDataCollector.getInstance().getLTBaseExtendListener() != null) {
                                if (isHuobiGSCheckBind) {
                                    LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSCheckBind, huobiGS_callback_sign_Fail_bindaccount_cancel, "errore");
                                } else if (isHuobiGSBind) {
                                    LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSBind, huobiGS_callback_sign_Fail_bindaccount_cancel, "errore");
                                } else {
                                    LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSSign, huobiGS_callback_sign_Fail_bindaccount_cancel, "errore");
                                }
                            }
                        }
                    }
                });
                String url = LTBaseDataCollector.getInstance().getNetInitData().getSdkPageUrl();
                // The reset has to come before the page is shown; otherwise a close requested by
                // the game in an earlier flow would hide the user's cancel in this one.
                isBindClose = false;
                mLTAccountLoginWebview.show_webview(url + "/ucenter/bind");
            }

            @Override
            public void onClickCancel() {
                if (LTBaseDataCollector.getInstance().getLTBaseExtendListener() != null) {
                    if (isHuobiGSCheckBind) {
                        LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSCheckBind, huobiGS_callback_sign_Fail_bindaccount_cancel, "errore");
                    }else if (isHuobiGSBind) {
                        LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSBind, huobiGS_callback_sign_Fail_bindaccount_cancel, "errore");
                    } else {
                        LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSSign, huobiGS_callback_sign_Fail_bindaccount_cancel, "errore");
                    }
                }

            }
        }).show();
    }

    /**
     * Prompt for binding an unbound account to the wallet: confirm starts the wallet auth, whose
     * response leads to the bind; cancel reports 107.
     */
    public void firstBindUser() {
        Logs.i("LTBaseSDKLog", "  firstBindUser  start ");
        new LTTip(LTBaseDataCollector.getInstance().getmActivity(), false,
                LTRhelperUtil.getString(LTBaseDataCollector.getInstance().getmActivity(), "lt_wemix_firstbindwemix_tip_ok"),
                LTRhelperUtil.getString(LTBaseDataCollector.getInstance().getmActivity(), "lt_wemix_firstbindwemix_tip_cancel"),
                LTRhelperUtil.getString(LTBaseDataCollector.getInstance().getmActivity(), "lt_wemix_firstbindwemix_tip"), new LTTip.OnTipClickListener() {
            @Override
            public void onClickConfirm() {

                HuobiGSAuth();

            }

            @Override
            public void onClickCancel() {
                // Check-bind mode is not tested here, so outside bind mode the cancel is reported
                // under the sign name.
                if (LTBaseDataCollector.getInstance().getLTBaseExtendListener() != null) {
                    if (isHuobiGSBind) {
                        LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSBind, huobiGS_callback_sign_Fail_bindwemix_cancel, "errore");
                    } else {
                        LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSSign, huobiGS_callback_sign_Fail_bindwemix_cancel, "errore");
                    }
                }

            }
        }).show();
    }

    /**
     * Receives the wallet app's replies; types other than 1 and 2 are only logged. Both handled
     * types stop the loading view first.
     */
    public void onWalletResponse(GSBaseResponse response) {
        Logs.fi("LTBaseSDKLog", " onWalletResponse response.type:" + response.type + " code:" + response.errorCode + " msg:" + response.errorMessage);

        // type 1: 授权, type 2: 支付; errorCode 0 为成功
        if (response.type == 1) {
            LTLoading.stop_Loading();
            // On auth failure the stored code is cleared and 101 is reported with the wallet's
            // message; check-bind mode falls into the sign branch of this test.
            if (response.errorCode != 0) {
                Logs.fi("LTBaseSDKLog", " onWalletResponse GSWResponseTypeAuth 失败 :" + response.errorMessage + " code:" + response.errorCode + " type:" + response.type);
                mHuobiGSCode = "";
                String errorMessage = response.errorMessage;
                if (isHuobiGSBind) {
                    extendListener(LTBase_MethodName_HuoBIGSBind, huobiGS_callback_sign_Fail_auth, errorMessage);

                } else {
                    extendListener(LTBase_MethodName_HuoBIGSSign, huobiGS_callback_sign_Fail_auth, errorMessage);
                }

            } else {
                // The cast relies on type 1 replies being auth responses.
                GSAuthResponse authResponse = (GSAuthResponse) response;
                mHuobiGSCode = authResponse.code;//授权成功返回的验证代码，可用于获取用户token
                String state = authResponse.state;
                Logs.fi("LTBaseSDKLog", " onWalletResponse GSAuthResponse code:" + mHuobiGSCode + " state:" + state);

                // Signing skips the bind only in sign mode with an account the last query saw as
                // bound and unexpired; every other case binds the new code first, and a successful
                // bind in sign mode then signs.
                if (isHuobiGSSign && isCurrentUserBind && !isCurrentUserExpire) {
                    huobiGSSign(mHuobiGsPrepayId, mHuobiGsNonce, mHuobiGsTimestamp, mHuobiGsSign);
                } else {
                    bindHUobiGsUserStart(mHuobiGSCode);
                }


            }


        } else if (response.type == 2) {
            LTLoading.stop_Loading();
            if (response.errorCode != 0) {
                Logs.fi("LTBaseSDKLog", " onWalletResponse GSWResponseTypePay 失败 :" + response.errorMessage + " code:" + response.errorCode + " type:" + response.type);
                extendListener(LTBase_MethodName_HuoBIGSSign, huobiGS_callback_sign_Fail, response.errorMessage);
            } else {
                // The cast relies on type 2 replies being pay responses.
                GSPayResponse payResponse = (GSPayResponse) response;
                mHuobiGSTransactionId = payResponse.transactionId;//交易 id
                mHuobiGSCustomId = payResponse.customId;//自定义字段
                Logs.fi("LTBaseSDKLog", " onWalletResponse GSPayResponse transactionId:" + mHuobiGSTransactionId + " customId:" + mHuobiGSCustomId);

                // If a put fails, the exception is only printed, and the JSON sent below may lack
                // that key.
                JSONObject veriJson = new JSONObject();
                try {
                    veriJson.put("transactionId", mHuobiGSTransactionId);
                    veriJson.put("customId", mHuobiGSCustomId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Payment success is reported with code 100 and a JSON string holding
                // transactionId and customId.
                extendListener(LTBase_MethodName_HuoBIGSSign, huobiGS_callback_sign_Success, veriJson.toString());
            }


        }
    }

    /**
     * Close and logout events from the wallet are only logged and do not change any flow state.
     */
    public void onWalletClose() {
        Logs.fi("LTBaseSDKLog", " onWalletClose ");
    }

    public void onWalletLogout() {
        Logs.fi("LTBaseSDKLog", " onWalletLogout ");

    }

    /**
     * Shared reporting helper: it checks for a registered listener and logs instead of throwing
     * when none exists.
     */
    private void extendListener(String method, String... params) {
        if (LTBaseDataCollector.getInstance().getLTBaseExtendListener() != null) {
            LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(method, params);
        } else {
            Logs.fi("LTBaseSDKLog", " getLTBaseExtendListener == null");
        }
    }

    /**
     * 标准利通号判断是否游客
     * @return
     */
    private boolean userIsspeedyLogin(){

        // Treats the account as a guest only when checkUserType reports false and no other
        // platform is bound.
        if(!LTAccount.checkUserType() && !LTBaseIsCurrentAccounBinded()){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 渠道 是否绑定了其他的平台
     *
     * @return
     */
    public boolean LTBaseIsCurrentAccounBinded() {
        // True only when user info exists and its bound-platform array has at least one entry; a
        // null array or missing user info gives false.
        boolean b = false;
        if (LTBaseDataCollector.getInstance().getUserInfo() != null) {
            JSONArray userBindPlatformId = LTBaseDataCollector.getInstance().getUserInfo().getUserBindPlatformId();
            if (userBindPlatformId != null && userBindPlatformId.length() > 0) {
                b = true;
            }
        }
        return b;
    }

    /**
     * Properties.load(InputStream) reads bytes as ISO-8859-1, so re-encoding with that charset and
     * decoding as UTF-8 restores non-ASCII values. For example, a two-byte UTF-8 character read as
     * two Latin-1 characters turns back into the single character. A missing key makes getBytes
     * throw; the exception is caught and null is returned.
     */
    private String getPropertyString(Properties props, String key) {
        String result = props.getProperty(key);
        try {
            result = new String(result.getBytes("ISO-8859-1"), "UTF-8");
        } catch (Exception e) {
            Logs.fi("LTBaseSDKLog", "getPropertyString, props == " + props + " key = " + key);
        }
        return result;
    }

    /**
     * One listener serves both the token query and the bind request, so its choices depend on the
     * static mode flags set when the flow began.
     */
    private LTBase_net_BingHuobiGSS.OnCompleteListener mBindUserOnCompleteListener = new LTBase_net_BingHuobiGSS.OnCompleteListener() {

        @Override
        public void onComplete_bindUserSuccess(String accessToken, String openId, String tokenType,String platform) {
            Logs.i("LTBaseSDKLog", " mBindUserOnCompleteListener onComplete_bindUserSuccess");
            // The bind's token replaces the cached one, but the open id and token type fields keep
            // the values from the earlier query.
            mHuobiGSToken = accessToken;

            // The bind analytics event is sent only when the preceding query found the account
            // unbound, so re-binding an expired account does not log it again.
            if(!isCurrentUserBind){
                Logs.i("LTBaseSDKLog", " LTBaseSendAnalyticsInfoLog 绑定user 的打点");
                HashMap<String, Object> value = new HashMap<>();
                LTAnalyticsChannelsManage.getInstance().LTBaseSendAnalyticsInfoLog("", "bindGSWallet", value);
            }

            // Only sign mode goes on from a successful bind into signing with the stored prepay
            // fields; any other mode ends here with the new token.
            if (!isHuobiGSSign) {
                JSONObject veriJson = new JSONObject();
                try {
                    veriJson.put("gamespaceBind", true);
                    veriJson.put("accessToken", accessToken);
                    veriJson.put("openId", openId);
                    veriJson.put("tokenType", tokenType);
                    veriJson.put("walletAddress", platform);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Bind success is reported under the bind name even when check-bind mode started
                // the flow.
                LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSBind, huobiGS_callback_sign_Success, veriJson.toString());
            } else {

                huobiGSSign(mHuobiGsPrepayId, mHuobiGsNonce, mHuobiGsTimestamp, mHuobiGsSign);

            }

        }

        @Override
        public void onComplete_queryUserTokenSuccess(boolean expire, boolean bind, String openId, String accessToken, String tokenType, boolean thirdBind,String platform) {

            // Caches the token fields before branching, so the bound-account reports below can
            // read them back.
            mHuobiGSUid = openId;
            mHuobiGSToken = accessToken;
            mHuobiGSTokenType = tokenType;
            Logs.i("LTBaseSDKLog", " mBindUserOnCompleteListener onComplete_queryUserTokenSuccess expire:" + expire + " blockChainBind:" + bind + " openId:" + openId + " tokenType:" + tokenType + " thirdBind:" + thirdBind);

            // Stored for onWalletResponse, which checks them again after an auth round trip.
            isCurrentUserBind = bind;
            isCurrentUserExpire = expire;
            if (isHuobiGSCheckBind) {
                // Check-bind mode always reports code 100 and only varies the JSON: for an unbound
                // account gamespaceBind is false and all token fields are empty, while the expire
                // flag and wallet address are still sent.
                if (!bind ) {

                    if (LTBaseDataCollector.getInstance().getLTBaseExtendListener() != null) {
                        JSONObject veriJson = new JSONObject();
                        try {
                            veriJson.put("gamespaceBind", isCurrentUserBind);
                            veriJson.put("accessToken", "");
                            veriJson.put("openId", "");
                            veriJson.put("tokenType", "");
                            veriJson.put("expire", isCurrentUserExpire);
                            veriJson.put("walletAddress", platform);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSCheckBind, huobiGS_callback_sign_Success, veriJson.toString());
                    } else {
                        Logs.i("LTBaseSDKLog", " getLTBaseExtendListener == null");
                    }

                }else{
                    // A bound account gets the cached open id, token and token type, whatever the
                    // expire value is.
                    if (LTBaseDataCollector.getInstance().getLTBaseExtendListener() != null) {
                        JSONObject veriJson = new JSONObject();
                        try {
                            veriJson.put("gamespaceBind", bind);
                            veriJson.put("accessToken", mHuobiGSToken);
                            veriJson.put("openId", mHuobiGSUid);
                            veriJson.put("tokenType", mHuobiGSTokenType);
                            veriJson.put("expire", isCurrentUserExpire);
                            veriJson.put("walletAddress", platform);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSCheckBind, huobiGS_callback_sign_Success, veriJson.toString());
                    } else {
                        Logs.i("LTBaseSDKLog", " getLTBaseExtendListener == null");
                    }

                }

            }else if(isHuobiGSBind){
                // Bind mode: an unbound guest account whose query reports thirdBind gets the
                // account-bind page prompt; any other unbound account gets the wallet bind prompt.
                if(!bind){
                    //游客的判断
                    if(userIsspeedyLogin() && thirdBind){
                        touristBindOtherAccount();
                    }else{
                        firstBindUser();
                    }

                }else{
                    //已经绑定了过期就重新绑定
                    if(!expire){
                        JSONObject veriJson = new JSONObject();
                        try {
                            veriJson.put("gamespaceBind", true);
                            veriJson.put("accessToken", mHuobiGSToken);
                            veriJson.put("openId", mHuobiGSUid);
                            veriJson.put("tokenType", mHuobiGSTokenType);
                            veriJson.put("expire", isCurrentUserExpire);
                            veriJson.put("walletAddress", platform);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSBind, huobiGS_callback_sign_Success, veriJson.toString());

                    }else {
                        // An expired binding is renewed through a new auth; its response leads to
                        // bindHUobiGsUserStart because bind mode is set.
                        HuobiGSAuth();
                    }
                }

            }else {
                //登录签名
                if(!bind){
                    //游客的判断
                    if(userIsspeedyLogin() && thirdBind){
                        touristBindOtherAccount();
                    }else{
                        firstBindUser();
                    }
                }else{
                    // Signing uses the prepay fields stored by the sign branch of Channel_Extend.
                    if(!expire){

                        huobiGSSign(mHuobiGsPrepayId, mHuobiGsNonce, mHuobiGsTimestamp, mHuobiGsSign);

                    }else {

                        // Expired in sign mode: the auth response sees the stored expire flag,
                        // binds again, and onComplete_bindUserSuccess then signs.
                        HuobiGSAuth();
                    }
                }
            }
        }

        @Override
        public void onComplete_Fail(int type, int code, String message) {

            Logs.i("LTBaseSDKLog", " mBindUserOnCompleteListener onComplete_Fail type:" + type + " code:" + code + " message:" + message);
            // Stops the loading view for both failure types before reporting.
            LTLoading.stop_Loading();
            // A failed token query clears the cached token fields and reports 106 under the current
            // mode; a failed bind reports through the bind-failure codes.
            if (type == LTBase_net_BingHuobiGSS.queryUserToken_Type) {
                // Clearing the token fields means a later check-bind report cannot reuse values
                // from before the failed query.
                mHuobiGSUid = "";
                mHuobiGSToken = "";
                mHuobiGSTokenType = "";

                if (isHuobiGSCheckBind) {
                    if (LTBaseDataCollector.getInstance().getLTBaseExtendListener() != null) {
                        LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSCheckBind, huobiGS_callback_sign_Fail_ueryUser, message);
                    }
                }else if (isHuobiGSBind) {
                    if (LTBaseDataCollector.getInstance().getLTBaseExtendListener() != null) {
                        LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSBind, huobiGS_callback_sign_Fail_ueryUser, message);
                    }
                } else {
                    if (LTBaseDataCollector.getInstance().getLTBaseExtendListener() != null) {
                        LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSSign, huobiGS_callback_sign_Fail_ueryUser, message);
                    }

                }

            } else {
                // Bind failures use the same code mapping in both modes: code 1020081 maps to 113,
                // 1020082 to 114, and any other code to 105, with the server message as the third
                // argument.
                if (isHuobiGSBind) {
                    if (LTBaseDataCollector.getInstance().getLTBaseExtendListener() != null) {
                        if(code == 1020081){
                            LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSBind, huobiGS_callback_bind_Fail_userbindOtherPocketBuff, message);
                        }else if(code == 1020082){
                            LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSBind, huobiGS_callback_bind_Fail_PocketBuff_use, message);
                        }else{
                            LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSBind, huobiGS_callback_sign_Fail_bing, message);
                        }
                    }

                } else {
                    // Check-bind and sign modes both land in this branch, so their bind failures
                    // are reported under the sign name.
                    if (LTBaseDataCollector.getInstance().getLTBaseExtendListener() != null) {
                        if(code == 1020081){
                            LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSSign, huobiGS_callback_bind_Fail_userbindOtherPocketBuff, message);
                        }else if(code == 1020082){
                            LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSSign, huobiGS_callback_bind_Fail_PocketBuff_use, message);
                        }else{
                            LTBaseDataCollector.getInstance().getLTBaseExtendListener().extendListener(LTBase_MethodName_HuoBIGSSign, huobiGS_callback_sign_Fail_bing, message);
                        }

                    }

                }
            }


        }
    };

}
