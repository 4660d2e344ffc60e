/*
 * Handles the network calls for the bind and token-query requests to the user centre and reports
 * their outcome to an OnCompleteListener. bindUserStart or queryUserTokenStart first records the
 * request kind in netType. Each then builds a JSON body with the session id, a blockChainType and
 * an sdkParams object carrying the sandbox flag, and posts it through startTask, which also shows
 * a loading view. Response stops the loading view, parses the reply and uses netType to choose the
 * reply shape and callback. netType is a single field, so each instance should only have one
 * request in flight at a time.
 */
package com.zenmelin.android.channels.HuoBIGSLogin;

import android.content.Context;

import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.net.LTNetBase;
import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.base.view.LTLoading;
import com.zenmelin.sdk.utils.Log.Logs;
import com.zenmelin.sdk.utils.res.LTRhelperUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LTBase_net_BingHuobiGSS extends LTNetBase {

    /**
     * Hold the errorCode and errorDesc from the last parsed reply; errorCode is turned into an int
     * only when the status is not "1".
     */
    private String message,errorCode;
    /**
     * Set by each start method before the request is sent and read back in Response to choose the
     * reply shape.
     */
    private int netType;

    public static final int bindUser_Type = 0;
    public static final int queryUserToken_Type = 1;

    protected OnCompleteListener mOnCompleteListener;

    protected LTBase_net_BingHuobiGSS(Context mContext) {
        super(mContext);
    }

    private Context mContext;
    private String mUserPlatformId;


    public interface OnCompleteListener {
        void onComplete_bindUserSuccess(String accessToken, String openId,String tokenType,String walletAddress);
        void onComplete_queryUserTokenSuccess(boolean expire, boolean blockChainBind, String openId, String accessToken, String tokenType, boolean thirdBind, String walletAddress);
        /**
         * errorCode is -1 for local failures, such as no URL or an empty or unparseable reply.
         * Otherwise it is the server errorCode.
         */
        void onComplete_Fail(int netType, int errorCode, String data);
    }

    public LTBase_net_BingHuobiGSS(Context mContext, OnCompleteListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.mOnCompleteListener = listener;
    }

    /**
     * 绑定用户
     */
    public void bindUserStart(String code) {
        netType = bindUser_Type;
        if(LTBaseDataCollector.getInstance().getNetInitData().getUserCentreUrl() == null) {
            Logs.i("LTBaseSDKLog", " 绑定 INIT URL == NULL");
            // With no user-centre URL, the failure is reported at once with -1 and an empty
            // message, and no request is sent.
            mOnCompleteListener.onComplete_Fail(netType,-1,"");
            return;
        }
        String URL = LTBaseDataCollector.getInstance().getNetInitData().getUserCentreUrl() + "/blockChain/bind.do";
        JSONObject jsonobject = new JSONObject();

        try {
            jsonobject.put("sessionId", LTBaseDataCollector.getInstance().getNetInitData().getSessionId());
            jsonobject.put("blockChainType", "gamespace");

            JSONObject jsonData = new JSONObject();

            jsonData.put("code", code);
            // The sandbox flag comes from the static LTBaseHuobiGs.huobiGSTestNet: "1" when it is
            // true and "0" otherwise.
            if(!LTBaseHuobiGs.huobiGSTestNet) {
                jsonData.put("issandbox", "0");//0正常模式；1沙箱模式
            }else {
                jsonData.put("issandbox", "1");//0正常模式；1沙箱模式
            }

            jsonobject.put("sdkParams", jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startTask(URL, jsonobject.toString());

    }

    /**
     * 查询用户token
     */
    public void queryUserTokenStart() {
        // Matches bindUserStart except for the query endpoint and the missing code parameter.
        netType = queryUserToken_Type;
        if(LTBaseDataCollector.getInstance().getNetInitData().getUserCentreUrl() == null) {
            Logs.i("LTBaseSDKLog", " 绑定 INIT URL == NULL");
            mOnCompleteListener.onComplete_Fail(netType,-1,"");
            return;
        }
        String URL = LTBaseDataCollector.getInstance().getNetInitData().getUserCentreUrl() + "/blockChain/query.do";
        JSONObject jsonobject = new JSONObject();

        try {
            jsonobject.put("sessionId", LTBaseDataCollector.getInstance().getNetInitData().getSessionId());
            jsonobject.put("blockChainType", "gamespace");

            JSONObject jsonData = new JSONObject();

            if(!LTBaseHuobiGs.huobiGSTestNet) {
                jsonData.put("issandbox", "0");//0正常模式；1沙箱模式
            }else {
                jsonData.put("issandbox", "1");//0正常模式；1沙箱模式
            }

            jsonobject.put("sdkParams", jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startTask(URL, jsonobject.toString());

    }

    @Override
    protected void startTask(String URL_NET, String jsonString) {
        // The loading view shown here is cleared at the top of Response, which runs the same way
        // for every outcome.
        LTLoading.show_Loading(LTBaseDataCollector.getInstance().getmActivity(), LTRhelperUtil.getString(
                LTBaseDataCollector.getInstance().getmActivity(), "ltbase_tip_loading"), false);
        super.startTask(URL_NET, jsonString);
    }


    @Override
    protected boolean Response(String response) {
        // the response body carries access tokens, so only its size is logged
        Logs.i("LTBaseSDKLog", " Response response length = " + (response == null ? 0 : response.length()));
        // Stopping the loading view first means empty replies, failures and exceptions all clear
        // it.
        LTLoading.stop_Loading();
        if (LTSDKUtils.isEmpty(response)) {
            mOnCompleteListener.onComplete_Fail(netType,-1,"");
            return true;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws when status, errorCode or errorDesc is missing, and the catch below
            // turns that into a -1 failure.
            String status = jsonObject.getString("status");
            errorCode = jsonObject.getString("errorCode");
            message = jsonObject.getString("errorDesc");

            // Only a status of exactly "1" counts as success; any other value goes to
            // onComplete_Fail with the server code.
            if ("1".equals(status)) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                if(netType == bindUser_Type) {
                    JSONObject sdkReturn = dataObject.getJSONObject("sdkReturn");
                    String accessToken = LTSDKUtils.getJsonString(sdkReturn,"accessToken");
                    String openId = LTSDKUtils.getJsonString(sdkReturn,"openId");
                    String tokenType = LTSDKUtils.getJsonString(sdkReturn,"tokenType");
                    String walletAddress = LTSDKUtils.getJsonString(sdkReturn,"walletAddress");
                    mOnCompleteListener.onComplete_bindUserSuccess(accessToken,openId,tokenType,walletAddress);
                }else {
                    // A missing expire or blockChainBind defaults to false, while a missing
                    // sdkReturn object throws and ends in a -1 failure.
                    Boolean expire = getJsonBoolean(dataObject,"expire");
                    Boolean blockChainBind = getJsonBoolean(dataObject,"blockChainBind");
                    JSONObject sdkReturn = dataObject.getJSONObject("sdkReturn");
                    String openId = LTSDKUtils.getJsonString(sdkReturn,"openId");
                    String accessToken = LTSDKUtils.getJsonString(sdkReturn,"accessToken");
                    String tokenType = LTSDKUtils.getJsonString(sdkReturn,"tokenType");
                    boolean thirdBind = getJsonBoolean(sdkReturn,"thirdBind");
                    String walletAddress = LTSDKUtils.getJsonString(sdkReturn,"walletAddress");
                    mOnCompleteListener.onComplete_queryUserTokenSuccess(expire,blockChainBind,openId,accessToken,tokenType,thirdBind,walletAddress);
                }
            }else {
                // A non-numeric server errorCode makes parseInt throw NumberFormatException. The
                // catch below then reports -1 with an empty message instead of the server's
                // description.
                mOnCompleteListener.onComplete_Fail(netType,Integer.parseInt(errorCode),message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logs.i("LTBaseSDKLog", "LoginCheckResult, e == " + e);
            mOnCompleteListener.onComplete_Fail(netType,-1,"");
        }
        // Returns true on every path, including failures.
        return true;
    }
    /**
     * Returns false when the key is absent. When it is present, JSONObject.getBoolean also accepts
     * the strings "true" or "false" in any case, and any other value throws JSONException. For
     * example, {"expire":"TRUE"} gives true and {} gives false.
     */
    public static Boolean getJsonBoolean(JSONObject jsonmsg, String Tag)
            throws JSONException {
        Boolean tomsg = false;
        if (jsonmsg.has(Tag)) {
            tomsg = jsonmsg.getBoolean(Tag);
        }
        return tomsg;
    }
}
