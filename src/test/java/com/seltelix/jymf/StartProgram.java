/*
 * Starts the program rather than asserting anything. It launches MainActivity under Robolectric
 * and prints every visible text view in the latest dialog. When the agree system property is true,
 * it clicks the agreement button and prints the log lines tagged for the SDK and the wallet. Run
 * it alone to see the first screen as text.
 */
package com.seltelix.jymf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the program: MainActivity under Robolectric, its host, printing what the screen shows.
 * With -Dagree=true it then taps Agree and prints what the SDK logged.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idle();
        // The first screen is a dialog, so its content view, not the activity's, is printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("== screen ==");
        print(dialog.findViewById(android.R.id.content));
        if (Boolean.getBoolean("agree")) {
            // The button's resource id belongs to the app's package, so it is looked up by name.
            View agree = dialog.findViewById(dialog.getContext().getResources().getIdentifier("localagreement_btn", "id", dialog.getContext().getPackageName()));
            agree.performClick();
            System.out.println("== after Agree ==");
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                // The filter keeps every tag starting with LTBaseSDK, which covers both the plain
                // log and the game-info log.
                if (item.tag.startsWith("LTBaseSDK") || item.tag.equals("GSWallet")) {
                    System.out.println(item.tag + ": " + item.msg);
                }
            }
        }
    }

    private static void print(View view) {
        // A hidden view is returned early, so none of its children are printed either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
