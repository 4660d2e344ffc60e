/*
 * A singleton behind the game's login and switch-account calls. Each call first goes to
 * showPrompt: while LTPromptWebview.ISPromptOver is false, it opens the prompt page, records which
 * flow to resume, and the call ends there. Once the flag is set, the call goes to the channel that
 * LTBaseSDK holds, or is only logged if the channel has not been created yet.
 */
package com.zenmelin.sdk.base.account;

import com.bh.sdk.Interface.LTBaseSDK;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.account.prompt.LTPromptWebview;
import com.zenmelin.sdk.base.channels.LTChannelsBaseInterface;
import com.zenmelin.sdk.utils.Log.Logs;

/**
 * The game's login and switch-account calls: the prompt page is shown once, then the channel
 * takes over.
 */
public class LTAccountEntry {

    private static LTAccountEntry mInstance;

    public static synchronized LTAccountEntry getInstance() {
        if (mInstance == null) {
            mInstance = new LTAccountEntry();
        }
        return mInstance;
    }

    public void LTAccountLogin() {
        if (showPrompt(LTPromptWebview.PromptPostFlow_Login)) {
            return;
        }
        LTChannelsBaseInterface channel = getChannel();
        if (channel != null) {
            channel.Login();
        }
    }

    public void LTAccountSwitchAccount() {
        if (showPrompt(LTPromptWebview.PromptPostFlow_SwitchLogin)) {
            return;
        }
        LTChannelsBaseInterface channel = getChannel();
        if (channel != null) {
            channel.SwitchAccount();
        }
    }

    /**
     * Shows the prompt page unless it was shown before; its close goes on with the given flow.
     */
    private boolean showPrompt(int postFlow) {
        // This method never sets the flag itself, so it shows the page again on each call until
        // the flag is set elsewhere.
        if (LTPromptWebview.ISPromptOver) {
            return false;
        }
        // The flow is recorded before the page is shown.
        LTPromptWebview.ISPromptPostFlow = postFlow;
        LTPromptWebview promptWebview = new LTPromptWebview(LTBaseDataCollector.getInstance().getmActivity());
        promptWebview.invokeSdkDownloadGame();
        // The URL is the sdk page address from prop.cfg plus "/prompt"; if that setting is
        // missing, string concatenation gives "null/prompt".
        promptWebview.show_webview(LTBaseDataCollector.getInstance().getNetInitData().getSdkPageUrl() + "/prompt");
        return true;
    }

    private LTChannelsBaseInterface getChannel() {
        // Fetches the SDK through the collector's activity; if that is null, the SDK keeps its
        // current activity.
        LTChannelsBaseInterface channel = LTBaseSDK.getInstance(LTBaseDataCollector.getInstance().getmActivity()).getChannel();
        if (channel == null) {
            Logs.i("LTBaseSDKLog", " LTAccountEntry channel == null");
        }
        return channel;
    }
}
