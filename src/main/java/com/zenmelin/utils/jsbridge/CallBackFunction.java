package com.zenmelin.utils.jsbridge;

/**
 * Takes a handler's answer back to the page.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
