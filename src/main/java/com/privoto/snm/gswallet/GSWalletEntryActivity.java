/*
 * Receives the callback intent that the wallet app sends back, hands it to the wallet SDK's
 * handleIntent with this activity as the listener, and forwards whichever response method fires to
 * the shared LTBaseHuobiGs instance. The activity sets no layout and finishes itself at the end of
 * each of the three callbacks.
 */
package com.privoto.snm.gswallet;

import android.app.Activity;
import android.os.Bundle;

import com.zenmelin.android.channels.HuoBIGSLogin.LTBaseHuobiGs;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.utils.Log.Logs;

import space.game.gswallet.opensdk.GSWalletFactory;
import space.game.gswallet.opensdk.model.GSBaseResponse;
import space.game.gswallet.opensdk.model.IGSWalletResponse;

/**
 * 用于接收并处理钱包App发出的回调
 */
public class GSWalletEntryActivity extends Activity implements IGSWalletResponse {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Logs.i("LTBaseSDKLog", " GSWalletEntryActivity onCreate");
        // The wallet is created from the activity held by LTBaseDataCollector, but the intent
        // parsed is this activity's own, and this object receives the result as the
        // IGSWalletResponse listener.
        GSWalletFactory.createWallet(LTBaseDataCollector.getInstance().getmActivity()).handleIntent(getIntent(), this);
	}

    /**
     * 钱包App发送响应到开发App时，开发App会收到这个回调。
     *
     * @param resp 传输响应对象
     */
    @Override
    public void onWalletResponse(GSBaseResponse resp) {
        Logs.i("LTBaseSDKLog",  " GSWalletEntryActivity onWalletResponse");
        LTBaseHuobiGs.getInstance().onWalletResponse(resp);
        // Finishing after forwarding closes this activity so it does not stay on top of the app.
        finish();
    }

    /**
     * 用户点击了钱包的“关闭”按钮时的回调。
     */
    @Override
    public void onWalletClose() {
        Logs.i("LTBaseSDKLog",  " GSWalletEntryActivity onWalletClose");
        LTBaseHuobiGs.getInstance().onWalletClose();
        finish();
    }

    /**
     * 用户点击了钱包的“注销”按钮，钱包App退出登录后，开发App应该响应退出登录。
     */
    @Override
    public void onWalletLogout() {
        Logs.i("LTBaseSDKLog", " GSWalletEntryActivity onWalletLogout");
        LTBaseHuobiGs.getInstance().onWalletLogout();
        finish();
    }
}
