/* Stand-in for the GameSpace wallet SDK, which is not served: request factory. */
package space.game.gswallet.opensdk.model;

import java.util.List;

/** Builds the requests the wallet sheet sends. */
public interface IGSWalletCreator {
    GSAuthRequest createAuthRequest();

    GSPayRequest createPayRequest(List<String> tokenIds);
}
