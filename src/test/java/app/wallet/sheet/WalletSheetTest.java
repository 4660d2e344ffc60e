/*
 * Robolectric tests of WalletSheetFragment hosted by ExampleWalletHost. Each test opens the sheet
 * on one url with a lang option. It then acts as the page would, by invoking postMessage on the
 * GameSpaceWebView JavaScript interface. The results are read from the host's recorded fields or
 * from the last script the sheet evaluated in its WebView. lastEventToPage cuts the JSON between
 * "var data = " and ";try {" out of that script, so these tests depend on the sheet building its
 * dispatch script in that shape.
 */
package app.wallet.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.seltelix.jymf.TestSupport;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import space.game.gswallet.opensdk.model.GSAuthResponse;
import space.game.gswallet.opensdk.model.GSPayResponse;

@RunWith(RobolectricTestRunner.class)
public class WalletSheetTest {

    private ActivityController<ExampleWalletHost> controller;
    private ExampleWalletHost host;
    private WalletSheetFragment sheet;

    @Before
    public void showSheet() {
        controller = Robolectric.buildActivity(ExampleWalletHost.class).setup();
        host = controller.get();
        Bundle options = new Bundle();
        // The space and ampersand show that option values are encoded as query parameters and not
        // pasted into the url; the first test reads "en US&x" back unchanged.
        options.putString("lang", "en US&x");
        sheet = host.showWallet("https://wallet.example/sheet", options);
        // The fragment transaction is committed later, so the looper must run before sheet.webView
        // exists.
        TestSupport.idle();
    }

    @Test
    public void loadsUrlWithOptionsThemeAndOrientationAndInjectsBridgeWhenPageFinishes() {
        ShadowWebView web = shadowOf(sheet.webView);
        Uri loaded = Uri.parse(web.getLastLoadedUrl());
        // Clearing the query isolates the base url from the added parameters. The host passes no
        // theme or orientation, so "light" and "portrait" must come from the sheet itself.
        assertEquals("https://wallet.example/sheet", loaded.buildUpon().clearQuery().toString());
        assertEquals("en US&x", loaded.getQueryParameter("lang"));
        assertEquals("light", loaded.getQueryParameter("theme"));
        assertEquals("portrait", loaded.getQueryParameter("orientation"));

        // The shadow WebView does not fire page callbacks, so the test calls onPageFinished
        // directly. That triggers the bridge script and the switch from the loading view to the
        // header.
        web.getWebViewClient().onPageFinished(sheet.webView, web.getLastLoadedUrl());
        assertTrue(web.getLastEvaluatedJavascript().contains("window.GameSpaceWebView.postMessage(data)"));
        assertEquals(View.GONE, sheet.loadingContainer.getVisibility());
        assertEquals(View.VISIBLE, sheet.headerView.getVisibility());
    }

    @Test
    public void pageRequestsAreAnsweredWithCreatedEvents() throws Exception {
        post("{\"type\":\"authorize-auth-request\"}");
        JSONObject event = lastEventToPage();
        assertEquals("authorize-auth-created", event.getString("type"));
        assertEquals("user_info", event.getJSONObject("payload").getString("scope"));
        assertEquals("state-1", event.getJSONObject("payload").getString("state"));

        // The password from the page's request must come back in the created event, next to the
        // fields of the host's GSPayRequest.
        post("{\"type\":\"authorize-pay-request\",\"payload\":{\"tokenIds\":[\"7\",\"9\"],\"password\":\"pw\"}}");
        event = lastEventToPage();
        assertEquals("authorize-pay-created", event.getString("type"));
        JSONObject payload = event.getJSONObject("payload");
        assertEquals("prepay-7,9", payload.getString("prepayId"));
        assertEquals("nonce", payload.getString("nonce"));
        assertEquals(1700000000L, payload.getLong("timestamp"));
        assertEquals("sign", payload.getString("sign"));
        assertEquals("pw", payload.getString("password"));
    }

    @Test
    public void pageResponsesReachTheHost() throws Exception {
        post("{\"type\":\"authorize-auth-response\",\"payload\":{\"code\":\"c-1\",\"state\":\"state-1\",\"errorCode\":0}}");
        assertEquals("c-1", ((GSAuthResponse) host.response).code);
        // Type 1 marks an auth response; the pay case below relies on the cast to GSPayResponse
        // instead.
        assertEquals(1, host.response.type);

        post("{\"type\":\"authorize-pay-response\",\"payload\":{\"transactionId\":\"tx\",\"customId\":\"cu\",\"errorCode\":4,\"errorMessage\":\"denied\"}}");
        GSPayResponse pay = (GSPayResponse) host.response;
        assertEquals("tx", pay.transactionId);
        assertEquals(4, pay.errorCode);
        assertEquals("denied", pay.errorMessage);
    }

    @Test
    public void walletCloseDismissesTellsThePageAndTheHostAndLogoutReachesTheHost() throws Exception {
        post("{\"type\":\"wallet-logout\"}");
        assertEquals(1, host.logouts);

        post("{\"type\":\"wallet-close\"}");
        // Closing must do three things: remove the sheet, leave a wallet-close event as the last
        // script sent to the page, and count exactly one close on the host.
        assertFalse(sheet.isAdded());
        assertEquals("wallet-close", lastEventToPage().getString("type"));
        assertEquals(1, host.closes);
    }

    @Test
    public void downloadLinkThatNoAppOpensLeavesTheSheetOpen() throws Exception {
        // With checkActivities(true), starting an intent that no activity resolves throws. The
        // test therefore checks that the sheet copes with the throw and stays added.
        shadowOf(host.getApplication()).checkActivities(true);
        post("{\"type\":\"wallet-download\",\"payload\":{\"url\":\"gswallet-none://install\"}}");
        assertTrue(sheet.isAdded());
    }

    @Test
    public void rotatingTheHostWhileTheSheetIsOpenKeepsTheAppRunning() {
        // recreate() destroys the host while the sheet is shown. A single counted close shows the
        // sheet reported its close during teardown.
        controller.recreate();
        TestSupport.idle();
        assertEquals(1, host.closes);
    }

    /** Posts a message as the page does, through the GameSpaceWebView bridge object. */
    private void post(String message) throws Exception {
        // The interface object is found by the name the page uses and its method is called by
        // reflection, so the test does not depend on the object's class.
        Object bridge = shadowOf(sheet.webView).getJavascriptInterface("GameSpaceWebView");
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        postMessage.setAccessible(true);
        postMessage.invoke(bridge, message);
        TestSupport.idle();
    }

    /** The {type, payload} of the last message event the sheet dispatched to the page. */
    private JSONObject lastEventToPage() throws Exception {
        String js = shadowOf(sheet.webView).getLastEvaluatedJavascript();
        // For a script containing var data = {"data":{"type":…,"payload":…}};try {…, this returns
        // the inner "data" object, which holds the event's type and payload.
        String data = js.substring(js.indexOf("var data = ") + "var data = ".length(), js.indexOf(";try {"));
        return new JSONObject(data).getJSONObject("data");
    }
}
