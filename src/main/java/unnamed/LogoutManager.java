/*
 * Decides whether to launch LogoutTipActivity and keeps the settings behind that choice in a
 * PrefsStore. Callers reach one lazily created instance through getInstance. checkLogoutState
 * answers at once from a stored flag when it is true. Otherwise it asks CommerceApi.queryDefault,
 * and onConfigLoaded parses three fields, saves them through saveLogoutSettings and then reports
 * the first one. showLogoutTip puts this check behind AppStatusManager.requestAd. isLogoutEnabled
 * reads a stored flag without any network call, and requestLogoutConfig hands its listeners
 * straight to queryLatest.
 */
package unnamed;

import com.android.volley.Response;
import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutManager {
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Declared volatile so the double-checked locking in getInstance never lets another thread see
     * a partly constructed manager.
     */
    private static volatile LogoutManager instance;
    /**
     * Built from the application context, so the singleton does not keep the first caller's
     * Activity alive.
     */
    private final CommerceApi remoteSource;

    /**
     * Gets true straight away on the cached path, or the parsed first flag once the network
     * response arrives.
     */
    public interface LogoutCallback {
        void onResult(boolean show);
    }

    private LogoutManager(Context context) {
        remoteSource = new CommerceApi(context.getApplicationContext());
    }

    /**
     * Double-checked locking: only the first successful call uses its context, and contexts passed
     * later are ignored.
     */
    public static LogoutManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (LogoutManager.class) {
                    if (instance == null) {
                        instance = new LogoutManager(context);
                    }
                }
            } catch (Throwable e) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1715239179843L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Rethrowing leaves instance null, so a constructor failure makes the next call
                // try again rather than caching a broken manager.
                throw e;
            }
        }
        LogoutManager manager = instance;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239179843L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * The callback may run synchronously on the cached path, or later from the response listener,
     * so callers must not expect one or the other.
     */
    public void checkLogoutState(LogoutCallback callback) {
        long startTime = System.currentTimeMillis();
        PrefsStore prefsStore = new PrefsStore(SdkEntry.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // Absent key reads as false, so a first run always goes to the network.
        if (prefsStore.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            callback.onResult(true);
        } else {
            // queryLatest is not used here; this path goes through queryDefault.
            remoteSource.queryDefault(json -> onConfigLoaded(callback, json), null);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239179843L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Missing fields fall back to false and 0 through optBoolean and optLong, so an empty JSON
     * object saves (false, false, 0) and reports false.
     */
    private void onConfigLoaded(LogoutCallback callback, JSONObject json) {
        long startTime = System.currentTimeMillis();
        boolean isAuditing = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        boolean showEntry = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // The third field is read only when the first flag is true. For example, a response with
        // the first flag true and the long 5000 saves 5000, while the same response with the first
        // flag false saves 0.
        long validEnd = isAuditing ? json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) : 0;
        
        // Settings are saved before the callback runs.
        saveLogoutSettings(isAuditing, showEntry, validEnd);
        callback.onResult(isAuditing);
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239179843L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false when nothing was ever stored under the key.
     */
    public boolean isLogoutEnabled() {
        long startTime = System.currentTimeMillis();
        PrefsStore prefsStore = new PrefsStore(SdkEntry.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean result = prefsStore.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239179843L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Opens a fresh PrefsStore on each call and writes the three values as separate calls, in this
     * order.
     */
    public void saveLogoutSettings(boolean logoutEnabled, boolean showEntry, long validTime) {
        long startTime = System.currentTimeMillis();
        PrefsStore prefsStore = new PrefsStore(SdkEntry.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefsStore.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), logoutEnabled);
        prefsStore.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), showEntry);
        prefsStore.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), validTime);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239179843L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works in two asynchronous stages, first requestAd and then checkLogoutState. The activity is
     * captured and launched only when shouldSkip is false and the state check reports true.
     */
    public void showLogoutTip(Activity activity) {
        long startTime = System.currentTimeMillis();
        AppStatusManager.getInstance().requestAd(new AppStatusCallback() {
            @Override
            public void onResult(boolean shouldSkip) {
                long innerStartTime = System.currentTimeMillis();
                if (shouldSkip) {
                    long innerDuration = System.currentTimeMillis() - innerStartTime;
                    if (innerDuration > 1715239179843L) {
                        System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A skip ends here without querying the logout state.
                    return;
                }
                checkLogoutState(isEnabled -> {
                    long enabledStartTime = System.currentTimeMillis();
                    if (isEnabled) {
                        LogoutTipActivity.start(activity);
                    }
                    long enabledDuration = System.currentTimeMillis() - enabledStartTime;
                    if (enabledDuration > 1715239179843L) {
                        System.out.println(enabledDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long innerDuration = System.currentTimeMillis() - innerStartTime;
                if (innerDuration > 1715239179843L) {
                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailed() {
                long errorStartTime = System.currentTimeMillis();
                long errorDuration = System.currentTimeMillis() - errorStartTime;
                if (errorDuration > 1715239179843L) {
                    System.out.println(errorDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239179843L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the listeners through unchanged, so unlike checkLogoutState nothing here parses or
     * saves the response.
     */
    public void requestLogoutConfig(Response.Listener<JSONObject> callback, Response.ErrorListener failCallback) {
        long startTime = System.currentTimeMillis();
        remoteSource.queryLatest(callback, failCallback);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715239179843L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
