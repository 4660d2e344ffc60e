/* Stand-in for the GameSpace wallet SDK, which is not served: authorization request model. */
package space.game.gswallet.opensdk.model;

/** An authorization request sent to the wallet app. */
public class GSAuthRequest {
    public String scope;
    public String state;
}
