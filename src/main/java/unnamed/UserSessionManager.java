/*
 * Manages the signed-in session: auth info and bound-account info are cached in fields and
 * persisted in an MMKV store under a decoded prefix plus a suffix derived from the device identity
 * tag (md5Hex of it for auth, its hashCode for account info). Auth requests are coalesced: callers
 * queue an AuthCallback, one network request runs while the requesting flag is set, and its result
 * is posted through BackgroundExecutor to every queued callback before the queue is cleared. The
 * class also reports login, logout and user-id changes to analytics and forwards login flows to
 * LoginManager.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 用户信息
 */
public class UserSessionManager {

    private IPushService pushService;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance; reset sets it back to null.
     */
    private static volatile UserSessionManager instance = null;

    private AuthInfo authInfo;

    /**
     * Callbacks waiting for the in-flight auth request, emptied after each success or failure is
     * delivered.
     */
    private List<AuthCallback> authCallbacks = new ArrayList<>();

    /**
     * Set while one auth request is outstanding; compareAndSet lets only one caller launch it.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);

    private UserBindInfo userBindInfo;

    private UserSessionManager() {
        pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    private void onLoadError(VolleyError error) {
        BackgroundExecutor.post(() -> {
            authFail(error);
        });
    }

    private void onLoadSuccess(JSONObject object) {
        BackgroundExecutor.post(() -> {
            saveAuthInfo(object);
        });
    }

    public static synchronized void reset() {
        // The next getInstance builds a fresh manager with no cached info and an empty callback
        // queue; callers holding the old instance keep using it.
        if (instance != null) {
            instance = null;
        }
    }


    public static UserSessionManager getInstance() {
        if (instance == null) {
            synchronized (UserSessionManager.class) {
                if (instance == null) {
                    instance = new UserSessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo(UserBindInfo userBindInfo) {
        this.userBindInfo = userBindInfo;
        MMKV mmkv = ProcessStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String jsonString = JSON.toJSON(this.userBindInfo).toString();
        String deviceId = DeviceInfo4.getIdentityTag(DebugConfig.isDebug());
        // Written under the hashCode suffix, which getUserInfo reads and clearUserData removes; a
        // negative hash is appended with its minus sign.
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId.hashCode(), jsonString);
    }

    /**
     * 清楚用户信息
     */
    public void logoutAndClear() {
        SensorsAnalytics.logout();
        ComponentManager.Companion.getInstance().getDataClearService().clearAll();
    }

