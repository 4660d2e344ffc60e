/* Stand-in for the GameSpace wallet SDK, which is not served: payment response model. */
package space.game.gswallet.opensdk.model;

import android.os.Bundle;

/** The wallet's answer to a payment request (type 2). */
public class GSPayResponse extends GSBaseResponse {
    public String transactionId;
    public String customId;

    /** Reads the transaction and custom ids from the wallet's reply extras. */
    public GSPayResponse(Bundle b) {
        super(b);
        type = 2;
        transactionId = b.getString("transactionId");
        customId = b.getString("customId");
    }
}
