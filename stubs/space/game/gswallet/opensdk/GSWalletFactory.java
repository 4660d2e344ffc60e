/* Stand-in for the GameSpace wallet SDK, which is not served: wallet factory. */
package space.game.gswallet.opensdk;

import android.app.Activity;

/** Creates wallet handles bound to an activity. */
public class GSWalletFactory {

    /** Returns a wallet that talks to the wallet app on behalf of the given activity. */
    public static GSWallet createWallet(Activity activity) {
        return new GSWallet(activity);
    }
}
