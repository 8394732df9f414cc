/*
 * Serves the UserService interface by forwarding each call to a UserInfoManager created in init.
 * Apart from that reference, the only state it adds is a map from caller login listeners to the
 * UserCallback wrappers it registers with the manager. init must run before any other method:
 * until then userManager is null, and every forwarding call throws NullPointerException. Most
 * methods time the forwarded call and print only when the elapsed milliseconds exceed a fixed
 * constant. saveAliUserId, isAliAuthorized, onAppForeground and the two listener methods do not.
 */
package unnamed;

import com.android.volley.Response;
import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Delegates every call to a {@link UserInfoManager}; each method measures its own
 * duration and prints it when it exceeds a fixed threshold.
 */
public class UserInfoFacade extends ApplicationHolder implements UserService {
    
    /**
     * A second init call swaps in a fresh manager, so wrappers added earlier through
     * addLoginListener stay registered on the old one.
     */
    private UserInfoManager userManager;

    /**
     * Keyed by the caller's listener so that removeLoginListener can find the wrapper it
     * registered. ConcurrentHashMap allows adds and removes from different threads but rejects a
     * null listener with NullPointerException.
     */
    private final Map<ResultCallback<Boolean>, UserCallback> loginListeners = new ConcurrentHashMap<>();

    @Override
    public void requestUserInfo(Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both listeners are passed through unchanged; when, and on which thread, they fire is up
        // to the manager.
        userManager.requestUserInfo(successListener, errorListener);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void updateConfig(AppConfig2 appConfig3) {
        long currentTimeMillis = System.currentTimeMillis();
        // The config object is handed on as given, with no copy or check.
        userManager.updateConfig(appConfig3);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getCacheTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        // The cache timestamp is the value of the manager's getCtime.
        long cacheTimestamp = userManager.getCtime();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheTimestamp;
    }

    @Override
    public void requestJsonData(String str, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to requestByValue, the counterpart of postJsonData's requestByParam; the
        // string is passed as given.
        userManager.requestByValue(str, successListener, errorListener);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearUserInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        userManager.clearUserInfo();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoggedIn() {
        long currentTimeMillis = System.currentTimeMillis();
        // Logged-in state is read from isWeixinBound, so it reflects that binding alone and not
        // isAliBound.
        boolean loggedIn = userManager.isWeixinBound();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loggedIn;
    }

    @Override
    public void loadUserInfo(LoginRequest loginRequest, Response.Listener<UserInfo> successListener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Loading user info goes through loginWithRequest, so each call performs a login with the
        // given request.
        userManager.loginWithRequest(loginRequest, successListener, errorListener);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        UserInfo userInfo = userManager.getUserInfo();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo;
    }

    @Override
    public void postJsonData(String str, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to requestByParam with the string and listeners unchanged.
        userManager.requestByParam(str, successListener, errorListener);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isVip() {
        long currentTimeMillis = System.currentTimeMillis();
        // The VIP flag is read fresh from the manager on each call.
        boolean vip = userManager.isVip();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vip;
    }

    @Override
    public void setSyncInterval(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        // setSyncInterval and getSyncInterval write and read the manager's server time, so the
        // value stored here is what getSyncInterval later reads back from it.
        userManager.setServerTime(j);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void init(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        super.init(application);
        // A new manager is built from the Application on each call, with no check for an existing
        // one.
        userManager = new UserInfoManager(application);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setToken(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // The token goes straight to the manager; this class keeps no copy of it.
        userManager.setToken(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getSyncInterval() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads back the server time set through setSyncInterval or by the manager itself.
        long syncInterval = userManager.getServerTime();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return syncInterval;
    }

    @Override
    public void saveUserInfo(String str, String str2, String str3, String str4) {
        long currentTimeMillis = System.currentTimeMillis();
        // The four strings are forwarded to bindWeixin in the same order.
        userManager.bindWeixin(str, str2, str3, str4);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180118L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void saveAliUserId(String userId) {
        // Untimed; binds the Ali user id through the manager.
        userManager.bindAliUser(userId);
    }

    @Override
    public boolean isAliAuthorized() {
        // Reports the manager's Ali binding, independent of isLoggedIn.
        return userManager.isAliBound();
    }

    @Override
    public void onAppForeground() {
        // On return to the foreground the manager's refreshAfterCache runs directly, with no
        // timing around it.
        userManager.refreshAfterCache();
    }

    @Override
    public void addLoginListener(ResultCallback<Boolean> listener) {
        // Wraps the Boolean listener: a success becomes true and any error becomes false, so the
        // UserInfo and the error message are dropped.
        UserCallback callback = new UserCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                listener.onResult(true);
            }

            @Override
            public void onError(String message) {
                listener.onResult(false);
            }
        };
        // The map entry is written before the wrapper is registered. Adding the same listener
        // twice overwrites its entry, so only the newer wrapper can later be found for removal.
        loginListeners.put(listener, callback);
        userManager.addUserCallback(callback);
    }

    @Override
    public void removeLoginListener(ResultCallback<Boolean> listener) {
        // An unknown listener yields null, and nothing is removed from the manager. Since the
        // entry leaves the map first, a second remove for the same listener does nothing.
        UserCallback callback = loginListeners.remove(listener);
        if (callback != null) {
            userManager.removeUserCallback(callback);
        }
    }
}
