/*
 * Obtains the device OAID, keeps it in memory and in a preference store, and reports the outcome
 * of the first lookup as a stats event. requestOaid is the entry point: a cached value goes
 * straight to the caller's callback, a stored retry flag posts SessionManager request 4, and
 * otherwise a single fetch starts, guarded by the static requestStartTime. fetchOaid chooses
 * MiitHelper or OaidFetcher from the settings, and their callbacks feed reportResult and
 * saveAndNotify. The reported and shouldRetry flags are read from the store at construction and
 * written back when set, so they carry across process restarts.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidManager {

    // 静态成员变量
    public static long requestStartTime;

    // 报告状态标记
    private boolean reported;
    // 重试标记
    private boolean shouldRetry;
    // 对象实例
    private static volatile OaidManager instance;
    // 本地存储工具
    private PrefsStore store;
    // 内存缓存的OAID
    private String cachedOaid;
    // 平台初始化标记
    private boolean initStarted = false;

    // 静态初始化块
    static {
        // -1 means no foreground fetch is in flight; requestOaid starts one only while it holds
        // -1, and reportResult puts it back to -1.
        requestStartTime = -1L;
    }

    public OaidManager(Context context) {
        // The constructor restores the cached OAID and both flags from the store, so a value or
        // outcome saved by an earlier run is seen before any fetch.
        store = new PrefsStore(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        cachedOaid = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reported = store.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        shouldRetry = store.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Double-checked locking with a volatile field, so other threads see a fully built instance;
     * only the context of the first call is used to build it.
     */
    public static OaidManager getInstance(Context context) {
        long start = System.currentTimeMillis();

        if (instance == null) {
            synchronized (OaidManager.class) {
                if (instance == null) {
                    instance = new OaidManager(context);
                }
            }
        }
        
        long spendTime = System.currentTimeMillis() - start;
        if (spendTime > 1715239180067L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Starts at most one background fetch per instance in initOnly mode, whose result only
     * refreshes the cache and store and is never reported or passed to a callback.
     */
    private void initialize(Context context) {
        long start = System.currentTimeMillis();

        if (!initStarted) {
            initStarted = true;
            fetchOaid(context, true, null);

            long spendTime = System.currentTimeMillis() - start;
            if (spendTime > 1715239180067L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long spendTime1 = System.currentTimeMillis() - start;
        if (spendTime1 > 1715239180067L) {
            System.out.println(spendTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;

    }

    public void requestOaid(Context context, Runnable callback) {
        long start = System.currentTimeMillis();
        // Cached path: the callback runs at once with the stored value, then initialize refreshes
        // the value in the background so cachedOaid and the store can pick up a newer id.
        if (!TextUtils.isEmpty(cachedOaid)) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedOaid);
            saveAndNotify(cachedOaid, callback);

            initialize(context);


            long spendTime = System.currentTimeMillis() - start;
            if (spendTime > 1715239180067L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reached when an earlier report saw error 500 with the network connected; no fetch starts
        // here, request 4 is posted as on failure, the callback is not run, and initialize still
        // tries a background refresh.
        if (shouldRetry) {

            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            SessionManager.getInstance().postRequest(4);
            initialize(context);

            long spendTime1 = System.currentTimeMillis() - start;
            if (spendTime1 > 1715239180067L) {
                System.out.println(spendTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A foreground fetch is already running, so this call returns without keeping its
        // callback; only the callback of the call that started the fetch is run.
        if (requestStartTime != -1L) {

            long spendTime2 = System.currentTimeMillis() - start;
            if (spendTime2 > 1715239180067L) {
                System.out.println(spendTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // elapsedRealtime is monotonic, so the duration reportResult derives from it is not skewed
        // by wall-clock changes.
        requestStartTime = SystemClock.elapsedRealtime();
        fetchOaid(context, false, callback);

        long spendTime3 = System.currentTimeMillis() - start;
        if (spendTime3 > 1715239180067L) {
            System.out.println(spendTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * With initOnly true results only update storage; with initOnly false they are reported,
     * passed to onSuccess and followed by a SessionManager request.
     */
    private void fetchOaid(final Context context, final boolean initOnly, final Runnable onSuccess) {
        long start = System.currentTimeMillis();
        AdConfig6 config = AppContext.getSettings();
        // 无可用配置时通过 MiitHelper 获取，否则使用 OaidFetcher
        if (isExcluded() || (config == null || TextUtils.isEmpty(config.getTitleText()))) {
            // Build.MANUFACTURER can be null, so a decoded default takes its place; otherwise it
            // is trimmed before the case-insensitive comparison below.
            String mf = Build.MANUFACTURER;
            if (mf == null) {
                mf = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                mf = mf.trim();
            }
            // For these two manufacturers no lookup is attempted; a foreground request is closed
            // as failure code 1008611 with request 4, while an initOnly request simply ends.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(mf) ||
                    StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(mf)) {
                if (!initOnly) {
                    reportResult(context, 1008611, "");
                    SessionManager.getInstance().postRequest(4);
                }

                long spendTime = System.currentTimeMillis() - start;
                if (spendTime > 1715239180067L) {
                    System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Used when isExcluded is true or the settings hold no title text; the callbacks below
            // share their logic with the OaidFetcher branch.
            MiitHelper fetcher = new MiitHelper(new MiitHelper.Callback() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    long start = System.currentTimeMillis();
                    // Background refresh: the new id is published and cached, but nothing is
                    // reported, no callback runs and no SessionManager request is posted.
                    if (initOnly) {
                        AppContext.putInStorage(oaid);
                        cachedOaid = oaid;
                        store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        // Foreground result: reporting first also resets requestStartTime, then
                        // saveAndNotify publishes the id and runs the caller's callback.
                        reportResult(context, 200, oaid);
                        saveAndNotify(oaid, onSuccess);
                    }

                    long spendTime = System.currentTimeMillis() - start;
                    if (spendTime > 1715239180066L) {
                        System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(int errorCode) {
                    long start = System.currentTimeMillis();
                    // Errors in initOnly mode are dropped silently; in foreground mode the code is
                    // reported and request 4 signals failure.
                    if (!initOnly) {
                        reportResult(context, errorCode, "");
                        SessionManager.getInstance().postRequest(4);
                    }


                    long spendTime = System.currentTimeMillis() - start;
                    if (spendTime > 1715239180066L) {
                        System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            fetcher.getOaid(context);
        } else {
            // Reached only when config is non-null with non-empty title text, which is then handed
            // to fetcher.init.
            OaidFetcher fetcher = new OaidFetcher(new OaidFetcher.ResultCallback() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    long start = System.currentTimeMillis();

                    if (initOnly) {
                        AppContext.putInStorage(oaid);
                        cachedOaid = oaid;
                        store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        reportResult(context, 200, oaid);
                        saveAndNotify(oaid, onSuccess);
                    }
                    long spendTime = System.currentTimeMillis() - start;
                    if (spendTime > 1715239180066L) {
                        System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(int errorCode) {
                    long start = System.currentTimeMillis();
                    if (!initOnly) {
                        reportResult(context, errorCode, "");
                        SessionManager.getInstance().postRequest(4);
                    }

                    long spendTime = System.currentTimeMillis() - start;
                    if (spendTime > 1715239180066L) {
                        System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            fetcher.init(context, config.getTitleText());
        }

        long spendTime1 = System.currentTimeMillis() - start;
        if (spendTime1 > 1715239180067L) {
            System.out.println(spendTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Duration is the time since requestOaid stamped requestStartTime; for example a start at
     * 10000 ms and a result at 10350 ms log and report 350.
     */
    private void reportResult(Context context, int errorCode, String oaid) {
        long start = System.currentTimeMillis();

        long duration = SystemClock.elapsedRealtime() - requestStartTime;
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + duration +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
        // Reset happens before the reported check, so every result, reported or not, frees
        // requestOaid to start a new fetch.
        requestStartTime = -1L;

        // Only the first result ever becomes a stats event; later results are only logged.
        if (reported) {
            long spendTime = System.currentTimeMillis() - start;
            if (spendTime > 1715239180067L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject params = new JSONObject();
        try {

            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);


            // The success flag is errorCode == 200; failures get a description while success
            // carries the OAID itself.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode == 200);
            if (errorCode != 200) {
                String desc = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Codes 1008611, 1008612, 1008613, 1008615 and 500 each pick their own
                // description; any other code keeps the default decoded above.
                switch (errorCode) {
                    case 1008611:
                        desc = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008612:
                        desc = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008613:
                        desc = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008615:
                        desc = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 500:
                        desc = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        break;
                }
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), desc);
            } else {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StatsCollector.getInstance().reportEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), params);


        // The reported flag is persisted so the event is not sent again after a restart.
        store.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        reported = true;

        // Only a 500 while the network is connected sets the retry flag; once stored, later
        // requestOaid calls without a cached id take the retry path instead of fetching.
        if (errorCode == 500 && DeviceInfo.isNetworkConnected(context)) {
            shouldRetry = true;
            store.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }


        long spendTime1 = System.currentTimeMillis() - start;
        if (spendTime1 > 1715239180067L) {
            System.out.println(spendTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The id is published to AppContext before the callback runs so the callback can read it; if
     * the callback throws, the store write and request 3 are skipped.
     */
    private void saveAndNotify(String oaid, Runnable callback) {
        long start = System.currentTimeMillis();

        AppContext.putInStorage(oaid);
        if (callback != null) {
            callback.run();
        }
        store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
        // Request 3 marks a delivered OAID, in contrast to request 4 posted on every failure path.
        SessionManager.getInstance().postRequest(3);

        long spendTime1 = System.currentTimeMillis() - start;
        if (spendTime1 > 1715239180067L) {
            System.out.println(spendTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns false, so the fetcher choice in fetchOaid depends only on the settings.
     */
    private boolean isExcluded() {
        long start = System.currentTimeMillis();

        long spendTime1 = System.currentTimeMillis() - start;
        if (spendTime1 > 1715239180067L) {
            System.out.println(spendTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
