/* Stand-in for the GameSpace wallet SDK, which is not served: payment request model. */
package space.game.gswallet.opensdk.model;

/** A payment request sent to the wallet app. */
public class GSPayRequest {
    public String prepayId;
    public String nonce;
    public long timestamp;
    public String sign;
}
