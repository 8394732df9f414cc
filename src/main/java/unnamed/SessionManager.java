/*
 * Keeps one process-wide session that fetches two remote configurations, a start-up user config
 * and a paging/login config, and saves the results in a PrefsStore. Callers register through
 * requestConfig (a single Callback) or requestUser (a queue of LoginCallback2). Their requests are
 * deferred until onStateChange, posted to the main thread, has set the permission and resumed
 * flags and setForeground has set the foreground flag. Each network path is guarded by its own
 * busy flag, retries once on error, then passes its answer through ContentManager and an optional
 * user-id switch check. updateState then stores the result, and finishRequest or the Callback
 * delivers it. Answers carry retryCount 200 on success, -1 when offline, -2 when cancelled and 500
 * after a repeated failure.
 */
package unnamed;

import com.android.volley.Response;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile SessionManager instance;

    /**
     * Reading the Android SDK level and the permission state needs the Application, so getInstance
     * must not be called before AppContext has one.
     */
    private SessionManager() {
        // 检查是否有权限
        if (Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(AppContext.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
        // Storage must exist before loadState runs, because loadState reads every persisted field
        // from it.
        storage = new PrefsStore(AppContext.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A copy-on-write list lets finishRequest iterate while a callback registers another
        // listener, without a ConcurrentModificationException.
        pendingCallbacks = new CopyOnWriteArrayList<>();

        loadState();
    }

    /**
     * Holds the config title, which is persisted and pushed into the settings as the token.
     */
    private String token;
    private boolean fromCache;
    /**
     * When non-null it overrides fromCache in isFromCache; it stays null until a switch answer
     * arrives or a stored value is found.
     */
    public Boolean userFlag;
    /**
     * Together with lastSyncTime, this limits the start-up sync to once per formatted day;
     * checkAndSync clears it when the day has changed.
     */
    private boolean initialized;
    private long lastSyncTime;

    private AdError3 userConfig;
    /**
     * Only one Callback is held; a later requestConfig replaces an earlier one that has not been
     * answered.
     */
    private Callback callback;
    /**
     * Set when the app goes to the background and not cleared anywhere in this class, so later
     * requests answer -2 at once.
     */
    private boolean cancelled;
    private boolean fetchingUser;

    /**
     * failCount, retryCount and syncRetryCount are only ever incremented, so each path gets one
     * retry per instance.
     */
    private int failCount = 0;
    private int retryCount = 0;

    public int loginType;
    private ApiRequest2 requestHelper;

    private int syncRetryCount = 0;
    private boolean cached = false;
    public boolean syncing;
    private boolean networkChecked = false;
    /**
     * Minutes, from 0 to 9, that this device waits past midnight before its daily sync.
     */
    private int minuteOffset;
    private boolean scheduled;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean busy;

    private boolean foreground = false;
    private boolean hasPermission = false;
    private boolean resumed = false;
    /**
     * Records a login request made before the app was foreground and resumed; onStateChange and
     * setForeground replay it.
     */
    private boolean pendingLogin;
    private boolean loadingConfig;

    private PrefsStore storage;
    private List<LoginCallback2> pendingCallbacks;


    /**
     * The fast path skips locking once the instance exists; the second null check under the lock
     * stops two threads from both constructing one.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Serialises the config as JSON on a worker thread, so loadCachedConfig can serve it when
     * requestConfig runs offline.
     */
    private void postConfig(AdError3 response){
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                 storage.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(response));
            }
        });

    }

    /**
     * The busy flag stops overlapping uploads. Success goes to RemoteConfigHandler, which receives
     * this instance; the busy flag is cleared in applyUserConfig or in the error branch.
     */
    private void refreshToken() {
        if (busy) return;
        busy = true;

        new ReportApi(AppContext.getApplication().getApplicationContext()).uploadDeviceInfo(new RemoteConfigHandler(SessionManager.this),new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                reportError(StringDecoder.decode(new byte[]{}, new byte[]{}), volleyError.getMessage());
                if (retryCount == 0) {
                    retryCount++;
                    LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The flag must be cleared before the recursive call, or the guard at the top
                    // would return without retrying.
                    busy = false;
                    refreshToken();
                } else {
                    // After the single retry, every queued LoginCallback2 gets a config with
                    // retryCount 500.
                    PagingConfig pagingConfig = new PagingConfig();
                    pagingConfig.retryCount = 500;
                    finishRequest(pagingConfig);
                    busy = false;
                }
            }
        }) ;


    }

    /**
     * If the settings provide a user-id checker, the switch answer arrives later through
     * ToggleListener; otherwise the result is handled at once with a null switch.
     */
    private void dispatchResult(PagingConfig pagingConfig) {
        if (AppContext.getSettings().getUserId() != null) {
            AppContext.getSettings().getUserId().check(pagingConfig, new ToggleListener(this , pagingConfig));
        } else {
            handleResultInternal(pagingConfig, null);
        }
    }

    private boolean isSameDay(long time1, long time2) {
        // True when both timestamps format to the same string under the stored pattern, in the
        // default time zone and locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return dateFormat.format(time1).equals(dateFormat.format(time2));
    }


    /**
     * Runs from the delayed midnight post. Clearing scheduled lets a later scheduleSync post again
     * before the sync itself starts.
     */
    private void clearSyncing() {
        scheduled = false;
        checkAndSync();
    }

    /**
     * Resetting resumed makes the next onStateChange 3 or 4 count as a new resume. The privacy
     * login state changes only for a successful (200) answer whose config is disabled.
     */
    private void finishRequest(PagingConfig pagingConfig) {
        resumed = false;
        if(PrivacyManager.getInstance().isAccountAllowed() && pagingConfig.retryCount == 200 && !pagingConfig.isEnabled()){
            PrivacyManager.getInstance().updateLoginState(false, true);
        }
        if (pendingCallbacks != null) {
            for (LoginCallback2 callback : pendingCallbacks) {
                callback.onResult(pagingConfig);
            }
            // Clearing after notifying means each queued callback is answered exactly once per
            // finished request.
            pendingCallbacks.clear();
        }
    }

    private void reloadSync() {
        // Ad preloading is skipped whenever isFromCache is true, including a stored or
        // switch-derived userFlag.
        if (isFromCache()) {
            return;
        }
        if (AppContext.getSettings() != null) {
            AdSourceManager.getInstance(AppContext.getSettings()).preloadAll();
        }
    }

    private void applyConfig(AdError3 response, Boolean isFirstTime) {
        // Stamping the sync time here makes checkAndSync and scheduleSync skip for the rest of the
        // day, and makes requestConfig answer from userConfig.
        SessionManager.getInstance().markInitialized();

        AppStatusManager.getInstance().handleResponse(response);

        // The clear argument is always true, so the user config is always persisted, unlike the
        // paging path, which persists only disabled configs.
        updateState(response.title,
                response.enabled,
                response.pageSize,
                response.cacheEnabled, true, isFirstTime);

        saveState();
        if (callback != null) {
            callback.onResult(response);
            // The Callback is one-shot; nulling it stops a later error path from answering it a
            // second time.
            callback = null;
        }
        fetchingUser = false;
        reloadSync();
        postConfig(response);
    }

    private void saveState() {
        storage.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * A JSONException only prints its trace; the event is still logged and dispatched with
     * whatever fields were put before the failure.
     */
    private void reportStatus(String adsSource, String title, boolean enabled, int pageSize, boolean cacheEnabled) {
        JSONObject event = new JSONObject();
        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adsSource);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageSize);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheEnabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + event.toString());
        EventReporter5.getInstance(AppContext.getApplication()).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);

    }

    private void addListener(LoginCallback2 loginCallback) {
        if (loginCallback == null) return;
        // The constructor always creates the list, so this branch matters only if the field were
        // nulled elsewhere.
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(loginCallback);
    }

    /**
     * Mirrors refreshToken for logged-in users; loadingConfig is cleared either in
     * handleResultInternal or in the error branch.
     */
    private void loadRemoteConfig() {
        // 避免重复请求
        if (loadingConfig) return;
        loadingConfig = true;
        final ReportApi2 helper = new ReportApi2(AppContext.getApplication().getApplicationContext());
        helper.loadConfig(new Response.Listener() {

            @Override
            public void onResponse(Object object) {
                JSONObject response = (JSONObject) object;
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        response);
                PagingConfig config = JsonModelParser.parseConfig(response);
                // Marking the parsed config 200 is what lets finishRequest treat it as a
                // successful answer.
                config.retryCount = 200;
                reportStatus(StringDecoder.decode(new byte[]{}, new byte[]{}), config.title, config.enabled, config.pageSize, config.cacheEnabled);
                // Unless the status check passes, the result waits for ContentManager; non-empty
                // URLs force enabled to true before the switch check.
                if (!StatusChecks.ValueChecks.isKnownCode()) {
                    ContentManager.getInstance().load(AppContext.getApplication().getApplicationContext(), urls ->
                            onUrlsLoaded(config, urls)
                    );
                } else {
                    dispatchResult(config);
                }
            }

            private void onUrlsLoaded(PagingConfig pagingConfig, String urls) {
                if (!TextUtils.isEmpty(urls)) {
                    pagingConfig.enabled = true;
                }
                dispatchResult(pagingConfig);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                reportError(StringDecoder.decode(new byte[]{}, new byte[]{}), volleyError.getMessage());
                if (failCount == 0) {
                    failCount++;
                    LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadingConfig = false;
                    loadRemoteConfig();
                } else {
                    PagingConfig pagingConfig = new PagingConfig();
                    pagingConfig.retryCount = 500;
                    finishRequest(pagingConfig);
                    loadingConfig = false;
                }
            }
        });
    }

    /**
     * Persists only when the config is disabled (clear = !enabled). For example, enabled=false
     * writes the title, flags and page size, while enabled=true only updates memory.
     */
    private void handleResultInternal(PagingConfig pagingConfig, Boolean urls) {
        updateState(pagingConfig.title, pagingConfig.enabled,
                pagingConfig.pageSize,
                pagingConfig.cacheEnabled,
                !pagingConfig.enabled, urls);
        // The config timeout is handed to BlackBoxManager as its cache time before the callbacks
        // run.
        BlackBoxManager.updateCacheTime(pagingConfig.timeoutMillis);
        finishRequest(pagingConfig);
        loadingConfig = false;
    }

    /** The switch answer for a paging config ({@link ToggleRunnable}). */
    public static void handleResult(SessionManager manager, PagingConfig pagingConfig, boolean enabled) {
        // The static bridge lets callback classes created with this instance reach the private
        // handler.
        manager.handleResultInternal(pagingConfig, enabled);
    }

    /** The user config once its switch is known ({@link ConfigRunnable}, {@link RemoteConfigHandler}). */
    public static void applyUserConfigStatic(SessionManager manager, AdError3 response, Boolean enabled) {
        manager.applyUserConfig(response, enabled);
    }

    public static void reportStatusStatic(SessionManager manager, String adsSource, String title, boolean enabled,
                                          int pageSize, boolean cacheEnabled) {
        manager.reportStatus(adsSource, title, enabled, pageSize, cacheEnabled);
    }

    /**
     * Unlike applyConfig, this does not mark the session initialized, and it persists only
     * disabled configs; it ends refreshToken by clearing busy.
     */
    private void applyUserConfig(AdError3 response, Boolean urls){
        AppStatusManager.getInstance().handleResponse(response);

        saveState();
        updateState(response.title,
                response.enabled,
                response.pageSize,
                response.cacheEnabled, !response.enabled, urls);

        finishRequest(response);
        busy = false;
    }

    /**
     * States 1 and 2 grant permission once; states 3 and 4 mark a resume once. Any other value is
     * ignored.
     */
    private void onStateChange(int state) {
        switch (state) {
            case 1:
            case 2:
                if (!hasPermission) {
                    hasPermission = true;
                    checkAndSync();
                }
                break;
            case 3:
            case 4:
                if (!resumed) {
                    resumed = true;
                    // A deferred login goes to loadRemoteConfig for logged-in users, otherwise to
                    // refreshToken only when the app is already foreground; pendingLogin stays set
                    // either way.
                    if (pendingLogin) {
                        if(PrivacyManager.getInstance().isLoggedIn()){
                            loadRemoteConfig();
                        }else if (foreground) {
                            refreshToken();
                        }

                    }
                    checkAndSync();
                }
                break;
        }
    }

    /**
     * Returns null when nothing is stored or when parsing throws, so the caller falls back to
     * retryCount -1.
     */
    private AdError3 loadCachedConfig() {
        try {
            String jsonStr = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(jsonStr)) {
                return JSON.parseObject(jsonStr, AdError3.class);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /** The answer of {@link #requestConfig}: the start-up config, or one whose retryCount tells why none came. */
    public interface Callback {
        void onResult(AdError3 config);
    }

    /**
     * The checks run in this order: a sync already done today answers with userConfig, offline
     * answers with the cached config or -1, and cancelled answers -2. Only then is the callback
     * kept and the state posted.
     */
    public void requestConfig(int notifyServer, final Callback callback) {
        // 初始化完成
        if (initialized) {
            callback.onResult(userConfig);
            return;
        }
        if (!DeviceInfo.isNetworkConnected(AppContext.getApplication().getApplicationContext())) {
            AdError3 parseResponse = loadCachedConfig();
            if (parseResponse == null) {
                parseResponse = new AdError3();
                parseResponse.retryCount = -1;
            }
            callback.onResult(parseResponse);
            return;
        }
        // 已取消
        if (cancelled) {
            AdError3 response = new AdError3();
            response.retryCount = -2;
            callback.onResult(response);
            return;
        }
        this.callback = callback;
        postRequest(notifyServer);
    }

    public void postRequest(final int notifyServer) {
        // Posting to the main looper keeps onStateChange and the flags it touches on one thread.
        ThreadHelper.postToMainThread(() -> onStateChange(notifyServer));
    }


    /** The answer of {@link #setTag}: whether the server took the tag. */
    public interface Listener {
        void onResult(boolean success, String message);
    }

    /**
     * The ApiRequest2 is created lazily and reused; a null Application drops the call without
     * notifying the listener.
     */
    public void setTag(String tag, Listener listener) {
        Application application = AppContext.getApplication();
        if (application == null) return;
        if (requestHelper == null) {
            requestHelper = new ApiRequest2(application);
        }
        requestHelper.postJson(tag,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object object) {
                        AdTrackReporter.reportResult(tag, true);
                        if (listener != null) {
                            // A successful result always carries an empty message; failures pass
                            // the Volley error message, which may be null.
                            listener.onResult(true, "");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AdTrackReporter.reportResult(tag, false);
                        if (listener != null) {
                            listener.onResult(false, error.getMessage());
                        }
                    }
                });
    }

    public AdError3 getUserConfigValue() {
        return userConfig;
    }

    /**
     * Events are filtered only when userConfig has a non-empty whitelist. With whitelist ["3"],
     * eventId 5 is logged and reported locally as blocked instead of being sent; a null or empty
     * list lets every event through.
     */
    public void reportEvent(int eventId, String message) {
        Application application = AppContext.getApplication();
        if (application == null) return;
        if(userConfig != null && userConfig.reportWhitelist != null && !userConfig.reportWhitelist.isEmpty() && !userConfig.reportWhitelist.contains(String.valueOf(eventId))){
            LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventId+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdTrackReporter.reportErrorType(eventId, message, true, false);
            return;
        }
        new ReportApi2(application).reportWithMessage(eventId, message);
    }

    /**
     * Returns early if today's sync is done. Between 00:00 and 00:10 the sync is staggered by
     * device; at any other time it runs at once through checkAndSync.
     */
    public void scheduleSync() {
        if (initialized && isSameDay(System.currentTimeMillis(), lastSyncTime)) {
            return;
        }
        // 是否在 00:00 - 00:10间
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        if (hour == 0 && minute <= 10) {
            // Only one delayed post may be pending; clearSyncing resets this flag when it fires.
            if (scheduled) {
                LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                return;
            }


            if (minuteOffset == 0) {
                // hashCode % 10 lies in -9..9, so abs gives 0..9. A result of 0 is recomputed on
                // each call and gives the same 0.
                minuteOffset = Math.abs(DeviceInfo.getDeviceIdentifier(AppContext.getApplication())
                        .hashCode() % 10);
            }

            final int ss = calendar.get(Calendar.SECOND);
            // With offset 7 at minute 2 the delay is (7-2)*60*1000 = 300000 ms. With offset 1 at
            // minute 4, or an offset equal to the minute, it is 0. The seconds value is only
            // logged.
            long delay = minuteOffset < minute ? 0 : ((minuteOffset - minute) * 60 * 1000);

            if (delay < 0) delay = 0;
            LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + minute + StringDecoder.decode(new byte[]{}, new byte[]{}) + ss);
            LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
            mainHandler.postDelayed(() -> clearSyncing(), delay);
            scheduled = true;
        } else {
            checkAndSync();
        }
    }

    public void updateChannel(int channelId) {
        Application application = AppContext.getApplication();
        if (application == null) return;
        new ReportApi2(application).reportEvent(channelId);
    }

    /**
     * Reads a stored boolean that defaults to false when absent.
     */
    public boolean isAgreed() {
        return storage.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void markInitialized() {
        initialized = true;
        lastSyncTime = System.currentTimeMillis();
    }

    /**
     * Stored values are read only on the first call (guarded by cached), but a non-empty token is
     * pushed into the settings on every call.
     */
    public void loadState() {
        if (!cached) {
            String token = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // fromCache defaults to true when nothing was stored yet.
            boolean fromCache = storage.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

            this.token = token;
            this.fromCache = fromCache;
            loginType = storage.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

            syncing = storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
             // userFlag is restored only if its key exists, so an absent key leaves it null and
             // isFromCache falls back to fromCache.
             if (storage.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                 userFlag = storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
             }

            cached = true;
        }

        if (!TextUtils.isEmpty(token)) {
            if (AppContext.getSettings() != null) {
                AppContext.getSettings().setToken(token);
            }
        }
    }

    public void checkAndSync() {
        LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 正在请求接口，无需重复触发
        if (fetchingUser) return;

        // A new formatted day clears initialized below, so requestConfig stops serving yesterday's
        // userConfig.
        if (initialized && isSameDay(System.currentTimeMillis(), lastSyncTime)) {
            return;
        }

        if (initialized) {
            initialized = false;
        }

        // The fetch starts only when all three gates are open; otherwise it waits for
        // setForeground or onStateChange to call this again.
        if (foreground && hasPermission && resumed) {
            fetchingUser = true;

            new ReportApi(AppContext.getApplication().getApplicationContext()).uploadDeviceInfo( new Response.Listener() {
                @Override
                public void onResponse(Object object) {
                    JSONObject response = (JSONObject) object;
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);

                    userConfig = JsonModelParser.parseExtendedConfig(response);
                    userConfig.retryCount = 200;
                    reportStatus(StringDecoder.decode(new byte[]{}, new byte[]{}), userConfig.title, userConfig.enabled,
                            userConfig.pageSize, userConfig.cacheEnabled);

                    ContentManager.getInstance().load(AppContext.getApplication().getApplicationContext(), urls ->
                            onUrlsLoaded(urls)
                    );
                }

                private void onUrlsLoaded(String urls) {
                    if (!TextUtils.isEmpty(urls)) {
                        userConfig.enabled = true;
                    }
                    if (AppContext.getSettings().getUserId() != null){
                        // The switch answer may arrive off the main thread, so applyConfig is
                        // posted back to the main looper.
                        AppContext.getSettings().getUserId().check(userConfig, new AdExtras.ToggleCallback() {

                            @Override
                            public void onResult(final boolean turnOnWhitelist) {
                                userConfig.whitelistEnabled = turnOnWhitelist;
                                ThreadHelper.postToMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        applyConfig(userConfig, turnOnWhitelist);
                                    }
                                });
                            }
                        });
                    }else{
                        applyConfig(userConfig, null);
                    }
                    // This runs right after the switch check starts, so it can report before
                    // applyConfig has finished.
                    AdTrackReporter.reportErrorDetail(userConfig, urls);
                }
            },  new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    reportError(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                    // fetchingUser must be cleared before the retry, or the guard at the top would
                    // block it.
                    fetchingUser = false;
                    if (syncRetryCount == 0) {
                        syncRetryCount++;
                        LogHelper.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        checkAndSync();
                    } else if (callback != null) {
                        AdError3 response = new AdError3();
                        response.retryCount = 500;
                        callback.onResult(response);
                        callback = null;
                    }
                }
            });
        }
    }

    public String getToken() {
        return token;
    }

    public boolean isFromCache() {
        // A switch answer or stored flag wins over the plain fromCache value.
        if (userFlag != null) {
            return userFlag;
        }
        return fromCache;
    }

    /**
     * The checks run in this order: a stored token on a non-first start is answered from memory
     * with 200; offline answers -1; logged-in users are queued for loadRemoteConfig; cancelled
     * answers -2; everyone else is queued for refreshToken.
     */
    public void requestUser(LoginCallback2 loginCallback, boolean isFirstStartup) {
        // 非首次启动且token非空，返回已有配置
        if (!isFirstStartup && !TextUtils.isEmpty(token)) {
            PagingConfig config = new PagingConfig();
            config.retryCount = 200;
            config.title = token;
            config.enabled = fromCache;
            config.pageSize = loginType;
            config.cacheEnabled = syncing;
            loginCallback.onResult(config);
            return;
        }
        // 未联网
        if (!DeviceInfo.isNetworkConnected(AppContext.getApplication().getApplicationContext())) {
            PagingConfig response = new PagingConfig();
            response.retryCount = -1;
            loginCallback.onResult(response);
            return;
        }

        if(PrivacyManager.getInstance().isLoggedIn()){
            addListener(loginCallback);
            // When requests are disabled the callback stays queued until some finishRequest runs,
            // for example from setForeground(false).
            if (!AppContext.getSettings().isRequestDisabled()) {
                // Deferral happens only when not resumed and the always-valid check fails;
                // onStateChange then replays it.
                if (!resumed && !StatusChecks.ValueChecks.isAlwaysValid()) {
                    pendingLogin = true;
                } else {
                    loadRemoteConfig();
                }
            }
            return;
        }

        // 判断是否取消
        if (cancelled) {
            PagingConfig response = new PagingConfig();
            response.retryCount = -2;
            loginCallback.onResult(response);
            return;
        }

        // 请求
        addListener(loginCallback);
        // Both foreground and resumed are needed to proceed; missing either one leaves
        // pendingLogin for setForeground or onStateChange to replay.
        if (!foreground || !resumed) {
            pendingLogin = true;
            if (!foreground) {
                ServiceRegistry.get(UserService.class).fetchUserInfo(
                        new Response.Listener() {
                            public void onUserInfo(UserInfo info) {
                            }

                            @Override
                            public void onResponse(Object object) {
                                onUserInfo((UserInfo) object);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                            }
                        }
                );
            }
            return;
        }

        refreshToken();
    }

    /**
     * Going foreground replays a deferred refreshToken only when already resumed. Going to the
     * background cancels permanently and answers every waiter with -2.
     */
    public void setForeground(boolean foreground) {
        if (foreground) {
            this.foreground = true;
            if (pendingLogin && resumed) {
                refreshToken();
            }
            checkAndSync();
        } else {
            cancelled = true;
            PagingConfig response = new PagingConfig();
            response.retryCount = -2;
            finishRequest(response);
            AdError3 response1 = new AdError3();
            response1.retryCount = -2;
            if (callback != null) {
                callback.onResult(response1);
                callback = null;
            }
        }
    }

    /**
     * Memory is always updated, but the stored values are written only when clear is true. An
     * empty token is never written, and userFlag is written only when non-null.
     */
    private void updateState(String token, boolean fromCache, int loginType, boolean cache, boolean clear, Boolean urls) {
        this.token = token;
        this.fromCache = fromCache;
        this.loginType = loginType;

        // An ad config fetch is triggered when cache turns on, or when it stays on after an
        // earlier call found ads ready. Once a fetch is issued, networkChecked goes false, so
        // later calls with cache on do nothing until ads are ready again.
        if (cache && (!syncing || networkChecked)) {
            if (!AppContext.isAdsReady()) {
                AdConfigManager.getInstance().fetchConfig();
                networkChecked = false;
            } else {
                networkChecked = true;
            }
        }
        syncing = cache;
        // A null switch answer clears userFlag in memory, so isFromCache falls back to fromCache.
        userFlag = urls;

        if(!TextUtils.isEmpty(token)){
            if (AppContext.getSettings() != null) {
                AppContext.getSettings().setToken(token);
            }
        }

        if (clear) {
            if(!TextUtils.isEmpty(token)){
                storage.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            }
            storage.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), fromCache);
            storage.saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), this.loginType);
            storage.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), syncing);
            if (urls != null){
                storage.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), urls);
            }
        }
    }


    /**
     * A null error message is replaced by a fallback string so the event always has a value field.
     */
    private void reportError(String key, String value) {
        JSONObject event = new JSONObject();
        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            if(value == null){
                value = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + event.toString());
        EventReporter5.getInstance(AppContext.getApplication()).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
    }
}