    /**
     * Forgets the signed-in user: the auth and bound-account info, here and where getAuthInfo/getUserInfo read them.
     */
    public void clearUserData() {
        authInfo = null;
        userBindInfo = null;
        String deviceId = DeviceInfo4.getIdentityTag(DebugConfig.isDebug());
        MMKV mmkv = ProcessStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Removes both key forms: the md5Hex suffix saveAuthInfo writes and the hashCode suffix
        // that saveUserInfo writes and getAuthInfo falls back to.
        mmkv.removeValueForKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5Hex(deviceId));
        mmkv.removeValueForKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId.hashCode());
    }

    private void handleUserInfoResponse(UserBindInfoCallback callback, JSONObject response) {
        String data = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserBindInfo userBindInfo = JSON.parseObject(data, UserBindInfo.class);
        // A data field that parses to null is reported as failure and nothing is saved; otherwise
        // the info is persisted on this thread before success is posted.
        if (userBindInfo == null) {
            if (callback != null) {
                BackgroundExecutor.post(() -> {
                    callback.onFail(StringDecoder.decode(new byte[]{}, new byte[]{}));
                });
            }
            return;
        }
        saveUserInfo(userBindInfo);
        if (callback != null) {
            BackgroundExecutor.post(() -> {
                callback.onSuccess(userBindInfo);
            });
        }
    }

    /**
     * 保存认证数据
     */
    private void saveAuthInfo(String deviceId, AuthInfo authInfo) {
        this.authInfo = authInfo;
        SensorsAnalytics.login(authInfo.userId);
        MMKV mmkv = ProcessStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String jsonString = JSON.toJSON(authInfo).toString();
        // An empty device id from the response falls back to the local identity tag; the entry
        // only lands where getAuthInfo looks when the id used matches that tag.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo4.getIdentityTag(DebugConfig.isDebug());
        }
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5Hex(deviceId), jsonString);
    }

    /**
     * 保存认证数据
     */
    private void saveAuthInfo(JSONObject response) {
        String data = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AuthInfo authInfo = JSON.parseObject(data, AuthInfo.class);
        String deviceId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Runs on BackgroundExecutor via onLoadSuccess; the flag is cleared before the callbacks
        // run, and each queued callback gets the same AuthInfo.
        saveAuthInfo(deviceId, authInfo);
        requesting.set(false);
        for (AuthCallback callback : authCallbacks) {
            if (callback != null) {
                callback.onSuccess(authInfo);
            }
        }
        authCallbacks.clear();
    }

    private void authFail(VolleyError error) {
        // authInfo stays null, so the next requestAuthInfo call sends a new request.
        requesting.set(false);
        for (AuthCallback callback : authCallbacks) {
            if (callback != null) {
                callback.onFail(error.getMessage());
            }
        }
        authCallbacks.clear();
    }

    private void authFail() {
        // Used when the request could not even be started; callbacks get a decoded message instead
        // of an error text.
        requesting.set(false);
        for (AuthCallback callback : authCallbacks) {
            if (callback != null) {
                callback.onFail(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        authCallbacks.clear();
    }

    /**
     * 请求获取认证数据
     */
    private void requestAuthInfo(AuthCallback callback) {
        AuthInfo authInfo = this.authInfo;
        // Cached info goes straight to the callback without queueing.
        if (authInfo != null) {
            if (callback != null) {
                callback.onSuccess(authInfo);
            }
            return;
        }
        if (callback != null) {
            authCallbacks.add(callback);
        }
        // Only the caller that flips the flag from false to true sends a request, e.g. three calls
        // before any response produce one request and, on success, three onSuccess calls.
        if (requesting.compareAndSet(false, true)) {
            try {
                AuthApi.getInstance().requestWithToken(object -> {
                    onLoadSuccess(object);
                }, error -> {
                    onLoadError(error);
                });
            } catch (Exception e) {
                // If starting the request throws, the posted authFail fails the queued callbacks
                // and clears the flag.
                BackgroundExecutor.post(() -> {
                    authFail();
                });
            }
        }
    }

    public void fetchUserInfo(UserBindInfoCallback callback) {
        try {
            // User-info requests are not coalesced: each call sends its own request.
            AuthApi.getInstance().requestSigned(response -> {
                handleUserInfoResponse(callback, response);
            }, error -> {
                if (callback != null) {
                    BackgroundExecutor.post(() -> {
                        callback.onFail(error.getMessage());
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A synchronous throw reports failure directly on the caller's thread, whereas network
            // errors are posted.
            if (callback != null) {
                callback.onFail(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void trackUserId(String userId) {
        if (userId == null) {
            return;
        }
        // The analytics event fires only for a non-empty id that differs from the account
        // service's current id; an empty id is still written to the prefs below, while null
        // returns before anything.
        String oldUserId = ComponentManager.Companion.getInstance().getAccountService().getUserId();
        if (!TextUtils.isEmpty(userId) && !userId.equals(oldUserId)) {
            try {
                JSONObject object = new JSONObject();
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SharedPrefs prefs = SharedPrefs.openConfigPrefs(AppHelper.getAppContext());
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        prefs.commitNow();
    }


    public void loginWithAlipay(Context context, AlipayLoginCallback callback) {
        // Delegates to LoginManager.loginWithWechat and forwards each outcome unchanged to the
        // given callback.
        LoginManager.getInstance().loginWithWechat(context, new AlipayLoginCallback() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }


    public UserBindInfo getUserInfo() {
        if (userBindInfo != null) {
            return userBindInfo;
        }
        String deviceId = DeviceInfo4.getIdentityTag(DebugConfig.isDebug());
        MMKV mmkv = ProcessStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the hashCode-suffixed key and caches the parse in the field; a null result is not
        // remembered, so the next call reads the store again.
        String userString = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId.hashCode(), null);
        userBindInfo = JSON.parseObject(userString, UserBindInfo.class);
        return userBindInfo;

    }

    public void refreshAuthInfo() {
        try {
            SharedPrefs prefs = SharedPrefs.openCachePrefs(AppHelper.getAppContext());
            // With no cached device id yet, it is read once more after 2000 ms and passed on even
            // if still empty.
            String cacheDeviceId = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(cacheDeviceId)) {
                BackgroundExecutor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedPrefs prefs = SharedPrefs.openCachePrefs(AppHelper.getAppContext());
                        String cacheDeviceId = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        onSessionRefreshed(cacheDeviceId);
                    }
                }, 2000L);
            } else {
                onSessionRefreshed(cacheDeviceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSessionRefreshed(String userId) {
    }

    public void loginWithProvider(Context context, AdRequestCallback callback) {
        // Forwards each outcome of LoginManager.login to the caller's callback.
        LoginManager.getInstance().login(context, new AdRequestCallback() {
            @Override
            public void onSuccess(DramaInfo2 bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });

    }

    public void getAuthInfoAsync(AuthCallback callback) {
        // requestAuthInfo runs as an executor task, so a cached result reaches the callback inside
        // that task while a fresh one arrives through a later post.
        BackgroundExecutor.execute(() -> requestAuthInfo(callback), false);
    }

    /**
     * 同步获取认证信息
     */
    public AuthInfo getAuthInfo() {
        if (authInfo != null) {
            return authInfo;
        }
        String deviceId = DeviceInfo4.getIdentityTag(DebugConfig.isDebug());
        MMKV mmkv = ProcessStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Tries the md5Hex-suffixed key that saveAuthInfo writes, then falls back to the
        // hashCode-suffixed key; the last parse is cached in the field.
        String authString = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5Hex(deviceId), null);
        authInfo = JSON.parseObject(authString, AuthInfo.class);
        if (authInfo != null) {
            return authInfo;
        }
        authString = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId.hashCode(), null);
        authInfo = JSON.parseObject(authString, AuthInfo.class);
        return authInfo;
    }

}
