package com.syvetor.basis.componentprovider.account;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

import unnamed.AdRequestCallback;
import unnamed.AuthInfo;
import unnamed.DramaInfo2;
import unnamed.UserBindInfoCallback;

/**
 * The signed-in account ({@code unnamed.AccountService} over the SDK's session): who the user is,
 * the account bound to it, WeChat sign-in and binding.
 */
public interface IAccountService {

    /** The session's user, or null before the server named one. */
    AuthInfo getUserInfo();

    String getUserId();

    /** The id of the bound WeChat account, or null. */
    String getOpenId();

    /** The channel the account was brought in by, or "" when none is known. */
    String getChannelInfo();

    /** The channel the store's install referrer names, or "" when none is known. */
    String getReferrerChannel();

    /** The bound account from the server; with {@code useCache} the cached one first. */
    void fetchUserBindInfo(UserBindInfoCallback callback, boolean useCache);

    /** WeChat sign-in: the profile WeChat answers, a cancel or an error. */
    void requestAuthorization(Context context, AdRequestCallback callback);

    /** Binds the signed-in WeChat profile to the session's user on the server. */
    void bindAccount(DramaInfo2 profile, Response.Listener<JSONObject> success, Response.ErrorListener error);

    /** Signs the user out (the session's tracking and local data are cleared), then runs {@code done}. */
    void logout(Context context, Runnable done);
}
