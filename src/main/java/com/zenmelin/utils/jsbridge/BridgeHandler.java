package com.zenmelin.utils.jsbridge;

/**
 * Answers one named call from the page.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
