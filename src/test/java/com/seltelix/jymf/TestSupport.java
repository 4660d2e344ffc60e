package com.seltelix.jymf;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenmelin.android.channels.HuoBIGSLogin.LTBaseHuobiGs;
import com.zenmelin.sdk.base.account.prompt.LTPromptWebview;
import com.zenmelin.sdk.base.utils.LTSDKSPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Shared steps of the tests: a started game and what reached the engine.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts MainActivity as a game that agreed before, with the SDK's singletons new.
     */
    public static MainActivity startAgreed() {
        LTBaseHuobiGs.mInstance = null;
        LTBaseHuobiGs.isHuobiGSCheckBind = false;
        LTBaseHuobiGs.isHuobiGSBind = false;
        LTBaseHuobiGs.isHuobiGSSign = false;
        LTPromptWebview.ISPromptstart = false;
        LTPromptWebview.ISPromptOver = false;
        LTPromptWebview.ISPromptPostFlow = 0;
        LTSDKSPUtil.put(RuntimeEnvironment.getApplication(), "ltbase_sp_localInitagreement_agreen", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, for answers that come from other threads.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The messages logged under the tag, in order.
     */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * The messages the engine received, in order, as logged by the UnityPlayer stand-in.
     */
    public static List<String> unityMessages() {
        return logs("Unity");
    }

    /**
     * The SDK results the game's listener handed to the engine: {method, params...}.
     */
    public static List<JSONObject> sdkResults() {
        List<JSONObject> results = new ArrayList<>();
        for (String msg : unityMessages()) {
            String prefix = "SDKMan.ExtendCallBack: ";
            if (msg.startsWith(prefix)) {
                try {
                    results.add(new JSONObject(msg.substring(prefix.length())));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        }
        return results;
    }

    /**
     * Waits for the next SDK result after the given count of results.
     */
    public static JSONObject awaitResult(int before) {
        idleUntil(() -> sdkResults().size() > before);
        return sdkResults().get(before);
    }
}
