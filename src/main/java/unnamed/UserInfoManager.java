/*
 * Keeps the signed-in user for the app: it loads the user from the server, from a key-value cache,
 * or from memory, and hands it to callers. requestUserInfo drives the main path. A user already in
 * memory is returned at once. A request already in flight gets the new callbacks queued on it.
 * Otherwise a cached user saved under 30 minutes ago is used outside debug builds, and failing
 * that userApi.check runs, with success going to applyUserInfo and failure to handleLoginError.
 * The shared fields (userInfo, the bound flags, the listener lists, loginFailed, usedCache) are
 * read and written across these callbacks, and the login, bind and fetch calls update the same
 * userInfo.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class UserInfoManager {
    /**
     * Store and key names read by setCtime, setServerTime, requestUserInfo, loadCachedUser and
     * clearUserInfo; the constructor and persistUserInfo open the store and write keys through
     * decoded names of their own.
     */
    private final static String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String serverTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String loginTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final ApiRequestClient userApi;
    private UserInfo userInfo;
    /**
     * One-shot callbacks of requestUserInfo; a non-empty list means a check is in flight, and both
     * lists are emptied each time that check resolves.
     */
    private final List<Response.Listener<UserInfo>> successListeners;
    private final List<Response.ErrorListener> errorListeners;
    private boolean weixinBound;
    private boolean aliBound;
    /**
     * Set only by handleLoginError when no cached user exists, and reset when a new check starts;
     * while true, addUserCallback fails new callbacks at once instead of queuing them.
     */
    private boolean loginFailed = false;
    /**
     * True after requestUserInfo served a cached user; refreshAfterCache reads and resets it to
     * run one server check.
     */
    private boolean usedCache = false;
    private long ctime;
    private long serverTime;

    /**
     * Long-lived callbacks: unlike the listener lists they are never cleared here, so each one is
     * told on every applyUserInfo and every failed login until removeUserCallback drops it.
     */
    private List<UserCallback> userCallbacks;

    public UserInfoManager(Context context) {
        userApi = new ApiRequestClient(context);
        successListeners = new CopyOnWriteArrayList<>();
        errorListeners = new CopyOnWriteArrayList<>();
        // ctime and serverTime start from the store, so getServerTime has a value before any
        // request; MMKV's decodeLong gives 0 for an absent key.
        MMKV kv = ProcessStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ctime = kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        serverTime = kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        userCallbacks = new CopyOnWriteArrayList<>();
    }

    private void applyUserInfo(UserInfo info, boolean useLocalTime) {
        // Each method's s/e pair measures its own elapsed milliseconds and prints them only above
        // a fixed threshold; the pair never changes a result.
        long s = System.currentTimeMillis();
        userInfo = info;
        // A null info stores null. No success listener is called, the listener lists are still
        // cleared, and every UserCallback still gets onSuccess with null.
        if (userInfo != null) {
            SessionManager.getInstance().setForeground(true);
            weixinBound = userInfo.isBindWeixinFlag();
            aliBound = userInfo.isBindAliFlag();
            // For a cached user (useLocalTime true) the server clock, ctime and store are left as
            // they are; only a server response updates them and writes the user back.
            if(!useLocalTime){
                ClockUtil.setServerTime(userInfo.getCurrentTimeStamp());
                setCtime(userInfo.getCtime());
                persistUserInfo(userInfo);
            }
            // Runs once a user is set and before any listener, so listeners run after it.
            QueryIdManager.getInstance().flushPendingUserId();
            for (Response.Listener<UserInfo> adapter : successListeners) {
                if (adapter != null) {
                    adapter.onResponse(userInfo);
                }
            }
        }
        // Cleared after resolution so the next requestUserInfo starts a fresh check instead of
        // joining a finished one.
        successListeners.clear();
        errorListeners.clear();
        if (userCallbacks != null) {
            for (UserCallback b : userCallbacks) {
                b.onSuccess(userInfo);
            }
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void persistUserInfo(UserInfo info) {
        long s = System.currentTimeMillis();
        // The device id is stamped on the object before it is saved; loadCachedUser later reuses
        // the saved user only when this id is empty or matches the current device.
        info.setDeviceId(AppContext.getDeviceIdentifier(AppContext.getApplication()));
        // The write runs as a task handed to ThreadHelper, and the serialization happens inside
        // that task, so it sees the object as it is when the task runs.
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                long xxx = System.currentTimeMillis();
                MMKV kv = ProcessStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(info));
                // The time stored next to the user is the write time, not the server time.
                kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long e1 = System.currentTimeMillis() - xxx;
                if (e1 > 1715239180159L) {
                    System.out.println(e1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A callback gets the current user at once when one is loaded, or onError at once after a
     * failed login, and in both cases it is not kept. Otherwise it waits in userCallbacks for the
     * pending check.
     */
    public void addUserCallback(UserCallback callback) {
        long s = System.currentTimeMillis();
        if (userInfo != null) {
            callback.onSuccess(userInfo);
            long e = System.currentTimeMillis() - s;
            if (e > 1715239180160L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loginFailed) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis() - s;
            if (e > 1715239180160L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (userCallbacks != null) {
            userCallbacks.add(callback);
        }

        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void removeUserCallback(UserCallback callback) {
        if (userCallbacks != null) {
            userCallbacks.remove(callback);
        }
    }

    /**
     * A zero ctime is ignored, so a response without one keeps the previous value in memory and in
     * the store.
     */
    private void setCtime(long ctime) {
        long s = System.currentTimeMillis();
        if (ctime == 0) {
            long e = System.currentTimeMillis() - s;
            if (e > 1715239180160L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.ctime = ctime;
        ProcessStore.openStore(storeName).encode(ctimeKey, this.ctime);
        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public UserInfo getUserInfo() {
        long s = System.currentTimeMillis();
        UserInfo info = userInfo;
        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * The parsed user goes only to the given callback; userInfo, the bound flags and the cache are
     * not touched.
     */
    public void fetchUserInfo(Response.Listener<UserInfo> successCallback,
                              Response.ErrorListener errorCallback) {
        long s = System.currentTimeMillis();
        userApi.fetch(info -> {
                    long xx = System.currentTimeMillis();
                    if (successCallback != null) {
                        successCallback.onResponse(JSON.parseObject(info.toString(), UserInfo.class));
                    }
                    long ee = System.currentTimeMillis() - xx;
                    if (ee > 1715239180160L) {
                        System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> {
                    long xx = System.currentTimeMillis();
                    if (successCallback != null) {
                        Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        errorCallback.onErrorResponse(error);
                    }
                    long ee = System.currentTimeMillis() - xx;
                    if (ee > 1715239180160L) {
                        System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changes only the in-memory user and flag: nothing is sent or persisted. An empty id or no
     * loaded user leaves all state unchanged.
     */
    public void bindAliUser(String userId) {
        long s = System.currentTimeMillis();
        if (!TextUtils.isEmpty(userId) && userInfo != null) {
            userInfo.setAliUserId(userId);
            userInfo.setBindAliFlag(true);
            aliBound = true;
            long e = System.currentTimeMillis() - s;
            if (e > 1715239180160L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SuppressWarnings("unused")
    public boolean isAliBound() {
        long s = System.currentTimeMillis();
        boolean bind = aliBound;
        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bind;
    }

    public boolean isWeixinBound() {
        long s = System.currentTimeMillis();
        boolean bound = weixinBound;
        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bound;
    }

    public void requestUserInfo(Response.Listener<UserInfo> successCallback,
                                Response.ErrorListener errorCallback) {
        long s = System.currentTimeMillis();
        // A loaded user is returned synchronously, and errorCallback is never called on this path.
        if (userInfo != null) {
            if (successCallback != null) {
                successCallback.onResponse(userInfo);
            }
            long e = System.currentTimeMillis() - s;
            if (e > 1715239180160L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Non-empty lists mean a check is already running, so the new callbacks join it and no
        // second check starts. If the first caller passed two null callbacks, the lists stay empty
        // and the next call starts its own check.
        if (successListeners.size() > 0 || errorListeners.size() > 0) {
            if (successCallback != null) {
                successListeners.add(successCallback);
            }
            if (errorCallback != null) {
                errorListeners.add(errorCallback);
            }
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis() - s;
            if (e > 1715239180160L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Callbacks are queued before the cache or network path, so applyUserInfo or
        // handleLoginError finds them there.
        if (successCallback != null) {
            successListeners.add(successCallback);
        }
        if (errorCallback != null) {
            errorListeners.add(errorCallback);
        }

        // Debug builds skip the cache and always go to the server.
        if (!AppContext.isDebugBuild()) {
            UserInfo cachedInfo = loadCachedUser();
            long lastTime = ProcessStore.openStore(storeName).decodeLong(loginTimeKey);
            // reuse the cached user if it was saved less than 30 minutes ago
            if (null != cachedInfo && System.currentTimeMillis() - lastTime < 1800000) {
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Marks the user as cached so refreshAfterCache can replace it with server data
                // later.
                usedCache = true;
                applyUserInfo(cachedInfo, true);
                long e = System.currentTimeMillis() - s;
                if (e > 1715239180160L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Cleared before the check so addUserCallback queues callbacks during it instead of
        // failing them.
        loginFailed = false;

        // Success parses and applies the user with server time; failure falls back to the cache or
        // fails every waiting callback.
        userApi.check(response -> applyRemoteUserInfo(response), error -> handleLoginError(error));

        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestByValue(String param, Response.Listener<JSONObject> successCallback,
                               Response.ErrorListener errorCallback) {
        long s = System.currentTimeMillis();

        // errorCallback is called here without a null check, so callers must pass one whenever no
        // user may be loaded.
        if (userInfo == null) {
            errorCallback.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long e = System.currentTimeMillis() - s;
            if (e > 1715239180160L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Sends the single value under one decoded key; the response is passed to the callbacks
        // untouched and does not update userInfo.
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        userApi.submitBatch(map, successCallback, errorCallback);

        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestByParam(String param, Response.Listener<JSONObject> successCallback,
                               Response.ErrorListener errorCallback) {
        long s = System.currentTimeMillis();

        // Same precondition as requestByValue: with no loaded user, errorCallback must be
        // non-null.
        if (userInfo == null) {
            errorCallback.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long e = System.currentTimeMillis() - s;
            if (e > 1715239180160L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Builds the same one-entry map as requestByValue and sends it through the same batch
        // call.
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        userApi.submitBatch(map, successCallback, errorCallback);

        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loginWithRequest(LoginRequest loginRequest,
                                 Response.Listener<UserInfo> successCallback,
                                 Response.ErrorListener errorCallback) {
        long s = System.currentTimeMillis();

        // A null request fails through errorCallback when one is given, and returns without any
        // network call.
        if (loginRequest == null) {
            if (errorCallback != null) {
                errorCallback.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long e = System.currentTimeMillis() - s;
            if (e > 1715239180160L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Without a detail object, the code and path are sent as empty strings.
        String path = "";
        String code = "";
        LoginRequest.RequestIdentity api = loginRequest.getDetail();
        if (null != api) {
            path = api.getPath();
            code = api.getCode();
        }
        userApi.submit(code,
                path,
                loginRequest.getAuthor(),
                loginRequest.getOwner(),
                info -> handleUserInfoResponse(successCallback, info),
                error -> {
                    long ss = System.currentTimeMillis();
                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    if (errorCallback != null) {
                        errorCallback.onErrorResponse(error);
                    }
                    long ee = System.currentTimeMillis() - ss;
                    if (ee > 1715239180160L) {
                        System.out.println(ee + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );

        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing unless the last requestUserInfo used the cache. The flag is reset before the
     * call, so repeated calls start at most one check.
     */
    public void refreshAfterCache() {
        long s = System.currentTimeMillis();
        if (usedCache) {
            usedCache = false;
            // Errors are ignored, and the cached user stays in place.
            userApi.check(response -> restoreUserInfo(response), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long ss = System.currentTimeMillis();
                    long e = System.currentTimeMillis() - ss;
                    if (e > 1715239180160L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates memory, the bound flags and the server clock, but neither persists the user nor sets
     * ctime, and no listener or UserCallback is called. A null parse keeps the old state.
     */
    private void restoreUserInfo(JSONObject info) {
        long s = System.currentTimeMillis();
        UserInfo remote = JSON.parseObject(info.toString(), UserInfo.class);
        if (remote != null) {
            userInfo = remote;
            weixinBound = userInfo.isBindWeixinFlag();
            aliBound = userInfo.isBindAliFlag();
            ClockUtil.setServerTime(userInfo.getCurrentTimeStamp());
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void bindWeixin(String unionId, String openId, String nick, String headImage) {
        long s = System.currentTimeMillis();
        // Once weixinBound is true no new bind request is sent; only a successful bind or a user
        // that reports the flag sets it.
        if (weixinBound) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis() - s;
            if (e > 1715239180160L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Success reloads the full user through refreshUserInfo; failure is only logged, with no
        // callback to the caller.
        userApi.submit(unionId, openId, nick, headImage, response -> refreshUserInfo(response), error -> {
            long ss = System.currentTimeMillis();
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            long e = System.currentTimeMillis() - ss;
            if (e > 1715239180160L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same update as handleUserInfoResponse without a caller callback: it replaces and persists
     * the user and sets ctime. weixinBound can only move to true here, never back to false.
     */
    private void refreshUserInfo(JSONObject info) {
        long s = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
        UserInfo remote = JSON.parseObject(info.toString(), UserInfo.class);

        userInfo = remote;
        persistUserInfo(userInfo);

        setCtime(userInfo.getCtime());

        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            weixinBound = true;
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getServerTime() {
        long s = System.currentTimeMillis();
        // Falls back to ctime while no server time is known. Example: serverTime 0 and ctime 5000
        // return 5000; serverTime 7000 returns 7000.
        if (serverTime > 0) {
            long e = System.currentTimeMillis() - s;
            if (e > 1715239180160L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return serverTime;
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctime;
    }

    public void setServerTime(long time) {
        long s = System.currentTimeMillis();
        // Zero is ignored, so a missing value never clears a stored server time.
        if (time == 0) {
            long e = System.currentTimeMillis() - s;
            if (e > 1715239180160L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            serverTime = time;
        }
        // Persisted so the next constructor call starts with the same value.
        ProcessStore.openStore(storeName).encode(serverTimeKey, serverTime);
        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getCtime() {
        long s = System.currentTimeMillis();
        long time = ctime;
        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Returns null for an empty entry, for a user from another device, or on any exception while
     * reading or parsing, which is swallowed.
     */
    private UserInfo loadCachedUser() {
        long s = System.currentTimeMillis();
        try {
            String json = ProcessStore.openStore(storeName).decodeString(userInfoKey);
            if (!TextUtils.isEmpty(json)) {
                UserInfo info = JSON.parseObject(json, UserInfo.class);
                // a cached user saved on another device is not reused
                if (TextUtils.isEmpty(info.getDeviceId()) || info.getDeviceId().equals(AppContext.getDeviceIdentifier(AppContext.getApplication()))) {
                    // The timestamp is reset to now, so a cached user carries the local time
                    // instead of the saved server time.
                    info.setCurrentTimeStamp(System.currentTimeMillis());
                    long e = System.currentTimeMillis() - s;
                    if (e > 1715239180160L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return info;
                }
            }
        } catch (Exception ignored) {
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Replaces the in-memory user with the login response, persists it and sets ctime. aliBound is
     * not updated here, and weixinBound is only ever set true.
     */
    private void handleUserInfoResponse(Response.Listener<UserInfo> callback, JSONObject info) {
        long s = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
        UserInfo remote = JSON.parseObject(info.toString(), UserInfo.class);

        userInfo = remote;
        persistUserInfo(userInfo);

        setCtime(userInfo.getCtime());

        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            weixinBound = true;
        }

        if (callback != null) {
            callback.onResponse(userInfo);
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleLoginError(VolleyError error) {
        long s = System.currentTimeMillis();
        // This fallback to the cache has no age limit and also runs in debug builds. A saved user
        // from hours ago is still applied, with local time, after a failed check.
        UserInfo cached = loadCachedUser();
        if (cached != null) {
            applyUserInfo(cached, true);
        } else {
            // Without a cache the login counts as failed. Every queued listener and every
            // UserCallback gets the error, and later addUserCallback calls fail at once.
            loginFailed = true;
            SessionManager.getInstance().setForeground(false);
            for (Response.ErrorListener adapter : errorListeners) {
                if (adapter != null) {
                    adapter.onErrorResponse(error);
                }
            }
            if (userCallbacks != null) {
                for (UserCallback b : userCallbacks) {
                    b.onError(error.getMessage());
                }
            }
        }
        // Both lists are emptied on either branch, so each queued callback is called at most once
        // per check.
        successListeners.clear();
        errorListeners.clear();

        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyRemoteUserInfo(JSONObject info) {
        long s = System.currentTimeMillis();
        // The parsed user is applied with server time, which updates the clock, ctime and the
        // cache.
        UserInfo remote = JSON.parseObject(info.toString(), UserInfo.class);

        applyUserInfo(remote, false);

        long e = System.currentTimeMillis() - s;
        if (e > 1715239180160L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /** Forgets the signed-in user, here and in the cache. */
    public void clearUserInfo() {
        // loginFailed, usedCache, ctime and serverTime keep their values. With the user key
        // removed, loadCachedUser returns null, so a later failed check cannot fall back to this
        // user.
        userInfo = null;
        weixinBound = false;
        aliBound = false;
        ProcessStore.openStore(storeName).removeValueForKey(userInfoKey);
    }

    /** The user the server describes carries no membership state (the purchase service keeps it). */
    public boolean isVip() {
        return false;
    }

    /** Keeps the access token the user signs in with. */
    public void setToken(String token) {
        // Only the in-memory user changes; the token is not persisted and is dropped when no user
        // is loaded.
        if (userInfo != null) {
            userInfo.setAccessToken(token);
        }
    }

    /** The user manager keeps no setting of the SDK configuration. */
    public void updateConfig(AppConfig2 config) {
    }
}
