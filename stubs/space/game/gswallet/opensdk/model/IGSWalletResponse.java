/* Stand-in for the GameSpace wallet SDK, which is not served: response listener. */
package space.game.gswallet.opensdk.model;

/** Receives what the wallet app answers. */
public interface IGSWalletResponse {
    void onWalletResponse(GSBaseResponse resp);

    void onWalletClose();

    void onWalletLogout();
}
