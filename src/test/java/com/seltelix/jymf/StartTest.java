/*
 * Tests the game's first start. A fresh MainActivity shows the local agreement dialog and does not
 * register the wallet. Agreeing saves the flag, reports channel init and registers the wallet. The
 * test-net meta-data flag changes the registration env from 2 to 1, and activity results are
 * passed on to the channel's log. Each check matches a substring in the log lines of one tag.
 */
package com.seltelix.jymf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.zenmelin.sdk.base.utils.LTSDKSPUtil;
import com.zenmelin.sdk.utils.res.LTRhelperUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static boolean logged(String tag, String text) {
        return TestSupport.logs(tag).stream().anyMatch(msg -> msg.contains(text));
    }

    /**
     * Generic so each caller picks the view type it expects; the id is resolved by name because it
     * belongs to the app's resources.
     */
    private static <T extends android.view.View> T view(Dialog dialog, String name) {
        return dialog.findViewById(LTRhelperUtil.getIdResIDByName(dialog.getContext(), name));
    }

    @Test
    public void firstStartShowsAgreementAndAgreeingSavesItAndRunsInit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        assertEquals(activity, MainActivity.activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(StartTest.<TextView>view(dialog, "localagreement_msg").getText().toString().contains("«EULA» «Data» «Children»"));
        assertEquals("Refuse", StartTest.<Button>view(dialog, "localagreement_cancel_btn").getText().toString());
        assertTrue(logged("LTBaseSDKLog", "float view gone"));
        // Before Agree, nothing may register the wallet.
        assertTrue(!logged("GSWallet", "registerApp"));

        StartTest.<Button>view(dialog, "localagreement_btn").performClick();

        // This is the same flag that TestSupport.startAgreed sets so that later starts skip the
        // dialog.
        assertTrue(LTSDKSPUtil.getBoolean(activity, "ltbase_sp_localInitagreement_agreen"));
        assertTrue(logged("LTBaseSDKGameInfo", "\"sdkid\":\"50062\""));
        assertTrue(logged("LTBaseSDKGameInfo", "\"actId\":\"channels_init\""));
        assertTrue(logged("GSWallet", "registerApp appId=gs_app_50062 name=PBWallet env=2"));
    }

    @Test
    public void testNetMetaDataRegistersTheWalletOnTheTestNet() {
        // The meta-data must be set on the package info before startAgreed builds the activity, so
        // the SDK finds it during start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData.putBoolean("huobiGSTestNet", true);
        TestSupport.startAgreed();
        assertTrue(logged("GSWallet", "registerApp appId=gs_app_50062 name=PBWallet env=1"));
    }

    @Test
    public void activityResultsReachTheChannel() {
        MainActivity activity = TestSupport.startAgreed();
        activity.onActivityResult(7, 1, null);
        // The logged text shows requestCode 7, resultCode 1 and the null intent all passed on
        // unchanged.
        assertTrue(logged("LTBaseSDKLog", " onActivityResult requestCode =7,resultCode = 1,data = null"));
    }
}
