/* Stand-in for the GameSpace wallet SDK, which is not served: request callback. */
package space.game.gswallet.opensdk.model;

/** Tells whether a request could be handed to the wallet app. */
public interface IGSWalletRequest {
    void onSuccess();

    void onFail(int errorCode);
}
