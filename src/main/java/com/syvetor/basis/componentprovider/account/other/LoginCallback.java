package com.syvetor.basis.componentprovider.account.other;

/**
 * Told when a third-party login starts (and by which way) and when it fails.
 */
public interface LoginCallback {

    /** The ways a user logs in. */
    enum LOGIN_STYLE {
        WEIXIN
    }

    void onLoginStart(LOGIN_STYLE style);

    void onError();
}
