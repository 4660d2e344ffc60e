/* Stand-in for the GameSpace wallet SDK, which is not served: authorization response model. */
package space.game.gswallet.opensdk.model;

import android.os.Bundle;

/** The wallet's answer to an authorization request (type 1). */
public class GSAuthResponse extends GSBaseResponse {
    public String code;
    public String state;

    /** Reads the auth code and state from the wallet's reply extras. */
    public GSAuthResponse(Bundle b) {
        super(b);
        type = 1;
        code = b.getString("code");
        state = b.getString("state");
    }
}
