/* Stand-in for the GameSpace wallet SDK, which is not served: talks to the wallet app through intents. */
package space.game.gswallet.opensdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import space.game.gswallet.opensdk.model.GSAuthRequest;
import space.game.gswallet.opensdk.model.GSAuthResponse;
import space.game.gswallet.opensdk.model.GSPayRequest;
import space.game.gswallet.opensdk.model.GSPayResponse;
import space.game.gswallet.opensdk.model.IGSWalletRequest;
import space.game.gswallet.opensdk.model.IGSWalletResponse;

/**
 * Client for the GameSpace wallet app. Requests go out as intents to the wallet;
 * replies come back to {@code <callbackPackage>.gswallet.GSWalletEntryActivity}.
 */
public class GSWallet {

    public static final String WALLET_PACKAGE = "space.game.gswallet";
    public static final String ACTION_REQUEST = WALLET_PACKAGE + ".action.REQUEST";
    public static final int ERR_NOT_INSTALLED = -1;

    private static final String TAG = "GSWallet";
    private static final String VERSION = "1.0.0";
    private static final int TYPE_AUTH = 1;
    private static final int TYPE_PAY = 2;

    private static String appId;
    private static String appName;
    private static int env;
    private static boolean debug;

    private final Activity activity;

    GSWallet(Activity activity) {
        this.activity = activity;
    }

    /** Turns logging of wallet operations on or off. */
    public void enableDebug(boolean enable) {
        debug = enable;
    }

    /** Registers the game with the wallet; shared by all wallet instances. */
    public void registerApp(String appId, String appName, int env) {
        GSWallet.appId = appId;
        GSWallet.appName = appName;
        GSWallet.env = env;
        Log.i(TAG, "registerApp appId=" + appId + " name=" + appName + " env=" + env);
    }

    /** Whether the wallet app is installed. */
    public boolean isAppInstalled() {
        try {
            activity.getPackageManager().getPackageInfo(WALLET_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The store link for the wallet app, or "" if nothing can open it. */
    public String getAppInstallURL() {
        String url = "market://details?id=" + WALLET_PACKAGE;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
            return url;
        }
        log("no activity for " + url);
        return "";
    }

    /** The SDK version. */
    public String getVersion() {
        return VERSION;
    }

    /** Asks the wallet app to authorize this game. */
    public void sendRequest(GSAuthRequest r, IGSWalletRequest cb) {
        Bundle extras = new Bundle();
        extras.putString("scope", r.scope);
        extras.putString("state", r.state);
        send(TYPE_AUTH, extras, cb);
    }

    /** Asks the wallet app to pay a prepared order. */
    public void sendRequest(GSPayRequest r, IGSWalletRequest cb) {
        Bundle extras = new Bundle();
        extras.putString("prepayId", r.prepayId);
        extras.putString("nonce", r.nonce);
        extras.putLong("timestamp", r.timestamp);
        extras.putString("sign", r.sign);
        send(TYPE_PAY, extras, cb);
    }

    private void send(int type, Bundle extras, IGSWalletRequest cb) {
        if (!isAppInstalled()) {
            log("wallet app not installed");
            cb.onFail(ERR_NOT_INSTALLED);
            return;
        }
        Intent intent = new Intent(ACTION_REQUEST);
        intent.setPackage(WALLET_PACKAGE);
        intent.putExtra("appId", appId);
        intent.putExtra("appName", appName);
        intent.putExtra("env", env);
        intent.putExtra("callbackPackage", activity.getPackageName());
        intent.putExtra("type", type);
        intent.putExtras(extras);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            log("no activity for " + ACTION_REQUEST + ": " + e.getMessage());
            cb.onFail(ERR_NOT_INSTALLED);
            return;
        }
        log("sent request type=" + type);
        cb.onSuccess();
    }

    /** Reads the wallet's reply intent; returns true when it was handled. */
    public boolean handleIntent(Intent intent, IGSWalletResponse r) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            log("handleIntent: no extras");
            return false;
        }
        String event = extras.getString("event");
        if ("close".equals(event)) {
            log("handleIntent: close");
            r.onWalletClose();
            return true;
        }
        if ("logout".equals(event)) {
            log("handleIntent: logout");
            r.onWalletLogout();
            return true;
        }
        int type = extras.getInt("type");
        log("handleIntent: type=" + type);
        if (type == TYPE_AUTH) {
            r.onWalletResponse(new GSAuthResponse(extras));
            return true;
        }
        if (type == TYPE_PAY) {
            r.onWalletResponse(new GSPayResponse(extras));
            return true;
        }
        return false;
    }

    private static void log(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }
}
