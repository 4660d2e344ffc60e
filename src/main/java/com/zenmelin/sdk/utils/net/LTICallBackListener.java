package com.zenmelin.sdk.utils.net;

import java.io.InputStream;

/**
 * The outcome of one request of LTHttpUtils, called on its background thread.
 */
public interface LTICallBackListener {
    void onSuccess(InputStream inputStream);

    void onFailure(int statusCode);
}
