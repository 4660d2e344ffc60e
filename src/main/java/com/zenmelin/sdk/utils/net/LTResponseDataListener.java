package com.zenmelin.sdk.utils.net;

/**
 * Handed to LTCallBackListener by the game; the engine callback answers through UnityPlayer.
 */
public interface LTResponseDataListener {
}
