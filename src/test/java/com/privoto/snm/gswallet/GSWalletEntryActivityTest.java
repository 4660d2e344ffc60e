/*
 * Checks that replies from the wallet app to GSWalletEntryActivity reach the game. Each reply is
 * delivered by creating the activity with the reply as its launch intent. Results are read from
 * the SDK results that TestSupport collects, or from the channel's log lines. An intent with type
 * and errorCode extras is a wallet result, and an intent with an event extra is a close or logout
 * notice.
 */
package com.privoto.snm.gswallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.seltelix.jymf.TestSupport;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GSWalletEntryActivityTest {

    @Before
    public void startGame() {
        TestSupport.startAgreed();
    }

    @Test
    public void walletRepliesReachTheGame() throws Exception {
        // Counting the existing results first lets the test look only at the results its three
        // deliveries add.
        int before = TestSupport.sdkResults().size();
        deliver(new Intent().putExtra("type", 2).putExtra("errorCode", 0)
                .putExtra("transactionId", "tx-1").putExtra("customId", "cu-1"));
        deliver(new Intent().putExtra("type", 2).putExtra("errorCode", 5).putExtra("errorMessage", "pay failed"));
        deliver(new Intent().putExtra("type", 1).putExtra("errorCode", 5).putExtra("errorMessage", "auth failed"));

        List<JSONObject> results = TestSupport.sdkResults().subList(before, TestSupport.sdkResults().size());
        assertEquals(3, results.size());
        // A pay reply (type 2) with errorCode 0 becomes code "100" plus a JSON string of
        // transactionId and customId. A failed pay becomes "103" and a failed auth (type 1)
        // becomes "101", each followed by its errorMessage.
        assertEquals("LTMethodName_HuoBIGSSign", results.get(0).getString("method"));
        assertEquals("100", results.get(0).getJSONArray("params").getString(0));
        JSONObject paid = new JSONObject(results.get(0).getJSONArray("params").getString(1));
        assertEquals("tx-1", paid.getString("transactionId"));
        assertEquals("cu-1", paid.getString("customId"));
        assertEquals("103", results.get(1).getJSONArray("params").getString(0));
        assertEquals("pay failed", results.get(1).getJSONArray("params").getString(1));
        assertEquals("101", results.get(2).getJSONArray("params").getString(0));
        assertEquals("auth failed", results.get(2).getJSONArray("params").getString(1));
    }

    @Test
    public void closeAndLogoutReachTheChannel() {
        deliver(new Intent().putExtra("event", "close"));
        deliver(new Intent().putExtra("event", "logout"));
        List<String> lines = TestSupport.logs("LTBaseSDKLog");
        // The channel logs these messages with surrounding spaces, and the lines are matched
        // whole, so the spaces matter.
        assertTrue(lines.contains(" onWalletClose "));
        assertTrue(lines.contains(" onWalletLogout "));
    }

    private static void deliver(Intent reply) {
        // Only create is run; the assertions show the reply is handled while the activity is being
        // created.
        Robolectric.buildActivity(GSWalletEntryActivity.class, reply).create();
        TestSupport.idle();
    }
}
