/*
 * Configures and starts the TTAdSdk ad SDK as an AdLifecycle implementation. In loadWithCallback,
 * an AtomicBoolean lets only the first caller build a TTAdConfig and call TTAdSdk.init and start.
 * Later callers are either queued in callbacks or answered with success at once. The start result
 * reaches notifyCallbacks, which answers the caller and then drains the queue; a failure resets
 * the flag so a later call can try again. onActivityChanged requests missing runtime permissions,
 * reportEvent pushes a privacy choice into the SDK's config, and DeviceInfoController answers the
 * SDK's device-data queries.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkInitializer2 extends AdLifecycle {

    /**
     * Handed to the SDK as its custom controller in loadWithCallback. Phone-state use and the
     * alist query are always answered false, while the IMEI and OAID are supplied directly by this
     * class.
     */
    public static final class DeviceInfoController extends TTCustomController {

        public Context appContext;

        public DeviceInfoController(Context context) {
            // Keeps the application context rather than the one passed in, so the SDK's long-lived
            // controller does not hold on to an Activity.
            this.appContext = context.getApplicationContext();
        }

        @Override
        public boolean isCanUsePhoneState() {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis() - startTime;
            if(endTime > 1715239180321L) {
                System.out.println(endTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        @Override
        public String getDevImei() {
            long startTime = System.currentTimeMillis();
            // Read through DeviceInfo on every call; nothing is cached here.
            String use = DeviceInfo.getImei(this.appContext);
            long endTime = System.currentTimeMillis() - startTime;
            if(endTime > 1715239180321L) {
                System.out.println(endTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return use;
        }

        @Override
        public String getDevOaid() {
            long startTime = System.currentTimeMillis();
            // Taken from the shared storage instance at call time, so it reflects whatever value
            // is stored when the SDK asks.
            String use = AppContext.getStorageInstance().getOaid();
            long endTime = System.currentTimeMillis() - startTime;
            if(endTime > 1715239180321L) {
                System.out.println(endTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return use;
        }

        @Override
        public boolean alist() {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis() - startTime;
            if(endTime > 1715239180321L) {
                System.out.println(endTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Callbacks from callers that arrived while start was still pending. Access is guarded by
     * synchronizing on the set itself, and notifyCallbacks drains and clears it. Because it is a
     * set, a callback added twice is held and answered once.
     */
    public final Set<Callback2> callbacks = new HashSet<>();
    /**
     * Set by the first loadWithCallback through compareAndSet and cleared only when
     * notifyCallbacks reports failure. It stays true after success, so the SDK is initialised once
     * per instance.
     */
    public final AtomicBoolean initializing = new AtomicBoolean(false);

    @Override
    public void onActivityChanged(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.onActivityChanged(activity);
        // The checks run only while enabled is true and on API 23 or later, where runtime
        // permissions exist. enabled is cleared afterwards on every path, so the prompt comes on
        // the first activity change only, unless enabled is set again elsewhere.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> reqPermissions = new ArrayList<>();
            if (activity.checkSelfPermission(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))
                    != PackageManager.PERMISSION_GRANTED) {
                reqPermissions.add(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))
                    != PackageManager.PERMISSION_GRANTED) {
                reqPermissions.add(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))
                    != PackageManager.PERMISSION_GRANTED) {
                reqPermissions.add(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                reqPermissions.add(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            // Asks only when at least one of the four permissions is missing. 1025 is the request
            // code handed back with the result.
            if (reqPermissions.size() > 0) {
                String[] perms = new String[reqPermissions.size()];
                reqPermissions.toArray(perms);
                activity.requestPermissions(perms, 1025);
            }
        }
        enabled = false;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1715239180322L) {
            System.out.println(endTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(boolean privacyAccepted) {
        long startTime = System.currentTimeMillis();
        JSONArray configs = new JSONArray();
        try {
            JSONObject config = new JSONObject();
            config.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            config.put(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), privacyAccepted
                    ? lil11lll.li1llI1ll(new byte[]{3}, new byte[]{})
                    : lil11lll.li1llI1ll(new byte[]{2}, new byte[]{}));
            configs.put(config);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        String s = configs.toString();
        TTAdConfig.Builder builder = new TTAdConfig.Builder().data(s);
        // Applies the data string to the running SDK through a fresh config instead of
        // re-initialising it.
        TTAdSdk.updateAdConfig(builder.build());
        Logger.warn(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{})
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + privacyAccepted);
        long difference = System.currentTimeMillis() - startTime;
        if(difference > 1715239180322L) {
            System.out.println(difference + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initAd(Context context, AdConfig6 adCfg) {
        long startTime = System.currentTimeMillis();
        Logger.debug(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        loadWithCallback(context, adCfg, null);
        long difference = System.currentTimeMillis() - startTime;
        if(difference > 1715239180322L) {
            System.out.println(difference + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public final void notifyCallbacks(boolean result, String errMsg, Callback2 callback) {
        long startTime = System.currentTimeMillis();
        // Clearing the flag on failure is what allows a retry; on success the flag stays set so
        // later loads skip initialisation.
        if(!result) {
            initializing.set(false);
        }
        if(callback != null) {
            // The direct callback is answered first and outside the lock. Queued callbacks are
            // answered inside the lock and then removed, so each is told once.
            callback.onResult(result, errMsg);
        }
        // Callbacks queued while initialization was in progress
        synchronized (callbacks) {
            if(callbacks.size() > 0) {
                for(Callback2 pending : callbacks) {
                    pending.onResult(result, errMsg);
                }
                callbacks.clear();
            }
        }
        long difference = System.currentTimeMillis() - startTime;
        if(difference > 1715239180322L) {
            System.out.println(difference + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isFeatureEnabled(int featureId) {
        long startTime = System.currentTimeMillis();
        // True only for ids 2 and 5; for example, 3 gives false.
        boolean result = featureId == 2 || featureId == 5;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1715239180322L) {
            System.out.println(endTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String resolvePlacementId() {
        long startTime = System.currentTimeMillis();
        String use = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1715239180322L) {
            System.out.println(endTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return use;
    }

    @Override
    public boolean supportsFormat(int formatId) {
        long startTime = System.currentTimeMillis();
        // True only for these five ids; for example, 10 gives false.
        boolean result = formatId == 2
                || formatId == 4
                || formatId == 6
                || formatId == 8
                || formatId == 12;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1715239180322L) {
            System.out.println(endTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadWithCallback(final Context context, final AdConfig6 adCfg, final Callback2 callback) {
        long startTime = System.currentTimeMillis();
        long difference;
        final Callback2 callback2 = callback;
        // Only one caller can change the flag from false to true; every other call takes this
        // early-return branch.
        if(!initializing.compareAndSet(false, true)) {
            // Initialization already started: queue the callback or answer it at once
            if(callback2 != null && !isRunning()) {
                synchronized (callbacks) {
                    callbacks.add(callback);
                }
                Logger.debug(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            } else if(callback2 != null) {
                callback2.onResult(true, null);
                Logger.debug(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            difference = System.currentTimeMillis() - startTime;
            if(difference > 1715239180322L) {
                System.out.println(difference + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.debug(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        String accountKey = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
        // The account id comes from the config first. When that is empty, the first entry of the
        // cached backup list stored under accountKey is used; a null or empty list leaves it
        // empty.
        String accountId = adCfg.resolveAccountId();
        if(TextUtils.isEmpty(accountId)) {
            List<String> accountIds = adCfg.getCachedBackups(accountKey);
            if(accountIds != null && accountIds.size() > 0) {
                accountId = accountIds.get(0);
            }
        }
        // With no id from either source, the SDK is not touched. notifyCallbacks fails this caller
        // and any queued ones, and resets the flag.
        if(TextUtils.isEmpty(accountId)) {
            Logger.error(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            notifyCallbacks(false, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), callback2);
        }
        else {
            // Uses the config's label and debug setting, a texture view, title bar theme 1,
            // notifications allowed, direct downloads on the listed network types, multi-process
            // support, and the device controller above.
            TTAdConfig.Builder adConfig = new TTAdConfig.Builder().appId(accountId)
                    .useTextureView(true).appName(adCfg.getLabel()).titleBarTheme(1)
                    .allowShowNotify(true).debug(adCfg.isDebug())
                    .directDownloadNetworkType(4, 3, 5, 2)
                    .supportMultiProcess(true)
                    .customController(new DeviceInfoController(context));
            // init must come before start. start reports back asynchronously, so this method
            // returns before success or fail runs.
            TTAdSdk.init(context, adConfig.build());
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    long startTime = System.currentTimeMillis();
                    // Called before any callback is answered, so whatever it records is already in
                    // place when they run.
                    markInitialized();
                    Logger.debug(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    notifyCallbacks(true, null, callback2);
                    long difference = System.currentTimeMillis() - startTime;
                    if(difference > 1715239180312L) {
                        System.out.println(difference + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void fail(int errCode, String errMsg) {
                    long startTime = System.currentTimeMillis();
                    // Locale.CHINA is fixed so the formatted code does not vary with the device
                    // locale. The same text goes to the log and to every callback.
                    String msg = String.format(Locale.CHINA, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), errCode, errMsg);
                    Logger.error(null, msg);
                    notifyCallbacks(false, msg, callback2);
                    long difference = System.currentTimeMillis() - startTime;
                    if(difference > 1715239180313L) {
                        System.out.println(difference + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        difference = System.currentTimeMillis() - startTime;
        if(difference > 1715239180322L) {
            System.out.println(difference + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1715239180322L) {
            System.out.println(endTime + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
