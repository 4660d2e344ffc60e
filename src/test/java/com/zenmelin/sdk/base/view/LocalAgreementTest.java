/*
 * Robolectric tests of the agreement dialog that MainActivity shows when it starts with no
 * agreement yet recorded. The @Before method builds the activity, runs pending work and keeps the
 * latest dialog in the shared agreement field, which every test then acts on. The tests check
 * three things: that the dialog's three links open web pages whose URLs differ only in their
 * category; that the back, menu and search keys are consumed; and that refusing shows a tip and
 * logs one event, while agreeing closes the dialog and lets a fresh activity start without it.
 */
package com.zenmelin.sdk.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltelix.jymf.MainActivity;
import com.seltelix.jymf.TestSupport;
import com.zenmelin.android.channels.HuoBIGSLogin.LTBaseHuobiGs;
import com.zenmelin.sdk.base.jswebview.LTSpecifyingWebView;
import com.zenmelin.sdk.utils.res.LTRhelperUtil;
import com.zenmelin.utils.jsbridge.BridgeWebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The agreement dialog that the first start of MainActivity shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalAgreementTest {

    private MainActivity activity;
    private Dialog agreement;

    @Before
    public void firstStart() {
        // Cleared before each build; the third test clears it again before its second start, so
        // every build begins with it null.
        LTBaseHuobiGs.mInstance = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending work first, because the assertions below expect the agreement to be the
        // latest dialog and already showing.
        TestSupport.idle();
        agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof LTBase_LocalAgreement_NativeView);
        assertTrue(agreement.isShowing());
    }

    @Test
    public void linksOpenTheAgreementPages() {
        TextView msg = agreement.findViewById(id("localagreement_msg"));
        Spanned text = (Spanned) msg.getText();
        // The loop pairs the i-th span with words[i] and categories[i], so the spans must come
        // back in that order.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(3, links.length);
        String[] words = {"«EULA»", "«Data»", "«Children»"};
        String[] categories = {"user", "privacy", "childrenPrivacy"};
        for (int i = 0; i < links.length; i++) {
            assertEquals(words[i], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            links[i].onClick(msg);
            TestSupport.idle();
            Dialog page = ShadowDialog.getLatestDialog();
            assertTrue(page instanceof LTSpecifyingWebView);
            assertTrue(page.isShowing());
            // The page's BridgeWebView is read as the first child of its content frame.
            BridgeWebView web = (BridgeWebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            // For the second link this expects the base URL followed by
            // "&pcode=snm&oLanguage=en&category=privacy".
            assertEquals(LTBase_LocalAgreement_NativeView.LTBase_AgreementUrl
                    + "&pcode=snm&oLanguage=en&category=" + categories[i], shadowOf(web).getLastLoadedUrl());
            // the back key closes the page and leaves the agreement up
            page.onBackPressed();
            TestSupport.idle();
            assertFalse(page.isShowing());
            assertTrue(agreement.isShowing());
        }
    }

    @Test
    public void backMenuAndSearchKeysAreSwallowed() {
        // This makes six dispatches (three keys, each pressed down and released), and each must
        // return true.
        for (int key : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_SEARCH}) {
            for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                assertTrue(agreement.dispatchKeyEvent(new KeyEvent(action, key)));
            }
        }
        TestSupport.idle();
        assertTrue(agreement.isShowing());
        // assertSame shows that no other dialog was created over the agreement.
        assertSame(agreement, ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingShowsExitTipAndAgreeingLaterIsRemembered() throws Exception {
        agreement.findViewById(id("localagreement_cancel_btn")).performClick();
        TestSupport.idle();

        // Keeps the actId of each "sdk-custom-debug" JSON log under this tag; the refusal must
        // produce exactly one such event.
        List<String> actIds = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LTBaseSDKGameInfo")) {
            JSONObject log = new JSONObject(item.msg);
            if ("sdk-custom-debug".equals(log.getString("type"))) {
                actIds.add(log.getJSONObject("data").getString("actId"));
            }
        }
        assertEquals(List.of("sdkclient_agreement_refuse"), actIds);

        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof LTTip);
        assertTrue(tip.isShowing());
        assertEquals(LTRhelperUtil.getString(activity, "ltbase_agreement_refuse_btn_tip"),
                ((TextView) tip.findViewById(id("ltbase_tip_msg"))).getText().toString());
        tip.findViewById(id("ltbase_tip_confirm_btn")).performClick();
        TestSupport.idle();
        assertFalse(tip.isShowing());
        assertTrue(agreement.isShowing());
        // GSWallet.registerApp logs under this tag, so an empty list means no wallet registration
        // happened while the agreement was still open.
        assertTrue(ShadowLog.getLogsForTag("GSWallet").isEmpty());

        agreement.findViewById(id("localagreement_btn")).performClick();
        TestSupport.idle();
        assertFalse(agreement.isShowing());
        // the next start, agreed, goes straight on to the channel's Init
        ShadowLog.clear();
        ShadowDialog.reset();
        LTBaseHuobiGs.mInstance = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idle();
        assertNull(ShadowDialog.getLatestDialog());
        List<String> wallet = TestSupport.logs("GSWallet");
        // Matches the "registerApp appId=… name=… env=…" line that GSWallet.registerApp writes.
        assertTrue(wallet.toString(), wallet.contains("registerApp appId=gs_app_50062 name=PBWallet env=2"));
    }

    /**
     * Resolves a view id from its resource name through the activity.
     */
    private int id(String name) {
        return LTRhelperUtil.getIdResIDByName(activity, name);
    }
}
