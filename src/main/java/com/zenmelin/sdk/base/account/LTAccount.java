package com.zenmelin.sdk.base.account;

import com.zenmelin.sdk.base.LTBaseDataCollector;

public class LTAccount {

    /**
     * True for a standard account, false for a tourist or when no user is signed in.
     */
    public static boolean checkUserType() {
        LTBaseDataCollector.UserInfo userInfo = LTBaseDataCollector.getInstance().getUserInfo();
        return userInfo != null && userInfo.getUserType() == LTBaseDataCollector.UserInfo.USER_TYPE_STANDARD;
    }
}
