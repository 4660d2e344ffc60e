/*
 * Drives the wallet channel end to end, the way the game does. Commands go in through
 * LTBaseSDKChannelExtend or LTAccountEntry, and answers are read in order as SDK results made of a
 * method name, a code and a payload. Each test starts an agreed game and a local UserCentreServer
 * and points the SDK's user centre url at it. The field seen holds how many results have been
 * consumed, so next() checks the one after them. The wallet app is simulated: installWallet adds
 * its package, walletRequest takes the intent the SDK started, and reply sends the wallet's answer
 * through GSWalletEntryActivity.
 */
package com.zenmelin.android.channels.HuoBIGSLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bh.sdk.Interface.LTBaseSDK;
import com.privoto.snm.gswallet.GSWalletEntryActivity;
import com.seltelix.jymf.TestSupport;
import com.sun.net.httpserver.HttpServer;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.account.LTAccountEntry;
import com.zenmelin.sdk.base.account.prompt.LTPromptWebview;
import com.zenmelin.sdk.base.account.ui.LTAccountLoginWebview;
import com.zenmelin.sdk.base.view.LTTip;
import com.zenmelin.sdk.utils.res.LTRhelperUtil;
import com.zenmelin.utils.jsbridge.BridgeWebView;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import usercentre.UserCentreServer;

/**
 * The wallet channel's jobs as the game drives them: LTBaseSDKChannelExtend and
 * LTAccountEntry in, the game listener's answers (logged by the engine stand-in) out.
 */
@RunWith(RobolectricTestRunner.class)
public class HuoBIGSChannelTest {

    /**
     * These are the method names the game listener reports. The codes checked below are 100 for
     * success, 103 for a declined pay, 106 with no server, 107 and 108 for the two tips' cancels,
     * and 113 for another wallet.
     */
    private static final String CHECK = "LTMethodName_CheckBindHuoBIGS";
    private static final String BIND = "LTMethodName_BindHuoBIGS";
    private static final String SIGN = "LTMethodName_HuoBIGSSign";
    /**
     * These are resource names of the two tip texts; tip() compares the shown message with the
     * string each one names.
     */
    private static final String FIRST_BIND_TIP = "lt_wemix_firstbindwemix_tip";
    private static final String BIND_ACCOUNT_TIP = "lt_wemix_bindotheraccount_tip";

    private Activity activity;
    private UserCentreServer server;
    private HttpServer thirdBindServer;
    /**
     * Index of the next SDK result to check. Because it is set after setup, results produced
     * during start are skipped.
     */
    private int seen;

    @Before
    public void setUp() throws Exception {
        activity = TestSupport.startAgreed();
        // Port 0 lets the server pick a free port. The second argument is 3600 here and 0 in the
        // expiry test, where a fresh binding already counts as expired.
        useServer(UserCentreServer.start(0, 3600));
        seen = TestSupport.sdkResults().size();
    }

    @After
    public void tearDown() {
        // Passing null stops the user centre; a third-bind server, if one was started, has to be
        // stopped on its own.
        useServer(null);
        if (thirdBindServer != null) {
            thirdBindServer.stop(0);
        }
    }

    @Test
    public void checkBindReportsUnboundThenTheBindingAnd106WithoutServer() throws Exception {
        sdk(CHECK);
        JSONObject unbound = payload(next(CHECK, "100"));
        assertFalse(unbound.getBoolean("gamespaceBind"));
        // An unbound session still answers 100, with an empty access token.
        assertEquals("", unbound.getString("accessToken"));

        installWallet();
        JSONObject bound = bindWallet("wallet-A");
        sdk(CHECK);
        JSONObject check = payload(next(CHECK, "100"));
        assertTrue(check.getBoolean("gamespaceBind"));
        assertFalse(check.getBoolean("expire"));
        // The check must report the same four fields the bind returned; the key is passed as the
        // assertion message to name the field that differs.
        for (String key : new String[] {"accessToken", "openId", "tokenType", "walletAddress"}) {
            assertEquals(key, bound.getString(key), check.getString(key));
        }

        // The url still points at the stopped server, so the request cannot be answered, and the
        // check reports 106.
        useServer(null);
        sdk(CHECK);
        next(CHECK, "106");
    }

