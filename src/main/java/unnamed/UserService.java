package unnamed;

import com.android.volley.Response;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * The signed-in user's service ({@link UserInfoFacade}, looked up through {@link ServiceRegistry}).
 * The default methods are the names some callers use for the same calls.
 */
public interface UserService extends AdLoadCallback {

    void requestUserInfo(Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener);

    long getCacheTimestamp();

    void requestJsonData(String value, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener);

    void clearUserInfo();

    boolean isLoggedIn();

    void loadUserInfo(LoginRequest loginRequest, Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener);

    UserInfo getUserInfo();

    void postJsonData(String value, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener);

    boolean isVip();

    void setSyncInterval(long interval);

    void setToken(String token);

    long getSyncInterval();

    void saveUserInfo(String unionId, String openId, String nick, String headImage);

    void saveAliUserId(String userId);

    boolean isAliAuthorized();

    void onAppForeground();

    /** Tells [listener] whether the sign-in ends with a user (true) or fails (false); at once when it has ended. */
    void addLoginListener(ResultCallback<Boolean> listener);

    void removeLoginListener(ResultCallback<Boolean> listener);

    default void fetchUserInfo(Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener) {
        requestUserInfo(successListener, errorListener);
    }

    default void fetchUserInfo(LoginRequest loginRequest, Response.Listener<UserInfo> successListener,
                               Response.ErrorListener errorListener) {
        loadUserInfo(loginRequest, successListener, errorListener);
    }

    default void uploadQueryId(String queryId, Response.Listener<JSONObject> successListener,
                               Response.ErrorListener errorListener) {
        requestJsonData(queryId, successListener, errorListener);
    }
}
