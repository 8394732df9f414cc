/*
 * Decides which configured package entry to hand to waiting callers and which cache entries are
 * installed, on a single holder instance. load queues each callback, then parses a token kept in
 * MmkvStore or posts a request whose reply goes to onConfigLoaded. Both paths reach applyConfig,
 * which picks the first installed entry of urls, rebuilds preloadUrls from cacheUrls, and either
 * notifies at once or posts a tagged request ending in finishWith. finishWith marks the manager
 * ready, drains the callback queue, then posts installed preloadUrls entries in the background.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class ContentManager {
    public static final String CONTENT_MANAGER_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set by load only when ads are not ready; once set, later load calls made before readiness
     * just queue their callback.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * Once true, load answers at once with selectedUrl instead of queueing.
     */
    private final AtomicBoolean isReady = new AtomicBoolean(false);
    /**
     * Callbacks waiting for the first result; drained and cleared by notifyCallbacks.
     */
    private final List<LoadCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Written by applyConfig and read by the request, finish and load paths; null means no
     * configured entry is installed.
     */
    private String selectedUrl = null;
    /**
     * Installed entries from the config's cacheUrls, rebuilt on each applyConfig.
     */
    private final Set<String> preloadUrls = new CopyOnWriteArraySet<>();

    /**
     * Turns a stored or received token into a ConfigResponse; load and onConfigLoaded treat a null
     * result as no usable config.
     */
    private ConfigResponse loadConfig(String token) {
        // The start and end timestamps print the elapsed milliseconds only above a fixed
        // threshold; the same block recurs in the methods below and does not change any result.
        long timedCodeStart = System.currentTimeMillis();


        ConfigResponse config = JsonModelParser.parseListConfig(token);


        long timedCodeEnd = System.currentTimeMillis();
        if (timedCodeEnd - timedCodeStart > 1715239180080L) {
            System.out.println(timedCodeEnd - timedCodeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Private so that the holder's instance is the only one.
     */
    private ContentManager() {
    }

    /**
     * Receives the selected url, or null when nothing is selected or no usable config exists.
     */
    public interface LoadCallback {
        void onResult(String url);
    }

    public static ContentManager getInstance() {
        long timedCodeStart = System.currentTimeMillis();

        ContentManager instance = InstanceHolder.get();

        long timedCodeEnd = System.currentTimeMillis();
        if (timedCodeEnd - timedCodeStart > 1715239180080L) {
            System.out.println(timedCodeEnd - timedCodeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Returns the live set itself, so callers see later clears and additions.
     */
    public Set<String> getPreloadUrls() {
        long start = System.currentTimeMillis();
        Set<String> urls = preloadUrls;
        long end = System.currentTimeMillis();
        if (end - start > 1715239180080L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urls;
    }

    public String getSelectedUrl() {
        long start = System.currentTimeMillis();
        String url = selectedUrl;
        long end = System.currentTimeMillis();
        if (end - start > 1715239180080L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * The instance is built when this holder class is first initialised, the usual lazy holder
     * pattern.
     */
    public static final class InstanceHolder {
        private static final ContentManager INSTANCE = new ContentManager();

        private InstanceHolder() {
        }

        public static ContentManager get() {
            long start = System.currentTimeMillis();
            ContentManager instance = INSTANCE;
            long end = System.currentTimeMillis();
            if (end - start > 1715239180080L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * A failed config request still ends the wait: the manager is marked ready and queued
     * callbacks get null.
     */
    private void onError(VolleyError error) {
        long timedCodeStart = System.currentTimeMillis();


        isReady.set(true);
        notifyCallbacks(null);
        MmkvStore.setString(StringDecoder.decode(new byte[]{}, new byte[]{}));


        long timedCodeEnd = System.currentTimeMillis();
        if (timedCodeEnd - timedCodeStart > 1715239180080L) {
            System.out.println(timedCodeEnd - timedCodeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The response body is not read; the url chosen in applyConfig is delivered just as
     * onRequestError does.
     */
    private void onRequestSuccess(Context context, ConfigResponse config, ApiRequest request, JSONObject response) {
        long timedCodeStart = System.currentTimeMillis();


        Logger.info(CONTENT_MANAGER_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedUrl);
        finishWith(selectedUrl, context, config, request);


        long timedCodeEnd = System.currentTimeMillis();
        if (timedCodeEnd - timedCodeStart > 1715239180080L) {
            System.out.println(timedCodeEnd - timedCodeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyCallbacks(String url) {
        long timedCodeStart = System.currentTimeMillis();



        // The copy-on-write list iterates over a snapshot, and the clear below empties the queue,
        // so a callback queued before the loop runs once per call.
        for (LoadCallback cb : callbacks) {
            cb.onResult(url);
        }
        callbacks.clear();
        Logger.info(CONTENT_MANAGER_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);


        long timedCodeEnd = System.currentTimeMillis();
        if (timedCodeEnd - timedCodeStart > 1715239180080L) {
            System.out.println(timedCodeEnd - timedCodeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when preloadUrls is null or empty, otherwise a list of only the installed
     * entries, which may be empty.
     */
    private List<String> filterValidUrls(ConfigResponse config) {
        long timedCodeStart = System.currentTimeMillis();


        List<String> validUrls = null;
        if (config.preloadUrls != null && config.preloadUrls.size() > 0) {
            validUrls = new ArrayList<>();
            for (String pkg : config.preloadUrls) {
                if (PackageChecker.isPackageInstalled(AppContext.getApplication(), pkg)) {
                    validUrls.add(pkg);
                }
            }
        }


        long timedCodeEnd = System.currentTimeMillis();
        if (timedCodeEnd - timedCodeStart > 1715239180080L) {
            System.out.println(timedCodeEnd - timedCodeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return validUrls;
    }

    /**
     * Posts selectedUrl with the given list; the background path passes null listeners, so its
     * reply is not handled.
     */
    private void requestData(Context context, List<String> urls, ApiRequest request, String label,
                             Response.Listener<JSONObject> onSuccess,
                             Response.ErrorListener onFailure) {
        long timedCodeStart = System.currentTimeMillis();

        // The cached-config path passes null, so a fresh ApiRequest is built from the context.
        ApiRequest activeRequest = request != null ? request : new ApiRequest(context);
        activeRequest.postTagged(selectedUrl, urls, onSuccess, onFailure);

        if (AppContext.isDebugBuild()) {
            Logger.info(CONTENT_MANAGER_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + label
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(urls));
        }


        long timedCodeEnd = System.currentTimeMillis();
        if (timedCodeEnd - timedCodeStart > 1715239180080L) {
            System.out.println(timedCodeEnd - timedCodeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestValidUrls(ConfigResponse config, Context context, ApiRequest request) {
        long timedCodeStart = System.currentTimeMillis();


        List<String> validUrls = filterValidUrls(config);
        if (AppContext.isDebugBuild()) {
            Logger.info(CONTENT_MANAGER_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(validUrls));
        }
        // Nothing is posted when filterValidUrls returned null or no entry is installed.
        if (validUrls != null && validUrls.size() > 0) {
            requestData(context, validUrls, request, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
        }


        long timedCodeEnd = System.currentTimeMillis();
        if (timedCodeEnd - timedCodeStart > 1715239180080L) {
            System.out.println(timedCodeEnd - timedCodeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves the preload request off the calling thread so finishWith returns right after
     * notifying.
     */
    private void runAsync(Context context, ConfigResponse config, ApiRequest request) {
        long timedCodeStart = System.currentTimeMillis();


        ThreadHelper.execute(() -> requestValidUrls(config, context, request));


        long timedCodeEnd = System.currentTimeMillis();
        if (timedCodeEnd - timedCodeStart > 1715239180080L) {
            System.out.println(timedCodeEnd - timedCodeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resets selectedUrl before the scan so an earlier choice never survives a config with no
     * installed entry.
     */
    private void applyConfig(Context context, ConfigResponse config, ApiRequest request) {
        long timedCodeStart = System.currentTimeMillis();


        Logger.info(CONTENT_MANAGER_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        selectedUrl = null;
        // Pick the first entry whose package is installed
        if (config.urls != null && config.urls.size() > 0) {
            for (String pkg : config.urls) {
                if (PackageChecker.isPackageInstalled(AppContext.getApplication(), pkg)) {
                    selectedUrl = pkg;
                    break;
                }
            }
        }
        Logger.info(CONTENT_MANAGER_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedUrl);
        // Rebuilt before any callback runs, so callers reading getPreloadUrls see this config's
        // entries.
        updatePreloadUrls(config);
        // In this branch callbacks are notified but isReady is not set, so a later load runs the
        // lookup again.
        if (AppContext.isAdsReady()) {
            notifyCallbacks(selectedUrl);
        } else if (TextUtils.isEmpty(selectedUrl)) {
            finishWith(null, context, config, request);
        } else {
            // Success and error both lead to finishWith with selectedUrl, so callers get the same
            // value either way.
            requestData(context, null, request, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    j -> onRequestSuccess(context, config, request, j),
                    e -> onRequestError(context, config, request, e));
        }


        long timedCodeEnd = System.currentTimeMillis();
        if (timedCodeEnd - timedCodeStart > 1715239180080L) {
            System.out.println(timedCodeEnd - timedCodeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reply handler for the request started by load when no stored token parses.
     */
    private void onConfigLoaded(Context context, ApiRequest request, String token) {
        long timedCodeStart = System.currentTimeMillis();

        ConfigResponse config = loadConfig(token);
        // A config with all three lists null counts as unusable, like a parse failure.
        if (config == null || (config.urls == null && config.preloadUrls == null && config.cacheUrls == null)) {
            isReady.set(true);
            notifyCallbacks(null);
            MmkvStore.setString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            applyConfig(context, config, request);
            // Stored only after applyConfig, so the next process start can take the cached path in
            // load.
            MmkvStore.setString(token);
        }


        long timedCodeEnd = System.currentTimeMillis();
        if (timedCodeEnd - timedCodeStart > 1715239180080L) {
            System.out.println(timedCodeEnd - timedCodeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onRequestError(Context context, ConfigResponse config, ApiRequest request, VolleyError error) {
        long timedCodeStart = System.currentTimeMillis();

        Logger.info(CONTENT_MANAGER_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedUrl);
        finishWith(selectedUrl, context, config, request);
        long timedCodeEnd = System.currentTimeMillis();
        if (timedCodeEnd - timedCodeStart > 1715239180080L) {
            System.out.println(timedCodeEnd - timedCodeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Order matters: isReady is set before notifying, so a callback that calls load again is
     * answered at once instead of being queued.
     */
    private void finishWith(String url, Context context, ConfigResponse config, ApiRequest request) {
        long timedCodeStart = System.currentTimeMillis();
        isReady.set(true);
        notifyCallbacks(url);
        runAsync(context, config, request);
        long timedCodeEnd = System.currentTimeMillis();
        if (timedCodeEnd - timedCodeStart > 1715239180080L) {
            System.out.println(timedCodeEnd - timedCodeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updatePreloadUrls(ConfigResponse config) {
        long timedCodeStart = System.currentTimeMillis();

        // Cleared first so entries uninstalled since the last config are dropped; cacheUrls [x, y]
        // with only y installed leaves {y}.
        preloadUrls.clear();
        if (config.cacheUrls != null && config.cacheUrls.size() > 0) {
            for (String pkg : config.cacheUrls) {
                if (PackageChecker.isPackageInstalled(AppContext.getApplication(), pkg)) {
                    preloadUrls.add(pkg);
                }
            }
        }
        if (AppContext.isDebugBuild()) {
            Logger.info(CONTENT_MANAGER_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(preloadUrls));
        }

        long timedCodeEnd = System.currentTimeMillis();
        if (timedCodeEnd - timedCodeStart > 1715239180080L) {
            System.out.println(timedCodeEnd - timedCodeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * First caller starts the lookup; later callers before readiness only join the queue.
     */
    public void load(Context context, LoadCallback callback) {
        long timedCodeStart = System.currentTimeMillis();
        Logger.info(CONTENT_MANAGER_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (isReady.get()) {
            Logger.info(CONTENT_MANAGER_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedUrl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Answered on the calling thread with the stored value; the callback is not queued.
            callback.onResult(selectedUrl);
            long timedCodeEnd = System.currentTimeMillis();
            if (timedCodeEnd - timedCodeStart > 1715239180080L) {
                System.out.println(timedCodeEnd - timedCodeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // Queued before any loading starts so the notify at the end of this path reaches this
            // caller too.
            callbacks.add(callback);
            // A load is already under way; its notify will reach this callback.
            if (isLoading.get()) {
                long timedCodeEnd = System.currentTimeMillis();
                if (timedCodeEnd - timedCodeStart > 1715239180080L) {
                    System.out.println(timedCodeEnd - timedCodeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
             if (!AppContext.isAdsReady()) {
                isLoading.set(true);
            }
            // Tries the stored token first, so no request is made when it still parses.
            ConfigResponse cachedConfig = loadConfig(MmkvStore.getToken());
            if (cachedConfig != null) {
                if (AppContext.isDebugBuild()) {
                    Logger.info(CONTENT_MANAGER_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + MmkvStore.getToken());
                }
                // An unusable cached config ends the wait with null, but unlike onConfigLoaded it
                // writes nothing to MmkvStore.
                if (cachedConfig.urls == null && cachedConfig.preloadUrls == null && cachedConfig.cacheUrls == null) {
                    isReady.set(true);
                    notifyCallbacks(null);
                } else {
                    // A null request makes requestData build its own ApiRequest.
                    applyConfig(context, cachedConfig, null);
                }
            } else {
                Logger.info(CONTENT_MANAGER_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The same request object is passed on so the tagged and preload posts can reuse
                // it.
                ApiRequest request = new ApiRequest(context);
                request.postRaw(token -> onConfigLoaded(context, request, token), error -> onError(error));
            }

            long timedCodeEnd = System.currentTimeMillis();
            if (timedCodeEnd - timedCodeStart > 1715239180080L) {
                System.out.println(timedCodeEnd - timedCodeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