    // Unbound -> first-bind tip -> wallet auth -> bind.do -> 100; then bound and valid -> 100 at once
    @Test
    public void bindAuthorisesWithWalletThenAnswersFromTheBinding() throws Exception {
        installWallet();
        sdk(BIND);
        click(tip(FIRST_BIND_TIP), "ltbase_tip_confirm_btn");
        // Type 1 is the auth request, and its scope lists the three read permissions.
        Intent auth = walletRequest(1);
        assertEquals("READ_USER_INFO,READ_ASSETS,READ_BALANCE", auth.getStringExtra("scope"));
        // The test server's binding carries the auth code back as the walletAddress, so "wallet-A"
        // is checked below.
        reply(1, 0, "code", "wallet-A", "state", "");
        JSONObject bound = payload(next(BIND, "100"));
        assertTrue(bound.getBoolean("gamespaceBind"));
        assertEquals("wallet-A", bound.getString("walletAddress"));
        assertEquals("Bearer", bound.getString("tokenType"));
        assertTrue(bound.getString("openId").startsWith("gs_"));
        assertFalse(bound.getString("accessToken").isEmpty());

        // A bound session that has not expired is answered from the binding: the token is the same
        // and no wallet request is started.
        sdk(BIND);
        JSONObject again = payload(next(BIND, "100"));
        assertEquals(bound.getString("accessToken"), again.getString("accessToken"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // An expired token goes straight to wallet auth; the server's 1020081 becomes 113
    @Test
    public void expiredBindReauthorisesAndAnotherWalletIs113() throws Exception {
        // A lifetime of 0 makes the binding expire at once, so the next bind goes back to the
        // wallet.
        useServer(UserCentreServer.start(0, 0));
        installWallet();
        bindWallet("wallet-A");
        sdk(BIND);
        walletRequest(1);
        // A reauthorisation shows no tip; only the first bind asks the player.
        assertNull(showingTip());
        // wallet-B differs from the wallet-A bound above.
        reply(1, 0, "code", "wallet-B", "state", "");
        next(BIND, "113");
    }

    // The two tips' cancels; a standard user gets the first-bind tip even with thirdBind
    @Test
    public void bindTipCancelsAre107And108ForTouristWithThirdBind() throws Exception {
        // This server answers every query with unbound and thirdBind true. The default user is
        // standard, so the first-bind tip still appears.
        serveThirdBind();
        sdk(BIND);
        click(tip(FIRST_BIND_TIP), "ltbase_tip_cancel_btn");
        next(BIND, "107");

        // As a tourist with thirdBind, the bind shows the bind-account tip instead, and its cancel
        // is 108.
        beTourist();
        sdk(BIND);
        click(tip(BIND_ACCOUNT_TIP), "ltbase_tip_cancel_btn");
        next(BIND, "108");
    }

    // Bind-account page and bindwebview_close: closed by the command it reports nothing,
    // closed by the player it reports 108
    @Test
    public void bindAccountPageClosedByCommandIsSilentAndByPlayerIs108() throws Exception {
        serveThirdBind();
        beTourist();
        sdk(BIND);
        click(tip(BIND_ACCOUNT_TIP), "ltbase_tip_confirm_btn");
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page instanceof LTAccountLoginWebview && page.isShowing());
        assertEquals(LTBaseDataCollector.getInstance().getNetInitData().getSdkPageUrl() + "/ucenter/bind",
                shadowOf(webView(page)).getLastLoadedUrl());
        // The close command is sent while the bind page is still showing.
        sdk("bindwebview_close");
        TestSupport.idle();
        assertFalse(page.isShowing());
        // Closing by command must add no result.
        assertEquals(seen, TestSupport.sdkResults().size());

        sdk(BIND);
        click(tip(BIND_ACCOUNT_TIP), "ltbase_tip_confirm_btn");
        page = ShadowDialog.getLatestDialog();
        // cancel() acts as the player closing the dialog, which must answer 108.
        page.cancel();
        TestSupport.idle();
        next(BIND, "108");
    }

    // Unbound -> bind on the way -> pay request -> 100; then bound -> pay request -> error -> 103
    @Test
    public void signBindsIfNeededThenPaysWithTheWallet() throws Exception {
        installWallet();
        // The sign parameters are prepayId, nonce, the timestamp as a decimal string, and sign;
        // the pay intent must carry each of them, with the timestamp as a long.
        sdk(SIGN, "prepay-1", "nonce-1", "1700000000", "sign-1");
        click(tip(FIRST_BIND_TIP), "ltbase_tip_confirm_btn");
        walletRequest(1);
        reply(1, 0, "code", "wallet-A", "state", "");
        // After the bind, the same sign request continues to the pay request (type 2) with no
        // further command.
        Intent pay = walletRequest(2);
        assertEquals("prepay-1", pay.getStringExtra("prepayId"));
        assertEquals("nonce-1", pay.getStringExtra("nonce"));
        assertEquals(1700000000L, pay.getLongExtra("timestamp", 0));
        assertEquals("sign-1", pay.getStringExtra("sign"));
        reply(2, 0, "transactionId", "tx-1", "customId", "custom-1");
        JSONObject paid = payload(next(SIGN, "100"));
        assertEquals("tx-1", paid.getString("transactionId"));
        assertEquals("custom-1", paid.getString("customId"));

        sdk(SIGN, "prepay-2", "nonce-2", "1700000001", "sign-2");
        // Once bound, the pay request comes with no tip.
        assertEquals("prepay-2", walletRequest(2).getStringExtra("prepayId"));
        assertNull(showingTip());
        reply(2, 5, "errorMessage", "declined");
        // The wallet's errorMessage becomes the second parameter of the 103 answer.
        assertEquals("declined", next(SIGN, "103").getString(1));
    }

    // The prompt page stays until the player closes it, once; then the channel's Login binds,
    // and for a bound user answers with the token and sends no pay request
    @Test
    public void loginShowsThePromptUntilClosedThenBindsWithoutPaying() throws Exception {
        // Login first shows the prompt page.
        LTAccountEntry.getInstance().LTAccountLogin();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof LTPromptWebview && prompt.isShowing());
        BridgeWebView page = (BridgeWebView) webView(prompt);
        assertEquals(LTBaseDataCollector.getInstance().getNetInitData().getSdkPageUrl() + "/prompt",
                shadowOf(page).getLastLoadedUrl());
        // invokeSdkDownloadGame with data that is not JSON answers "false" and must add no result.
        assertEquals("false", page.callHandler("invokeSdkDownloadGame", "not-json"));
        TestSupport.idle();
        assertEquals(seen, TestSupport.sdkResults().size());
        // Closing the prompt continues the login into the bind flow, which the cancelled tip ends
        // with 107.
        prompt.cancel();
        click(tip(FIRST_BIND_TIP), "ltbase_tip_cancel_btn");
        next(BIND, "107");

        installWallet();
        JSONObject bound = bindWallet("wallet-A");
        LTAccountEntry.getInstance().LTAccountLogin();
        assertEquals(bound.getString("accessToken"), payload(next(BIND, "100")).getString("accessToken"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Over both logins the prompt was shown once only.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LTPromptWebview).count());
    }

    @Test
    public void isInstallAnswers0Then1OnceTheWalletIsInstalled() throws Exception {
        sdk("LTMethodName_isInstall");
        // The answer is 0 before the wallet package is installed and 1 after.
        next("LTMethodName_isInstall", "0");
        installWallet();
        sdk("LTMethodName_isInstall");
        next("LTMethodName_isInstall", "1");
    }

    @Test
    public void installUrlIsTheFixedPageUntilAStoreCanOpenTheWallet() throws Exception {
        sdk("LTMethodName_GetInstallUrl");
        // With no activity that resolves the market intent, the fixed download page is the answer.
        next("LTMethodName_GetInstallUrl", "https://pocketbuff.com/download.html");
        String market = "market://details?id=space.game.gswallet";
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "com.example.store.Details";
        // Registering a store activity for that VIEW intent makes it resolvable, so the market url
        // becomes the answer.
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(market)), store);
        sdk("LTMethodName_GetInstallUrl");
        next("LTMethodName_GetInstallUrl", market);
    }

    // The account_Bind_fail and firstBindUser commands (bindwebview_close is in the bind-account page
    // test); outside a sign request the bind answers with the token and sends no pay request
    @Test
    public void accountBindFailIs108AndFirstBindUserBindsWithTheWallet() throws Exception {
        sdk("account_Bind_fail");
        // The fail command answers under the sign method name, not the bind name.
        next(SIGN, "108");
        installWallet();
        sdk("firstBindUser");
        click(tip(FIRST_BIND_TIP), "ltbase_tip_confirm_btn");
        walletRequest(1);
        reply(1, 0, "code", "wallet-A", "state", "");
        assertEquals("wallet-A", payload(next(BIND, "100")).getString("walletAddress"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // ---- the game's side ----

    private void sdk(String... params) {
        // params[0] names the command, and any further entries are its arguments.
        LTBaseSDK.getInstance(activity).LTBaseSDKChannelExtend(params);
    }

    /** The next answer of the game's listener: checks method and code, returns the params. */
    private JSONArray next(String method, String code) throws Exception {
        // awaitResult waits until result number seen exists, and the post-increment then moves
        // seen past it.
        JSONObject result = TestSupport.awaitResult(seen++);
        assertEquals(method, result.getString("method"));
        assertEquals(code, result.getJSONArray("params").getString(0));
        return result.getJSONArray("params");
    }

    private static JSONObject payload(JSONArray params) throws Exception {
        // params[1] is a JSON string, parsed here into the payload.
        return new JSONObject(params.getString(1));
    }

    /** Binds the session to the wallet named by the auth code through the bind command. */
    private JSONObject bindWallet(String code) throws Exception {
        // This needs the wallet installed and an unbound session, because it expects the
        // first-bind tip and an auth request.
        sdk(BIND);
        click(tip(FIRST_BIND_TIP), "ltbase_tip_confirm_btn");
        walletRequest(1);
        reply(1, 0, "code", code, "state", "");
        return payload(next(BIND, "100"));
    }

    // ---- tips and pages ----

    private Dialog showingTip() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, so a tip covered by a later dialog counts as not
        // showing.
        return d instanceof LTTip && d.isShowing() ? d : null;
    }

    private Dialog tip(String message) {
        // A tip can follow a network answer on another thread, so the looper runs until one shows
        // or the wait times out.
        TestSupport.idleUntil(() -> showingTip() != null);
        Dialog d = showingTip();
        TextView msg = d.findViewById(LTRhelperUtil.getIdResIDByName(activity, "ltbase_tip_msg"));
        // The tip text must equal the named string resource exactly.
        assertEquals(LTRhelperUtil.getString(activity, message), msg.getText().toString());
        return d;
    }

    private void click(Dialog tip, String button) {
        // Idling lets the click's work posted to the main looper finish before the test goes on.
        tip.findViewById(LTRhelperUtil.getIdResIDByName(activity, button)).performClick();
        TestSupport.idle();
    }

    private static WebView webView(Dialog page) {
        // The page's WebView is expected as the first child of the dialog's content view.
        return (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }

    // ---- the wallet app ----

    private void installWallet() {
        PackageInfo wallet = new PackageInfo();
        wallet.packageName = "space.game.gswallet";
        wallet.applicationInfo = new ApplicationInfo();
        wallet.applicationInfo.packageName = wallet.packageName;
        // Installing the package is what makes the channel see the wallet as present, as the
        // isInstall test shows.
        shadowOf(activity.getPackageManager()).installPackage(wallet);
    }

    /** The request the wallet app received; its reply goes back to this app's entry screen. */
    private Intent walletRequest(int type) {
        Intent[] sent = new Intent[1];
        // The started activity can follow a server answer, so the looper runs until one appears;
        // the assignment inside the condition keeps that intent.
        TestSupport.idleUntil(() -> (sent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("space.game.gswallet", sent[0].getPackage());
        assertEquals(type, sent[0].getIntExtra("type", 0));
        // The callback package plus ".gswallet.GSWalletEntryActivity" must name the entry
        // activity, so the wallet's reply can reach it.
        assertEquals(GSWalletEntryActivity.class.getName(),
                sent[0].getStringExtra("callbackPackage") + ".gswallet.GSWalletEntryActivity");
        return sent[0];
    }

    private void reply(int type, int errorCode, String... extras) {
        Intent intent = new Intent().putExtra("type", type).putExtra("errorCode", errorCode);
        // The extras must come in name, value pairs, such as "code", "wallet-A".
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // The reply is delivered as the wallet app's answer would be, by creating the entry
        // activity with it.
        Robolectric.buildActivity(GSWalletEntryActivity.class, intent).create();
        TestSupport.idle();
    }

    // ---- servers and users ----

    private void useServer(UserCentreServer next) {
        // The old server is stopped first. With null, the url keeps pointing at the stopped
        // server, which is how the 106 case is reached.
        if (server != null) {
            server.stop();
        }
        server = next;
        if (next != null) {
            pointAt(next.port());
        }
    }

    private static void pointAt(int port) {
        // Only the user centre url changes; the other net init data, such as the page url, stays
        // as it was.
        LTBaseDataCollector.getInstance().getNetInitData().setUserCentreUrl("http://127.0.0.1:" + port);
    }

    /** A user centre whose query says: not bound to a wallet, but bound to a third party. */
    private void serveThirdBind() throws Exception {
        String reply = "{\"status\":\"1\",\"errorCode\":\"0\",\"errorDesc\":\"ok\",\"data\":{\"expire\":false,"
                + "\"blockChainBind\":false,\"sdkReturn\":{\"openId\":\"\",\"accessToken\":\"\",\"tokenType\":\"\","
                + "\"thirdBind\":true,\"walletAddress\":\"\"}}}";
        // Port 0 on the loopback address lets the system choose a free port, which is read back
        // below.
        thirdBindServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        thirdBindServer.createContext("/blockChain/query.do", exchange -> {
            // The request body is read in full before the fixed reply is sent, whatever the query
            // asked.
            exchange.getRequestBody().readAllBytes();
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        thirdBindServer.start();
        pointAt(thirdBindServer.getAddress().getPort());
    }

    private static void beTourist() {
        // The tourist type is what changes thirdBind into the bind-account tip.
        LTBaseDataCollector.getInstance().setUserInfo(new LTBaseDataCollector.UserInfo(
                LTBaseDataCollector.UserInfo.USER_TYPE_TOURIST, new JSONArray()));
    }
}
