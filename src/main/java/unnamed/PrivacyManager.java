/*
 * Tracks whether the user has accepted the privacy terms and runs the startup consent flow,
 * keeping the consent flag, a config URL and a unique ID in a PrefsStore opened once by the lazily
 * created singleton. checkAndShow is the entry point: it defers to AppStatusManager when its
 * notice is shown, finishes at once when consent is stored, and otherwise shows the dialog,
 * auto-accepts, or first asks SessionManager for the user and decides in that callback. Accepting
 * goes through markAgreed, which updates memory, storage and the init config. Revoking goes
 * through logout, which clears stored state, finishes every activity and ends the process shortly
 * after.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

public class PrivacyManager {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile PrivacyManager instance;
    /**
     * Opened in the constructor; backs the consent flag, the config URL and the unique ID, each
     * under a key decoded by StringDecoder.
     */
    private PrefsStore storage;
    /**
     * Reloaded from storage on every getUniqueId call, so it never serves a stale value.
     */
    private String cachedId;
    /**
     * In-memory consent, loaded at construction and set to true only by markAgreed; logout writes
     * false to storage alone, and the process exits right after.
     */
    private boolean agreed;
    /**
     * URL passed to ConfigApiClient; each successful config response replaces it.
     */
    private String configUrl;
    /**
     * SessionManager singleton captured when the instance is built; its token drives
     * isAccountAllowed and checkAndShow.
     */
    private SessionManager userManager = SessionManager.getInstance();

    /**
     * Takes the application from AppContext, so the first getInstance call depends on AppContext
     * already holding it.
     */
    private PrivacyManager() {
        Application context = AppContext.getApplication();
        storage = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Defaults to false when nothing is stored, so a first launch starts without consent.
        agreed = storage.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        configUrl = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Held in memory only and starts false on each launch; updateLoginState is its only writer.
     */
    private boolean loggedIn = false;

    /**
     * Stores the new state, but only a true-to-false switch does more: it tells StatsCollector and
     * EventReporter5 (both receive false) and, if asked and SessionManager reports no agreement,
     * requests the user. For example, with loggedIn true, updateLoginState(false, true) runs all
     * of that, while a second identical call finds old already false and only stores.
     */
    public void updateLoginState(boolean current, boolean triggerUserSync) {
        long t0 = System.currentTimeMillis();
        boolean old = this.loggedIn;
        this.loggedIn = current;
        // Only acts when the state switches from logged in to logged out
        if (old && !current) {
            StatsCollector.getInstance().initialize(current);
            EventReporter5.getInstance(AppContext.getApplication()).flushPending(current);
            // This is SessionManager's own isAgreed, separate from the agreed field of this class.
            if (triggerUserSync && !SessionManager.getInstance().isAgreed()) {
                // Besides timing, the callback leaves the returned user config unused.
                SessionManager.getInstance().requestUser(new LoginCallback2() {
                    @Override
                    public void onResult(PagingConfig userConfig) {
                        long t0 = System.currentTimeMillis();
                        long dtLogin = System.currentTimeMillis() - t0;
                        if (dtLogin > 1715239180088L) {
                            System.out.println(dtLogin + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, true);
            }
        }
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239180088L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain field read without locking; it relies only on updateLoginState having run on a thread
     * whose writes are visible here.
     */
    public boolean isLoggedIn() {
        long t0 = System.currentTimeMillis();
        boolean ok = loggedIn;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239180088L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ok;
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static PrivacyManager getInstance() {
        long t0 = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PrivacyManager.class) {
                if (instance == null) {
                    instance = new PrivacyManager();
                }
            }
        }
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239180088L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Updates memory first, then storage, then the init config, so isAgreed and later launches
     * both see consent once it returns.
     */
    private void markAgreed() {
        long t0 = System.currentTimeMillis();
        this.agreed = true;
        storage.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        AppContext.getInitConfig().setConsentGranted(true);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239180088L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the stored consent flag and writes null under a second key, resets AppStatusManager's
     * notice and attachment, finishes every activity and then schedules process exit. The exit is
     * posted 100 ms later rather than called inline, so the rest of this method completes first.
     */
    private void logout(Activity activity) {
        long t0 = System.currentTimeMillis();
        storage.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        storage.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        AppStatusManager.getInstance().setNoticeShown(false);
        AppStatusManager.getInstance().detach(false);
        ActivityUtils.finishAllActivities();
        ThreadHelper.postMainDelayed(() -> {
            long t1 = System.currentTimeMillis();
            System.exit(0);
            long dt2 = System.currentTimeMillis() - t1;
            // Nothing after System.exit runs, so this check is never reached.
            if (dt2 > 1715239180089L) {
                System.out.println(dt2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 100L);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239180088L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAgreed() {
        long t0 = System.currentTimeMillis();
        boolean ok = agreed;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239180088L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ok;
    }

    /**
     * Marks check item 1, then requests configUrl; success goes to handleConfigResponse, while the
     * error lambda does only timing, leaving configUrl and storage unchanged.
     */
    public void fetchConfig(Activity activity) {
        long t0 = System.currentTimeMillis();
        StandardCheckManager.markItemChecked(1);
        ConfigApiClient.getInstance().fetchData(
                configUrl,
                response -> handleConfigResponse(activity, response),
                error -> {
                    long t1 = System.currentTimeMillis();
                    long dt1 = System.currentTimeMillis() - t1;
                    if (dt1 > 1715239180089L) {
                        System.out.println(dt1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239180088L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads one boolean (false when absent) and two strings; optString returns an empty string for
     * a missing field. The first string replaces configUrl and is saved whether or not the dialog
     * shows, so the next fetchConfig uses it; the second is the dialog content.
     */
    private void handleConfigResponse(Activity activity, JSONObject response) {
        long t0 = System.currentTimeMillis();
        boolean showPopup = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String popupTitle = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String popupContent = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        configUrl = popupTitle;

        // The change dialog appears only when the response's boolean is true; otherwise the
        // response just updates the URL.
        if (showPopup) {
            PrivacyPolicyVChangeDialog.show(activity, popupContent);
        }

        storage.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), popupTitle);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239180089L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false once consent is stored, true when the account is not allowed, and otherwise
     * the config's isEnabled. For example, with agreed false and getExtraIndex 1 on the settings,
     * isAccountAllowed is false and this returns true without reading config.
     */
    public boolean shouldRequestLogin(PagingConfig config) {
        long t0 = System.currentTimeMillis();
        if (agreed) {
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1715239180088L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!isAccountAllowed()) {
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1715239180088L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean need = config.isEnabled();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239180088L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return need;
    }

    /**
     * The first runnable does only timing; the second clears settings data and then logs out,
     * which ends the process.
     */
    public void showRevokeDialog(Activity activity) {
        long t0 = System.currentTimeMillis();
        RevokePrivacyPolicyDialog.show(
                activity,
                () -> {
                    long t1 = System.currentTimeMillis();
                    long dt = System.currentTimeMillis() - t1;
                    if (dt > 1715239180089L) {
                        System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        long t2 = System.currentTimeMillis();
                        AdConfig6 config = AppContext.getSettings();
                        // Both the settings object and its inner settings may be null; either
                        // skips the clear but logout still runs.
                        if (config != null && config.getSettings() != null) {
                            config.getSettings().clearOnRevoke();
                        }
                        logoutOn(PrivacyManager.this, activity);
                        long dt2 = System.currentTimeMillis() - t2;
                        if (dt2 > 1715239180088L) {
                            System.out.println(dt2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        );
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239180088L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null settings count as allowed. A non-empty token equal to any entry of the backup list is
     * refused; otherwise the account is allowed only when getExtraIndex is 0, so an index of 2
     * returns false.
     */
    public boolean isAccountAllowed() {
        long t0 = System.currentTimeMillis();
        AdConfig6 config = AppContext.getSettings();
        if (config == null) {
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1715239180088L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // An empty or null token skips the list check and falls through to the index test.
        if(config.getBackupList()!=null && !TextUtils.isEmpty(userManager.getToken())){
            for (String backup : config.getBackupList()) {
                if(userManager.getToken().equals(backup)){
                    long dt = System.currentTimeMillis() - t0;
                    if (dt > 1715239180088L) {
                        System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
        }
        boolean ok = 0 == config.getExtraIndex();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239180088L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ok;
    }

    /**
     * Generates and saves an ID only when storage has none, so the same value comes back on later
     * calls and launches.
     */
    public String getUniqueId() {
        long t0 = System.currentTimeMillis();
        cachedId = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = IdGenerator.generateUniqueId();
            storage.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedId);
        }
        String result = cachedId;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239180088L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always returns 0; no field feeds the result.
     */
    public int getStatus() {
        long t0 = System.currentTimeMillis();
        int result = 0;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239180088L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static entry that calls the private markAgreed on the given instance; the anonymous
     * callbacks in this class use it.
     */
    public static void markAgreedOn(PrivacyManager paramPrivacyManager) {
        long t0 = System.currentTimeMillis();
        paramPrivacyManager.markAgreed();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239180089L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry to the private showPrivacyDialog, used from the user-request callback in
     * checkAndShow.
     */
    public static void showPrivacyDialogOn(PrivacyManager paramPrivacyManager, Activity paramActivity,
                                             AdCallback2 paramCallback) {
        long t0 = System.currentTimeMillis();
        paramPrivacyManager.showPrivacyDialog(paramActivity, paramCallback);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239180089L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks run in a fixed order and each branch returns, so the first match decides: notice
     * shown, stored consent, settings ready to load, then the token path.
     */
    public void checkAndShow(Activity activity, AdCallback2 callback) {
        long t0 = System.currentTimeMillis();
        // A shown notice wins even over stored consent; the callback is handed to AppStatusManager
        // instead of being finished here.
        if (AppStatusManager.getInstance().isNoticeShown()) {
            AppStatusManager.getInstance().attach(activity, callback);
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1715239180088L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Stored consent finishes the callback without any UI.
        if (agreed) {
            callback.onFinish();
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1715239180088L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Settings ready to load go straight to the dialog and set the BlackBoxManager cache time
        // to 2000 ms.
        if (AppContext.getSettings() != null && AppContext.getSettings().isReadyToLoad()) {
            showPrivacyDialog(activity, callback);
            BlackBoxManager.updateCacheTime(2000L);
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1715239180088L) {
                System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!TextUtils.isEmpty(userManager.getToken())) {
            if (isAccountAllowed()) {
                // A permitted token that did not come from cache is accepted silently; a cached
                // one still gets the dialog.
                if (!userManager.isFromCache()) {
                    markAgreed();
                    callback.onFinish();
                    long dt = System.currentTimeMillis() - t0;
                    if (dt > 1715239180088L) {
                        System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                showPrivacyDialog(activity, callback);
            } else {
                showPrivacyDialog(activity, callback);
            }
        } else {
            // With no token, the user is requested (flag false) and the decision waits for the
            // callback: allowed and enabled shows the dialog, allowed and not enabled accepts and
            // finishes, not allowed shows the dialog.
            userManager.requestUser(new LoginCallback2() {
                @Override
                public void onResult(PagingConfig userConfig) {
                    long t1 = System.currentTimeMillis();
                    if (isAccountAllowed()) {
                        if (userConfig.isEnabled()) {
                            showPrivacyDialogOn(PrivacyManager.this, activity, callback);
                        } else {
                            markAgreedOn(PrivacyManager.this);
                            callback.onFinish();
                        }
                    } else {
                        showPrivacyDialogOn(PrivacyManager.this, activity, callback);
                    }
                    long dt2 = System.currentTimeMillis() - t1;
                    if (dt2 > 1715239180087L) {
                        System.out.println(dt2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            },false);
        }
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239180088L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When AppStatusManager can display, the callback goes to it; otherwise the dialog shows after
     * onStatus(0). Accept runs markAgreed, updateLoginState(false, true), onStatus(1) and
     * onFinish; decline reports onStatus(2) only, and onFailed calls neither onStatus nor
     * onFinish.
     */
    private void showPrivacyDialog(Activity activity, AdCallback2 callback) {
    long t0 = System.currentTimeMillis();
    // Hands over to the status manager if it can display, otherwise shows the privacy dialog
    AppStatusManager.getInstance().requestAd(new AppStatusCallback() {
            @Override
            public void onResult(boolean canDisplay) {
            long t1 = System.currentTimeMillis();
            if (canDisplay) {
            AppStatusManager.getInstance().attach(activity, callback);
            } else {
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
            callback.onStatus(0);
            dialog.show(
            new Runnable() {
            @Override
            public void run() {
            long t2 = System.currentTimeMillis();
            markAgreedOn(PrivacyManager.this);
            // Has an effect only if loggedIn was true before, since updateLoginState acts just on
            // a true-to-false switch.
            updateLoginState(false, true);
            callback.onStatus(1);
            callback.onFinish();
            long dt2 = System.currentTimeMillis() - t2;
            if (dt2 > 1715239180087L) {
            System.out.println(dt2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            }
            },
            new Runnable() {
            @Override
            public void run() {
            long t3 = System.currentTimeMillis();
            callback.onStatus(2);
            long dt3 = System.currentTimeMillis() - t3;
            if (dt3 > 1715239180087L) {
            System.out.println(dt3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            }
            });
            }
            long dt = System.currentTimeMillis() - t1;
            if (dt > 1715239180088L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            }

            @Override
            public void onFailed() {
            long t2 = System.currentTimeMillis();
            long dt2 = System.currentTimeMillis() - t2;
            if (dt2 > 1715239180088L) {
            System.out.println(dt2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            }
            });
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1715239180088L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            }

    /**
     * Static entry to the private logout, used by the revoke confirm runnable.
     */
    public static void logoutOn(PrivacyManager paramPrivacyManager, Activity paramActivity) {
        long t0 = System.currentTimeMillis();
        paramPrivacyManager.logout(paramActivity);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1715239180089L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
