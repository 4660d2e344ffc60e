/*
 * An activity that opens WalletSheetFragment and plays the host side of the wallet sheet. When the
 * sheet asks, it builds auth and pay requests from its public fields. It keeps the last response
 * the sheet hands it and counts close and logout calls, so tests can read what reached the host.
 * Tests can change scope and state before the sheet asks, which changes the auth request.
 */
package app.wallet.sheet;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import space.game.gswallet.opensdk.model.GSAuthRequest;
import space.game.gswallet.opensdk.model.GSBaseResponse;
import space.game.gswallet.opensdk.model.GSPayRequest;
import space.game.gswallet.opensdk.model.IGSWalletCreator;
import space.game.gswallet.opensdk.model.IGSWalletResponse;

/** A host app showing the wallet sheet; it keeps what the sheet hands it. */
public class ExampleWalletHost extends AppCompatActivity implements IGSWalletCreator, IGSWalletResponse {
    public String scope = "user_info", state = "state-1";
    public GSBaseResponse response;
    public int closes, logouts;

    /**
     * The sheet reads its page address from the "url" argument and extra query options from the
     * "options" bundle. show() only schedules the fragment transaction, so callers must idle the
     * main looper before they use the sheet's views.
     */
    public WalletSheetFragment showWallet(String url, Bundle options) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBundle("options", options);
        WalletSheetFragment sheet = new WalletSheetFragment();
        sheet.setArguments(args);
        sheet.show(getSupportFragmentManager(), "wallet");
        return sheet;
    }

    @Override
    public GSAuthRequest createAuthRequest() {
        GSAuthRequest request = new GSAuthRequest();
        request.scope = scope;
        request.state = state;
        return request;
    }

    @Override
    public GSPayRequest createPayRequest(List<String> tokenIds) {
        GSPayRequest request = new GSPayRequest();
        // Joining the token ids makes them visible in the request: for ["7","9"] the prepayId is
        // "prepay-7,9". The other fields are fixed values that tests compare as they are.
        request.prepayId = "prepay-" + TextUtils.join(",", tokenIds);
        request.nonce = "nonce";
        request.timestamp = 1700000000L;
        request.sign = "sign";
        return request;
    }

    @Override
    public void onWalletResponse(GSBaseResponse resp) {
        response = resp;
    }

    @Override
    public void onWalletClose() {
        // Counted rather than flagged, so a test can tell one close from several.
        closes++;
    }

    @Override
    public void onWalletLogout() {
        logouts++;
    }
}
