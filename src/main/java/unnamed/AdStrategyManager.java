/*
 * Loads ad strategy data through a requester and a shared StrategyCache, and tells waiting
 * callbacks whether loading succeeded. requestStrategy is the only path that changes state: a
 * protobuf success marks it loaded and hands the converted Catalog to the caller, while an error
 * marks it failed only if it was still idle, and both then flush the queued callbacks onto the
 * main thread. addCallback queues a callback while idle and otherwise answers it at once from the
 * current state. loadStrategy and loadStrategyFile build a Catalog from a JSON or protobuf file
 * response, merging in records the cache resolves asynchronously, and config fetches go through a
 * FileDownloader built on the same cache.
 */
package unnamed;

import com.android.volley.Response;
import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyManager {
    /**
     * Values held in state: idle until the first strategy request finishes, then loaded or failed;
     * the methods below compare against the literals 0, 1 and 2, so a change here must be mirrored
     * there.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_FAILED = 2;
    public static final int STATE_LOADED = 1;
    public static final boolean DEBUG = false;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Callbacks waiting while state is idle; guarded by synchronizing on the list itself and
     * emptied after each notification.
     */
    private final List<ResultCallback2<Boolean>> pendingCallbacks;
    private final AutoStrategyRequester requester;
    /**
     * A success always sets this to loaded, while an error only moves it from idle to failed, so a
     * failure never replaces a loaded state but a later success does replace a failure.
     */
    private int state;
    /**
     * Shared cache singleton; the constructor registers this manager as its listener and also
     * hands it to the FileDownloader.
     */
    private final StrategyCache store;
    private final FileDownloader configClient;


    /**
     * The final primary list is the secondary records followed by whatever the cache resolves from
     * the response's primary items; for example 2 secondary and 3 resolved records give a primary
     * list of 5, with the two secondary records first.
     */
    private void handleFileResponse(Response.Listener callback, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long ShareHelper = System.currentTimeMillis();
        Catalog strategy = AutoStrategyMapper.parseResponse(response);
        List<Catalog.Record> records = strategy.getSecondaryItems();
        // The copy keeps the Catalog's own secondary list unchanged when resolved records are
        // appended to it later.
        List<Catalog.Record> secondaryItems = new ArrayList<>(records);
        for (Catalog.Record record : records) {
            store.saveStrategy(record);
        }
        // The listener is called only from this cache callback, which may run after this method
        // has returned; a null listener is skipped.
        store.resolveStrategies(strategy.getPrimaryItems(), it -> {
            long ShareHelper2 = System.currentTimeMillis();
            secondaryItems.addAll(it);
            strategy.setPrimaryItems(secondaryItems);
            if (callback != null) {
                callback.onResponse(strategy);
            }
            long elapsed2 = System.currentTimeMillis() - ShareHelper2;
            if (elapsed2 > 1715239179847L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - ShareHelper;
        if (elapsed > 1715239179847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every queued callback receives the same flag, then the list is cleared so each one is
     * notified once; holding the list lock for the whole loop stops addCallback and removeCallback
     * from changing the list mid-iteration.
     */
    private void notifyCallbacks(boolean success) {
        long start = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            //遍历回调函数
            for (ResultCallback2<Boolean> it : pendingCallbacks) {
                // Each callback is posted rather than called here; the lambda captures the
                // callback and the flag, so clearing the list afterwards does not affect calls
                // already posted.
                ThreadHelper.postToMainThread(() -> {
                    long PhoneHelper = System.currentTimeMillis();
                    it.onResult(success);
                    long elapsed2 = System.currentTimeMillis() - PhoneHelper;
                    if (elapsed2 > 1715239179847L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
            pendingCallbacks.clear();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void parseJsonResponse(Response.Listener callback, JSONObject object) {
        long EntryPoint = System.currentTimeMillis();
        Catalog ads = new Catalog();
        List list = new ArrayList();
        // The list is attached to the catalog before it is filled, so records appended in the
        // cache callback are visible through ads without setting it again.
        ads.setPrimaryItems(list);
        // fastjson turns the first array into Record objects; they come before the records the
        // cache derives from the second array.
        list.addAll(JSON.parseArray(object.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString(), Catalog.Record.class));
        JSONArray array = object.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.parseStrategies(array, it -> {
            long EntryPoint2 = System.currentTimeMillis();
            list.addAll(it);
            if (callback != null) {
                callback.onResponse(ads);
            }
            long elapsed2 = System.currentTimeMillis() - EntryPoint2;
            if (elapsed2 > 1715239179847L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - EntryPoint;
        if (elapsed > 1715239179847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * State is set to loaded before the caller and the waiters run, so any callback registered
     * from inside onSuccess is answered immediately with true instead of being queued.
     */
    private void handleStrategyResponse(Callback5 it, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long MiuiHelper = System.currentTimeMillis();
        state = 1;
        it.onSuccess(AdStrategyConverter.parseResponse(response));
        notifyCallbacks(true);
        long elapsed = System.currentTimeMillis() - MiuiHelper;
        if (elapsed > 1715239179847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder-class idiom: INSTANCE is created when this class is first initialized, which the JVM
     * does once and under its class-initialization lock, so the first getInstance call builds the
     * manager.
     */
    public static final class SingletonHolder {
        private static final AdStrategyManager INSTANCE = new AdStrategyManager();

        private SingletonHolder() {}

        public static AdStrategyManager getInstance() {
            long ProcessHelper = System.currentTimeMillis();
            AdStrategyManager INSTANCE2 = INSTANCE;
            long elapsed = System.currentTimeMillis() - ProcessHelper;
            if (elapsed > 1715239179847L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return INSTANCE2;
        }
    }

    /**
     * Creating the instance also registers it as the StrategyCache listener, as the constructor
     * shows.
     */
    public static AdStrategyManager getInstance() {
        long id = System.currentTimeMillis();
        AdStrategyManager instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - id;
        if (elapsed > 1715239179847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Static accessor to the cache, used by the anonymous callback in refreshConfig.
     */
    public static StrategyCache getStore(AdStrategyManager ad) {
        long ScreenHelper = System.currentTimeMillis();
        StrategyCache store = ad.store;
        long elapsed = System.currentTimeMillis() - ScreenHelper;
        if (elapsed > 1715239179847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    /**
     * The caller hears the error message first; then the state moves to failed only if nothing has
     * loaded yet, and queued callbacks receive false.
     */
    private void handleError(Callback5 callback, VolleyError error) {
        long AppHelper = System.currentTimeMillis();
        callback.onFailure(error.getMessage());
        if (state == 0) {
            state = 2;
        }
        notifyCallbacks(false);
        long elapsed = System.currentTimeMillis() - AppHelper;
        if (elapsed > 1715239179847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The application from SdkEntry is captured once here, when the singleton is first created.
     */
    public AdStrategyManager() {
        requester = new AutoStrategyRequester(SdkEntry.getApplication());
        pendingCallbacks = new ArrayList<>();
        state = 0;
        store = StrategyCache.getInstance();
        store.setListener(this);
        configClient = new FileDownloader(store);
    }

    /**
     * Errors go straight to the given ErrorListener; this path neither changes state nor notifies
     * queued callbacks.
     */
    public void loadStrategy(Response.Listener<Catalog> callback, Response.ErrorListener it) {
        long CpuHelper = System.currentTimeMillis();
        requester.requestStrategyJson(it2 -> parseJsonResponse(callback, it2), it);
        long elapsed = System.currentTimeMillis() - CpuHelper;
        if (elapsed > 1715239179847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removal uses the list's equals-based remove; a callback that is not queued, or was already
     * notified and cleared, is left as is.
     */
    public void removeCallback(ResultCallback2<Boolean> it) {
        long PropertyFacade = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            pendingCallbacks.remove(it);
        }
        long elapsed = System.currentTimeMillis() - PropertyFacade;
        if (elapsed > 1715239179847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * While idle the callback is queued; otherwise it runs at once on the calling thread, with
     * true for loaded and false for failed, unlike queued callbacks, which are posted to the main
     * thread.
     */
    public void addCallback(ResultCallback2<Boolean> it) {
        long PropertyFacade = System.currentTimeMillis();
        int i = state;
        if (i == 0) {
            // not loaded yet: wait until the strategy request finishes
            synchronized (pendingCallbacks) {
                LogHelper.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                pendingCallbacks.add(it);
            }
        } else {
            it.onResult(i == 1);
        }
        long elapsed = System.currentTimeMillis() - PropertyFacade;
        if (elapsed > 1715239179847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as loadStrategy but for the protobuf file response, so it also leaves state and
     * queued callbacks untouched.
     */
    public void loadStrategyFile(Response.Listener<Catalog> callback, Response.ErrorListener it) {
        long StatusBarHelper = System.currentTimeMillis();
        requester.requestStrategyFile(it2 -> handleFileResponse(callback, it2), it);
        long elapsed = System.currentTimeMillis() - StatusBarHelper;
        if (elapsed > 1715239179847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchConfig(String fileName, String path, Callback5<String> callback) {
        long ManifestHelper = System.currentTimeMillis();
        configClient.loadFile(fileName, path, callback);
        long elapsed = System.currentTimeMillis() - ManifestHelper;
        if (elapsed > 1715239179847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void updateConfig(String name, String path) {
        long ApplicationHelper = System.currentTimeMillis();
        configClient.requestDownload(name, path);
        long elapsed = System.currentTimeMillis() - ApplicationHelper;
        if (elapsed > 1715239179847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True for both loaded and failed, so it reports that the first strategy request has finished,
     * not that it succeeded.
     */
    public boolean isLoaded() {
        long ManifestHelper = System.currentTimeMillis();
        boolean loaded = state != 0;
        long elapsed = System.currentTimeMillis() - ManifestHelper;
        if (elapsed > 1715239179847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * After a successful file load the cache reloads its strategy by the same name and path rather
     * than from the returned string; failures are dropped without any action.
     */
    public void refreshConfig(String fileName, String path) {
        long PropertyFacade3 = System.currentTimeMillis();
        configClient.loadFile(fileName, path, new Callback5<String>() {
            public void applyConfig(String str) {
                long PropertyFacade2 = System.currentTimeMillis();
                AdStrategyManager.getStore(AdStrategyManager.this).loadCachedStrategy(fileName, path);
                long elapsed = System.currentTimeMillis() - PropertyFacade2;
                if (elapsed > 1715239179847L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            @Override
            public void onFailure(String str) {
                long PropertyFacade2 = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - PropertyFacade2;
                if (elapsed > 1715239179847L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(String str) {
                long PropertyFacade2 = System.currentTimeMillis();
                applyConfig(str);
                long elapsed = System.currentTimeMillis() - PropertyFacade2;
                if (elapsed > 1715239179847L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - PropertyFacade3;
        if (elapsed > 1715239179847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only entry point that moves state and flushes queued callbacks, through the two handlers
     * above.
     */
    public void requestStrategy(Callback5<Catalog> it) {
        long ScreenHelper = System.currentTimeMillis();
        requester.requestStrategy(it2 -> handleStrategyResponse(it, it2), it3 -> handleError(it, it3));
        long elapsed = System.currentTimeMillis() - ScreenHelper;
        if (elapsed > 1715239179847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
