/* Stand-in for the GameSpace wallet SDK, which is not served: base response model. */
package space.game.gswallet.opensdk.model;

import android.os.Bundle;

/** Common fields of a wallet response. */
public class GSBaseResponse {
    public int type;
    public int errorCode;
    public String errorMessage;

    /** Reads the error fields from the wallet's reply extras. */
    public GSBaseResponse(Bundle b) {
        errorCode = b.getInt("errorCode");
        errorMessage = b.getString("errorMessage");
    }
}
