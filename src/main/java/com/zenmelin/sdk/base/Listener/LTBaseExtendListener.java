package com.zenmelin.sdk.base.Listener;

/**
 * The game's listener: every SDK result arrives as a method name and its values.
 */
public interface LTBaseExtendListener {
    void extendListener(String method, String... params);
}
