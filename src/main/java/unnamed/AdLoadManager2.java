/*
 * Manages the ad life cycle of one ad position. Callers pick a mode through a public trigger
 * (restart, refresh, enableCacheMode, setConfig, setAdSource and the like). Each trigger clears an
 * int bit field, sets its own bits and calls requestAd, which fails early, answers from a pooled
 * loader, or asks for the position config. The config answer arrives in ConfigLoadListener, which
 * records the request, builds the ad chain held in adMonitor, and schedules a flag reset after the
 * chain's total timeout. The chain's best loader, read through getActiveLoader, drives showing,
 * reporting and pooling, while per-slot counters and report data live in PageInfo entries of
 * positionCache.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One instance serves one position: the constructor fixes the position id, the final key fields
 * and the composite listener. After releaseResources sets loadingFlag, most entry points return
 * early.
 */
public class AdLoadManager2 {
    @Deprecated
    public static final String logTag3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_512 = 1 << 9;

    /**
     * Loader handed in through setCurrentLoader; requestAd and ConfigLoadListener.onSuccess wrap
     * it in a terminal chain when flag 8 is set.
     */
    private AdLoader adLoader;
    /**
     * Head of the ad chain. It is replaced by prepareAdChain, startLoadRequest and
     * prepareLoadRequest; null means no chain exists, and then getActiveLoader, showAd and
     * shouldFallback have nothing to work with.
     */
    private AdChainNode adMonitor;
    /**
     * Created once in the constructor for positionId2. requestAd resets it on each attempt that
     * gets past the early exits; the static getReporter exposes it to ConfigLoadListener and
     * AdEventHelper.
     */
    private final AdLoadController3 reporter;

    /**
     * Loader that loadAdInternal last started (or reused after a cancel); bindPendingAd attaches
     * the chain to it, and loadAd(String) prefers it over the chain's loader when it bids higher
     * for the same position.
     */
    private AdLoader cachedLoader = null;

    /**
     * Slot key to PageInfo. Entries are created lazily by getOrCreateSlot, and no method here
     * removes one; removePlace only clears the ready state. The concurrent map lets slots be read
     * and added from the background and main thread paths.
     */
    private final Map<String, PageInfo> positionCache = new ConcurrentHashMap<>();

    /**
     * Resolved position id: a mapped position when the constructor's content is a known product,
     * else the content itself; used as the key for config lookups and reports.
     */
    private final String positionId2;
    /**
     * Guard for a load in progress. requestAd takes it by compare-and-set on the full-load path;
     * cancelLoad and registerIfNeeded give it back, and notifyLoaderDone posts a result only while
     * it is held.
     */
    private final AtomicBoolean loadingFlag2;
    /**
     * Main-looper handler. ConfigLoadListener.onSuccess posts the delayed flag reset on it, and
     * cancelLoad and onSuccess remove every pending message on it first.
     */
    private final Handler mainHandler;

    /**
     * Set by cancelLoad and by the listener's onAdClosed. While true, loadAdInternal reuses the
     * current loader instead of selecting one, requestAd(Activity, int) fails at once, and
     * registerIfNeeded skips the queue failure.
     */
    private boolean cancelled;
    /**
     * Set to true by startLoadRequest, on this manager and on the manager that owns the loader;
     * isEnabled reads it.
     */
    private boolean enabled;
    /**
     * Slot key of the current request; requestAd sets it to EventReporter3.getDeviceId(), and
     * selection, logging and report code use it as the slot name.
     */
    private String adSlotName;
    private static final int DEFAULT_RETRY_COUNT = 8;
    /**
     * View state holder for the ad. A non-null argument to loadAd(Activity, int, ViewStateHolder)
     * replaces it, releaseResources clears it, and its JSON data and title feed the reports.
     */
    private ViewStateHolder adCallback;

    /**
     * Links the chain to cachedLoader and copies the chain node's sceneId in as the loader's
     * session id. The config argument is not read.
     */
    private void bindPendingAd(PositionConfigBean config) {
        long startMs = System.currentTimeMillis();
        if (cachedLoader != null && adMonitor != null) {
            cachedLoader.setChainNode(adMonitor);
            // Reads the chain node back from the loader, so the session id is copied only if the
            // loader actually kept the node.
            if (cachedLoader.getChainNode() != null) {
                cachedLoader.setSessionId(cachedLoader.getChainNode().sceneId);
            } else {
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Without both a cached loader and a chain, nothing is linked; only the two references
            // are logged.
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adMonitor);
        }
        long spent = System.currentTimeMillis() - startMs;
        if (spent > 1715239180043L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader with the higher eCPM, ties going to a; a null side loses, and two nulls
     * give null. Example: a 3.0 and b 3.0 give a; a 2.0 and b 5.0 give b; a null and b 1.0 give b.
     */
    private AdLoader pickBetterLoader(AdLoader a, AdLoader b) {
        long startMs = System.currentTimeMillis();
        // 选出更好的广告加载器
        if (b != null) {
            if (a != null) {
                if (a.getEcpm() >= b.getEcpm()) {
                    long spent = System.currentTimeMillis() - startMs;
                    if (spent > 1715239180043L) {
                        System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return a;
                }
                long spent = System.currentTimeMillis() - startMs;
                if (spent > 1715239180043L) {
                    System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return b;
            }
            long spent = System.currentTimeMillis() - startMs;
            if (spent > 1715239180043L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }
        long spent = System.currentTimeMillis() - startMs;
        if (spent > 1715239180043L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    /**
     * Static entry to prepareAdChain; ConfigLoadListener.onSuccess calls it and then checks
     * getCurrentNode to see whether a chain was built.
     */
    public static void putPositionConfig(AdLoadManager2 manager, String str, PositionConfigBean config) {
        long startMs = System.currentTimeMillis();
        manager.prepareAdChain(str, config);
        long spent = System.currentTimeMillis() - startMs;
        if (spent > 1715239180044L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes every pending post on mainHandler, including the delayed flag reset from onSuccess,
     * releases loadingFlag2 if held and marks the manager cancelled. The listener's onAdLoaded and
     * onAdFailed reach it through runPendingTask.
     */
    private void cancelLoad() {
        long startMs = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        loadingFlag2.compareAndSet(true, false);
        this.cancelled = true;
        long spent = System.currentTimeMillis() - startMs;
        if (spent > 1715239180043L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread through loadAd's post. It does nothing once the manager is released
     * or while there is no chain; otherwise it records a load start, reports the position and
     * placement, and passes the Activity and the slot type to the chain's show.
     */
    private void showAd(Activity act, int config) {
        long startMs = System.currentTimeMillis();
        if (!isLoading() && adMonitor != null) {
            reporter.recordLoadStart(this, positionId2, adMonitor.getPlacementId());
            EventReporter3.reportStringPair(positionId2, adMonitor.getPlacementId());
            adMonitor.show(act, config);
        }
        long spent = System.currentTimeMillis() - startMs;
        if (spent > 1715239180043L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor for the loader stored by setCurrentLoader, used by ConfigLoadListener's
     * flag-8 branch.
     */
    public static AdLoader getAdLoader(AdLoadManager2 manager) {
        long startMs = System.currentTimeMillis();
        AdLoader loader = manager.adLoader;
        long spent = System.currentTimeMillis() - startMs;
        if (spent > 1715239180044L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Chooses among up to three loaders: the first entry from AdQueryHelper.selectTopLoaders, and
     * loaders 0 and 1 created by the tracker for the positionId field. Higher eCPM wins, and a
     * created loader beats the queried one on a tie. getActiveLoader calls it as a fallback, and
     * loadAdInternal calls it directly.
     */
    private AdLoader selectLoader() {
        long startMs = System.currentTimeMillis();
        // 选出最佳广告加载器
        AdLoader topAdLoader = null;
        AdLoader[] loaders = AdQueryHelper.selectTopLoaders(positionId2, this, null, true, false);
        if (loaders != null && loaders.length > 0) {
            topAdLoader = loaders[0];
        }
        if (topAdLoader != null) {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            topAdLoader.getAdSource() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            topAdLoader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            topAdLoader.getAdType() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            topAdLoader.getPriority() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            topAdLoader.getEcpm() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            topAdLoader.getWeight() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            topAdLoader.getLoadState() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotName
            );
        }
        // getPositionId2 returns the positionId field, not positionId2; while that field is null,
        // only the queried loader can be returned.
        String sdkPlacementId2 = getPositionId2();
        AdLoader loaderB = null;
        AdLoader loaderA = null;
        if (sdkPlacementId2 != null) {
            loaderA = createLoader(sdkPlacementId2, adSlotName, 0);
            if (loaderA != null) {
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderA.getAdSource() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderA.getPositionId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderA.getAdType() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderA.getPriority() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderA.getEcpm() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderA.getWeight() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderA.getLoadState() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotName
                );
            }
            loaderB = createLoader(sdkPlacementId2, adSlotName, 1);
            if (loaderB != null) {
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderB.getAdSource() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderB.getPositionId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderB.getAdType() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderB.getPriority() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderB.getEcpm() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderB.getWeight() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderB.getLoadState() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotName
                );
            }
        }
        // Keeps the higher of the two created loaders, B on a tie or when A is null. Example: A
        // 3.0 and B 5.0 keep B; A 6.0 and B 5.0 switch to A.
        if (loaderB == null || (loaderA != null && loaderA.getEcpm() > loaderB.getEcpm())) {
            loaderB = loaderA;
        }
        // The created loader replaces the queried one unless the queried one is strictly higher.
        // Example: top 4.0 against B 5.0 gives B; top 5.0 against B 5.0 also gives B; top 6.0
        // stays.
        if (loaderB != null && (topAdLoader == null || !(topAdLoader.getEcpm() > loaderB.getEcpm()))) {
            topAdLoader = loaderB;
        }
        long spent = System.currentTimeMillis() - startMs;
        if (spent > 1715239180043L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return topAdLoader;
    }

    /**
     * Posts reportLoadResult to the main thread so the reporter sees the active loader there;
     * dispatchResult and notifyLoaderDone go through it.
     */
    private void runAsync(Tag tag) {
        long startMs = System.currentTimeMillis();
        ThreadHelper.postToMainThread(() -> reportLoadResult(tag));
        long spent = System.currentTimeMillis() - startMs;
        if (spent > 1715239180043L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private static final int CHUNK_SIZE = 64;

    private static final int BATCH_SIZE = 32;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_128 = 1 << 7;
    /**
     * Equal to positionId2 and final; prepareAdChain hands it to the chain builder as the position
     * key and ConfigLoadListener appends it to the debug log.
     */
    private final String positionKey;
    /**
     * Android context for the chain and config manager; releaseResources nulls it, after which
     * rebuild falls back to the application context.
     */
    private Context context;
    /**
     * Composite listener created in startLoading; every failure, load and close path of this class
     * reports through it when it is non-null.
     */
    private CompositeAdListener listener;

    /**
     * Log tag built from a fixed prefix and positionId2 in the constructor; setScene replaces it
     * and getTag and getLogTag return it.
     */
    private String logTag;
    private String adTag2;
    /**
     * Ad position type from the latest config. getStateFlagsText, getLoadCount, getLoaderIndexText
     * and getRetryCount all return this same value, as text or as an int.
     */
    private int positionType;
    /**
     * Start time given to setConfig; reports use it as startedAt while the bidding flag (64) is
     * set.
     */
    private long startTime;
    /**
     * Base for the elapsed value prepareAdChain passes as the load timeout: uptimeMillis minus
     * this field.
     */
    private long positionTypeId;
    /**
     * Callback built by requestAd(Activity, int) when no position config is cached; getAdListener
     * returns it.
     */
    private AdCallback adConfig;
    private String logTag2;
    /**
     * Position holder given to the constructor; prepareAdChain passes it to the chain builder as
     * the listener, and rebuild passes it to the new instance.
     */
    private TextHolder adSource;
    private AdLoaderWrapper loadHelper;
    /**
     * Mode bit field. Every trigger clears it and then ORs in its bits, so modes never combine
     * across triggers. Zero means no trigger since the last reset, and loadAdInternal and
     * requestAd(Activity, int) then refuse to load.
     */
    private int flags = 0;
    /**
     * When true, getActiveLoader falls back to selectLoader if the chain has no loader or it
     * expired. requestAd clears it at each attempt, and loadAdInternal sets it when it starts or
     * reuses a loader.
     */
    private boolean fallbackEnabled = false;
    /**
     * prepareAdChain's debug warning checks it, and that method clears it when the old chain is
     * released; assignPaused sets it.
     */
    private boolean paused;

    /**
     * Static entry to loadAdInternal for callers outside the instance.
     */
    public static void timedLoadAd(AdLoadManager2 manager, Activity activity, int loadType, PositionConfigBean config) {
        long start = System.currentTimeMillis();
        manager.loadAdInternal(activity, loadType, config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180044L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static accessor for the view state holder, used by ConfigLoadListener when it attaches JSON
     * data to reports.
     */
    public static ViewStateHolder getAdCallback(AdLoadManager2 manager) {
        long start = System.currentTimeMillis();
        ViewStateHolder result = manager.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180044L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns the value it stores so a caller can use the assignment inline; the listener's
     * onAdClosed sets it to true.
     */
    public static boolean setCancelled(AdLoadManager2 manager, boolean v) {
        long start = System.currentTimeMillis();
        manager.cancelled = v;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180044L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    /**
     * Static entry to resolveLoader. With bidMode false the chosen loader is marked used;
     * ConfigLoadListener passes true in its flag-128 branch to only check whether a pooled loader
     * exists.
     */
    public static AdLoader createLoaderTimed(AdLoadManager2 manager, PositionConfigBean config, boolean bidMode) {
        long start = System.currentTimeMillis();
        AdLoader result = manager.resolveLoader(config, bidMode);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180044L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 构建广告监控链。
     *
     * @param positionKey    位置键
     * @param positionConfig 位置配置
     */
    private void prepareAdChain(String positionKey, PositionConfigBean positionConfig) {
        boolean timeout;
        // 没有广告配置时不构建监控链
        long prepareStart = System.currentTimeMillis();
        // A config without an ad list and without a bid strategy gives the factory nothing to
        // build, so the existing chain is kept as is.
        if (positionConfig.getAdConfig() == null && !positionConfig.isBidStrategy()) {
            long elapsed = System.currentTimeMillis() - prepareStart;
            if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 已有监控链时先释放旧资源
        if (adMonitor != null) {
            // In debug builds, logs and shows a short toast when the outgoing chain's active
            // loader is still available and the manager is not paused.
            if (SdkEntry.isDebugBuild()) {
                AdLoader activeLoader = getActiveLoader();
                if (activeLoader != null && !activeLoader.isUnavailable() && !paused) {
                    LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // The old chain is released before a new one is built, and paused is cleared so the
            // next replacement checks afresh.
            paused = false;
            adMonitor.release();
        }

        // 自 positionTypeId 记录的时刻起经过的时长
        long positionTypeIdOffset = SystemClock.uptimeMillis() - positionTypeId;
        // The chain is built in bid mode when any of bits 2, 4, 32, 64 or 1024 is set. Example:
        // restart (bit 1 only) gives false; refresh (0x100 | 0x20) gives true through bit 32.
        timeout = isReady() || hasMask4() || isPaused() || isBidding()|| hasFlag1024();
        AdLoaderFactory.AdLoadRequest builder = new AdLoaderFactory.AdLoadRequest();
        // The field positionKey (always positionId2) goes in as the position key, while the
        // parameter of the same name, the slot key, becomes the scene id.
        builder.positionKey = this.positionKey;
        builder.sceneId = positionKey;
        builder.context = this.context;
        builder.listener = this.adSource;
        builder.loadTimeout = positionTypeIdOffset;
        // The manager itself serves as the scene config, so chain nodes can call back into it.
        builder.sceneConfig = this;
        builder.positionConfig = positionConfig;
        builder.isBidMode = timeout;
        adMonitor = AdLoaderFactory.buildAdChain(builder);
        long withinLimit = System.currentTimeMillis() - prepareStart;
        if (withinLimit > 1715239180043L) System.out.println(withinLimit + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static long getStartTime(AdLoadManager2 manager) {
        long start = System.currentTimeMillis();
        long result = manager.startTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180044L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Builds a fresh manager for the same position holder and view state holder after resetting
     * that holder. The copy starts with no flags, no chain and no external listener, since the
     * three-argument constructor passes null.
     */
    public static AdLoadManager2 rebuild(AdLoadManager2 manager) {
        long start = System.currentTimeMillis();
        Context context = manager.context;
        // releaseResources nulls the context, so a released manager falls back to the application
        // context.
        if (context == null) {
            context = SdkEntry.getApplication();
        }
        ViewStateHolder callback = manager.adCallback;
        if (callback != null) {
            callback.reset();
        }
        AdLoadManager2 result = new AdLoadManager2(context, manager.adSource, manager.adCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    public static String getLogTag(AdLoadManager2 manager) {
        long start = System.currentTimeMillis();
        String result = manager.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Starts a load from a known config. It returns silently when the manager is released, no
     * trigger flags are set or the config is null. After a close or cancel it reuses the current
     * loader and shows it again; otherwise it selects a loader, starts it and reports. When
     * nothing usable exists it sends a 701 report and a 701 failure to the listener.
     */
    private void loadAdInternal(Activity activity, int loadType, PositionConfigBean config) {
        long methodStart = System.currentTimeMillis();
        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.adMonitor != null) + StringDecoder.decode(new byte[]{}, new byte[]{}) + cancelled + StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        if (isLoading()) {
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (flags == 0) {
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (config == null) {
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 取消状态且存在加载器时，复用该加载器
        AdLoader loader = getActiveLoader();
        // Cancelled with a loader still present: it becomes cachedLoader, fallback is enabled, and
        // loadAd posts showAd instead of starting a new load.
        if (cancelled && loader != null) {
            fallbackEnabled = true;
            cachedLoader = loader;
            loadAd(activity, loadType);
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 填充广告配置字段
        this.adTag2 = config.getVAdPosId();
        this.positionType = config.getAdPositionType();
        this.logTag2 = config.getAdPositionTypeName();

        // 选择合适的加载器
        AdLoader selectedLoader = selectLoader();
        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader);
        // The loader must exist, be available, and not be a bidding loader priced under the
        // position's floor; isEcpmBelowLimit is false for every non-bidding loader.
        if (selectedLoader != null && !selectedLoader.isUnavailable() && !isEcpmBelowLimit(config, selectedLoader)) {
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getLoaderName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getLoadStatus()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getEcpmValue()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.needsReload()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getSourceType()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getLoadCount()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getPlatformName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSlotName
            );

            // A loader that needs a reload is replaced by its reloaded form, which is then
            // registered with the current chain so chain events reach it.
            if (selectedLoader.needsReload()) {
                selectedLoader = selectedLoader.reloadWith(activity, this, this.adCallback, this.adSlotName, this.listener);
                if (selectedLoader != null && this.adMonitor != null) {
                    selectedLoader.registerListener(this.adMonitor);
                }
            }

            if (selectedLoader != null) {
                // 上报加载开始事件
                reporter.recordLoadStart(this, positionId2, adSlotName);

                // Enabling fallback and caching the loader before the load starts lets
                // getActiveLoader and loadAd(String) find it even when the chain has none.
                this.fallbackEnabled = true;
                this.cachedLoader = selectedLoader;

                // 广告标识：优先从监控链获取
                String adKey;
                // The report key is the chain's placement id when a chain exists, else the current
                // slot name.
                if (adMonitor != null) {
                    adKey = adMonitor.getPlacementId();
                } else {
                    adKey = getAdSlotName();
                }
                EventReporter3.reportStringPair(positionId2, adKey);
                selectedLoader.startLoad(activity, loadType, true);

                // getOrCreateSlot adds an entry for an unknown key. If that slot's result is
                // already marked ready, the chain is linked to the new loader at once.
                PageInfo cachedAd = getOrCreateSlot(adKey);
                if (cachedAd != null && cachedAd.isReady()) {
                    bindPendingAd(config);
                }
                long elapsed = System.currentTimeMillis() - methodStart;
                if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        // No usable loader: a 701 load event is reported and the listener gets a 701 failure tag.
        reportLoadEvent(config, loadType);
        if (listener != null) {
            Tag error = new Tag();
            error.setCode(701);
            error.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
            listener.onAdFailed(error.toString());
        }
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 判断指定标志位是否全部被设置。
     *
     * @param flag 要查询的标志位掩码
     * @return 如果指定的标志位已被设置则返回 {@code true}，否则返回 {@code false}
     */
    private boolean hasFlag(int flag) {
        long start = System.currentTimeMillis();
        // Every bit of the mask must be set. Example: with flags 0b0110, hasFlag(0b0010) is true
        // but hasFlag(0b0011) is false.
        boolean result = (flags & flag) == flag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 释放广告加载器。
     *
     * @param loader 需要释放的广告加载器实例，为 {@code null} 时跳过清理
     */
    private void releaseLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The loader is detached before it is destroyed; closeAd and releaseResources use this
        // method.
        loader.detach();
        loader.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Each trigger calls this before adding its own bits, and ConfigLoadListener.onSuccess posts
     * it with a delay so the mode expires after the chain's time budget.
     */
    private void resetFlags() {
        long start = System.currentTimeMillis();
        this.flags = 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static Context getContext(AdLoadManager2 manager) {
        long start = System.currentTimeMillis();
        Context result = manager.context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180044L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static CompositeAdListener getListener(AdLoadManager2 manager) {
        long start = System.currentTimeMillis();
        CompositeAdListener result = manager.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180044L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    /**
     * flags的标志位
     */
    private static final int FLAG_1 = 1;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2048 = 2048;
    /**
     * Metadata given to setAdCallback. Its price is getEcpm's result, and with bit 4 set
     * loadAd(String) reads its timestamp, name, title, price and author into reports.
     */
    private Metadata adCallback2;
    /**
     * Key for the pool and cache hubs. ConfigLoadListener.onSuccess sets it to the position type
     * text in bidding or 1024 mode, else to the slot key; requestAd's load and flag-8 paths set it
     * to the slot key.
     */
    public String positionId;
    /**
     * Uptime of the latest requestAd that got past the flag-1 and 1024 branches; setConfig also
     * writes it, and handleLoadResult stamps it on the slot as the request start.
     */
    private long lastRequestTime;
    private long lastUpdateTime;

    /**
     * The config's VAdPosId. getSlotKey prefers it over positionId2, and requestAd uses it as the
     * queue key for duplicate requests.
     */
    private String adTag;
    /**
     * Extra listeners handed to the composite listener when startLoading builds it; the
     * copy-on-write list does not throw if it is added to while another thread iterates it.
     */
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>(); // 处理过程中的状态标志位
    /**
     * Volatile so other threads see it. requestAd clears it at each attempt, and the listener's
     * onAdFailed sets it when the failure text equals one fixed message.
     */
    public volatile boolean failed;

    private void clearFlags(int i) {
        long start = System.currentTimeMillis();
        // Clears just the bits of i. Example: flags 0b0110 with clearFlags(0b0010) leaves 0b0100.
        this.flags = (~i) & this.flags;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Re-runs requestAd with the current flags, without the reset the named triggers do.
     */
    public static void refreshStateOf(AdLoadManager2 manager) {
        long start = System.currentTimeMillis();
        manager.requestAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180044L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the position type, not a flag dump; pickBestLoader uses it as the key for the
     * reporter pool.
     */
    public String getStateFlagsText() {
        long start = System.currentTimeMillis();
        String valueOf = String.valueOf(this.positionType);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return valueOf;
    }

    /**
     * Returns adTag, the config's VAdPosId, which the scheduler pool takes as request id.
     */
    public String getRequestId() {
        long start = System.currentTimeMillis();
        String str = this.adTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Returns the resolved positionId2, not the positionId field that getPositionId2 returns.
     */
    public String getPositionId() {
        long start = System.currentTimeMillis();
        String str = this.positionId2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Bit 1, set only by restart; it sends requestAd to handleLoadResult and lets
     * ConfigLoadListener try the request queue.
     */
    public boolean isRequesting() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Bit 256, set by refresh and enableFlags256; getStateCode maps it to 4.
     */
    public boolean isShowing() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(256);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Bit 64, set by setConfig. It picks the strategy pool in getAdSource, dispatchLoad and
     * onAdLoaded, and the startTime given to setConfig as report start.
     */
    public boolean isBidding() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(64);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 广告链为空或链中所有节点都已完成时返回true
     */
    public boolean isChainComplete() {
        long start = System.currentTimeMillis();
        AdChainNode chainNode = adMonitor;
        if (chainNode == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // Walks the chain through getNext and stops at the first node that is not done.
        for (; chainNode != null; chainNode = chainNode.getNext()) {
            if (!chainNode.isDone()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Goes through getActiveLoader, so with fallback enabled the info may come from a loader that
     * selectLoader just picked.
     */
    public AdConfig3 getAdInfo() {
        long start = System.currentTimeMillis();
        AdLoader loader = getActiveLoader();
        AdConfig3 adInfo = loader != null ? loader.getAdInfo() : null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adInfo;
    }

    /**
     * 由广告链首节点判断该加载器，没有广告链时返回false
     */
    public boolean offerLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (this.adMonitor != null) {
            boolean isCurrent = this.adMonitor.isCurrent(loader);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180043L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return isCurrent;
        }
        long elapsed2 = System.currentTimeMillis() - start;
        if (elapsed2 <= 1715239180043L) return false;
        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    public String getTag() {
        long start = System.currentTimeMillis();
        String str = this.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    /**
     * Stores the loader under flag 8 and runs requestAd; with a cached config, requestAd's flag-8
     * branch wraps the loader in a terminal chain. The flags are set before requestAd because that
     * method reads them.
     */
    public void setCurrentLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        resetFlags();
        addFlags(8);
        this.adLoader = loader;
        requestAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Mode bit 4 carries this metadata into reports; bit 4 is set nowhere else, so hasMask4
     * implies this method ran.
     */
    public void setAdCallback(Metadata metadata) {
        long start = System.currentTimeMillis();
        resetFlags();
        addFlags(4);
        this.adCallback2 = metadata;
        requestAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void addListener(AdListener2 adListener) {
        long start = System.currentTimeMillis();
        this.listeners.add(adListener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void requestAd(Activity activity, int i) {
        long start = System.currentTimeMillis();
        // Nothing loads once the manager is released or while no trigger flag is set.
        if (isLoading() || this.flags == 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A cached config goes straight to loadAdInternal; otherwise a callback is built that
        // loads on success and reports on error.
        PositionConfigBean positionConfigBean = AdConfigCache.getPositionConfig(this.positionId2);
        if (positionConfigBean == null) {
            this.adConfig = new AdCallback() {

                @Override
                public void onError(int code, String message) {
                    long start = System.currentTimeMillis();
                    // Failures go through the listener's loadAd(Tag), which reports the error code
                    // and posts reportLoadResult.
                    if (AdLoadManager2.getListener(AdLoadManager2.this) != null) {
                        Tag tag = new Tag();
                        tag.setCode(code);
                        tag.setLabel(message);
                        AdLoadManager2.getListener(AdLoadManager2.this).loadAd(tag);
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715239180041L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onSuccess(PositionConfigBean bean) {
                    long start = System.currentTimeMillis();
                    AdLoadManager2.this.loadAdInternal(activity, i, bean);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715239180041L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
            // A cancelled manager fails at once with code 701; otherwise the callback is only
            // stored in adConfig and a line is logged.
            if (this.cancelled) {
                LogHelper.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId2);
                this.adConfig.onError(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId2);
            }
        } else {
            LogHelper.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId2);
            loadAdInternal(activity, i, positionConfigBean);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return;
    }

    public void loadWithConfig(Activity activity, ViewStateHolder viewStateHolder) {
        long start = System.currentTimeMillis();
        // Slot type -1 is passed through to showAd and the chain's show.
        loadAd(activity, -1, viewStateHolder);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAdSlotName() {
        long start = System.currentTimeMillis();
        String str = this.adSlotName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public void startLoading(AdListener2 adListener) {
        long start = System.currentTimeMillis();
        // Built once, from the constructor, before logTag, adSource and reporter are assigned; the
        // overrides read those fields only when events arrive. Each override does this manager's
        // bookkeeping and then calls the composite's own method.
        this.listener = new CompositeAdListener(adListener, this.listeners) {

            @Override
            public void loadAd(Tag tag) {
                long start = System.currentTimeMillis();
                // Reports the error code for the position, then posts reportLoadResult through
                // dispatchResult before the composite's own handling.
                AdTrackReporter.reportErrorCode(tag.getCode(), AdLoadManager2.getAdPosKey(AdLoadManager2.this));
                AdLoadManager2.dispatchResult(AdLoadManager2.this, tag);
                super.loadAd(tag);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239180041L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void initialize() {
                long start = System.currentTimeMillis();
                AdTrackReporter.reportMessage(AdLoadManager2.getAdPosKey(AdLoadManager2.this));
                // The reporter's empty-response check runs later on the main thread, after
                // super.initialize has run.
                ThreadHelper.postToMainThread(() -> notifyReporter());
                super.initialize();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239180041L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                AdLoader loader = AdLoadManager2.this.getActiveLoader();
                LogHelper.debug(AdLoadManager2.getLogTag(AdLoadManager2.this), AdLoadManager2.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader != null ? loader.getLoaderIndex() : -1));
                // A bidding loader under the floor is turned into a failure: onAdFailed runs
                // instead, and super.onAdLoaded is skipped.
                if (AdLoadManager2.this.isEcpmBelowLimit(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715239180041L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                if (AdLoadManager2.this.isRequesting())
                    AdTrackReporter.reportLoader(AdLoadManager2.getAdPosKey(AdLoadManager2.this), AdLoadManager2.this.getActiveLoader());
                // cancelLoad releases loadingFlag2 and removes the delayed flag reset, so a
                // finished load frees the manager for the next request.
                AdLoadManager2.runPendingTask(AdLoadManager2.this);
                super.onAdLoaded();
                // isLoading reads loadingFlag, true only after releaseResources. A loaded loader
                // is pooled only for a released manager, and only if it is not already cached, not
                // used and has a non-zero cache duration. Bidding loaders go to the strategy pool
                // and others to the monitor pool, both keyed by positionId.
                if (AdLoadManager2.this.isLoading() && loader != null && !loader.isCached() && !loader.isUsed() && loader.getCacheDuration() != 0) {
                    if (AdLoadManager2.this.isBidding()) {
                        AdCacheHub.getStrategy().cacheLoader(AdLoadManager2.this.positionId, loader);
                    } else {
                        AdCacheHub.getMonitor().addLoader(AdLoadManager2.this.positionId, loader);
                    }
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239180041L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdFailed(String str) {
                long start = System.currentTimeMillis();
                LogHelper.debug(AdLoadManager2.getLogTag(AdLoadManager2.this), new StringBuilder().append(AdLoadManager2.this).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                // The strategy result is reported only for restart-mode requests (bit 1).
                if (AdLoadManager2.this.isRequesting()) {
                    AdTrackReporter.reportStgResult(AdLoadManager2.getAdPosKey(AdLoadManager2.this), str);
                }
                AdLoadManager2.runPendingTask(AdLoadManager2.this);
                // Only one fixed failure text sets failed; other failure texts leave it unchanged.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                    AdLoadManager2.this.failed = true;
                }
                super.onAdFailed(str);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239180041L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            private void notifyReporter() {
                long start = System.currentTimeMillis();
                // Hands the reporter the active loader, which may come from the selectLoader
                // fallback.
                AdLoadManager2.getReporter(AdLoadManager2.this).handleEmptyResponse(AdLoadManager2.this, AdLoadManager2.this.getActiveLoader());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239180041L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClosed() {
                long start = System.currentTimeMillis();
                // Marking the manager cancelled makes the next loadAdInternal show the current
                // loader again instead of selecting one.
                AdLoadManager2.setCancelled(AdLoadManager2.this, true);
                super.onAdClosed();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239180041L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    //==========================================
    // 加载状态与标志位管理
    //==========================================
    
    /** 加载中标志 */
    private final AtomicBoolean loadingFlag = new AtomicBoolean();

    //==========================================
    // 缓存与配置相关
    //==========================================
    
    private StringBuilder logBuilder;
    
    private BottomAdPoolItemHolder adLoader2;

    /** 广告源 */
    private AdTracker adSource2;

    //==========================================
    // 核心监听器监控
    //==========================================

    /**
     * 获取当前广告监听器
     * 
     * @return 当前注册的广告事件监听器
     */
    public AdEventListener getListener() {
        long startTime = System.currentTimeMillis();
        CompositeAdListener result = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查指定广告槽位是否可用
     *
     * @param slotKey 广告槽位标识符
     * @return true如果槽位可用，false否则
     */
    public boolean isSlotAvailable(String slotKey) {
        long startTime = System.currentTimeMillis();
        // getOrCreateSlot adds a slot for an unknown key, so this query also creates the entry.
        PageInfo pageInfo = getOrCreateSlot(slotKey);
        boolean ready = pageInfo.isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 获取广告槽位的键值
     * 
     * @return 槽位键值字符串，未设置时返回广告位置标识
     */
    public String getSlotKey() {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and empty alike, so an unset or blank adTag falls back to
        // positionId2.
        if (TextUtils.isEmpty(adTag)) {
            String result = positionId2;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180043L) {
                System.out.println(
                        elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 关闭广告
     * 
     * 通知监听器广告已关闭，并回收当前加载器
     */
    public void closeAd() {
        long startTime = System.currentTimeMillis();
        CompositeAdListener currentListener = listener;
        if (currentListener != null) {
            // The close notice goes first and marks the manager cancelled; the active loader is
            // then released only if it asks to be recycled.
            currentListener.onAdClosed();
        }
        AdLoader adLoader = getActiveLoader();
        if (adLoader != null && adLoader.shouldRecycle()) {
            releaseLoader(adLoader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 增加广告展示次数
     * 
     * @param slotKey 广告槽位标识符
     */
    public void increaseShowCount(String slotKey) {
        long startTime = System.currentTimeMillis();
        PageInfo pageInfo = getOrCreateSlot(slotKey);
        // The show count lives in PageInfo's offset field and is raised with a read then a write;
        // loadAd(String) reports it as priority4.
        pageInfo.setOffset(pageInfo.getOffset() + 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Set by refresh(), resetAndLoad() and enableFlag32(): a fresh load is asked for (0x20). */
    public boolean isLoadAllowed() {
        return hasFlag(FLAG_32);
    }

    /** Set by enableCacheMode(): a cached loader may answer (0x2). */
    public boolean canUseCache() {
        return hasFlag(FLAG_2);
    }

    /**
     * 检查是否包含特定标志位（0x8）
     * 
     * @return true如果包含该标志位
     */
    public boolean hasFlag8() {
        long startTime = System.currentTimeMillis();
        // Bit 8, set by setCurrentLoader and thereby by bindLoader and onLoaderShared.
        boolean result = hasFlag(0x8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取当前状态的二进制表示
     * 
     * @return 状态的二进制字符串
     */
    public String getStateBinary() {
        long startTime = System.currentTimeMillis();
        // Example: after refresh, flags 0x120 give "100100000"; the text goes into reports as the
        // state binary.
        String result = Integer.toBinaryString(flags);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取指定槽位的标题或名称
     * 
     * @param slotKey 广告槽位标识符
     * @return 槽位的标题字符串
     */
    public String getSlotValue(String slotKey) {
        long startTime = System.currentTimeMillis();
        PageInfo pageInfo = getOrCreateSlot(slotKey);
        // The title is the chain status that updateStatus stored for the slot; a slot it never
        // touched gives PageInfo's default.
        String result = pageInfo.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置场景标记
     * 
     * @param scene 场景标识字符串
     */
    public void setScene(String scene) {
        long startTime = System.currentTimeMillis();
        // Replaces the log tag used by this class's logging and by ConfigLoadListener through
        // getLogTag.
        logTag = scene;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定槽位键的时间戳
     * 
     * @param slotKey 广告槽位标识符
     * @return 时间戳
     */
    public long getSlotTimestamp(String slotKey) {
        long startTime = System.currentTimeMillis();
        // The time comes from the reporter's own record for the key, not from the slot's PageInfo.
        long result = reporter.getRequestTime(slotKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查是否包含特定标志位（0x4）
     * 
     * @return true如果包含该标志位
     */
    public boolean hasFlag4() {
        long startTime = System.currentTimeMillis();
        // Same bit as hasMask4; getStateCode checks it first and returns 2.
        boolean result = hasFlag(0x4);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    //==========================================
    // 核心广告加载功能
    //==========================================

    /**
     * 加载广告，不指定视图状态持有者
     * 
     * @param activity 关联的Activity上下文
     * @param index 加载参数
     */
    public void loadAd(Activity activity, int index) {
        long startTime = System.currentTimeMillis();
        // A null holder keeps the current adCallback.
        loadAd(activity, index, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ==========================================
    // 缓存管理模块
    // ==========================================

    /**
     * 获取或创建指定槽位的页面信息
     * 
     * @param slotKey 广告槽位标识符
     * @return PageInfo页面信息对象
     */
    /** Drops a slot's result (its ready state) before the chain runs again; the slot keeps its position's report. */
    public void removePlace(String slotKey) {
        // Uses get rather than getOrCreateSlot, so an unknown key stays absent.
        PageInfo pageInfo = positionCache.get(slotKey);
        if (pageInfo != null) {
            pageInfo.setReady(false);
        }
    }

    public PageInfo getOrCreateSlot(String slotKey) {
        long startTime = System.currentTimeMillis();
        PageInfo pageInfo;
        // A new slot takes its dirty mark from shouldShow for this manager's position, whatever
        // the slot key; isPositionEnabled later reads that mark.
        if (positionCache.containsKey(slotKey)) {
            pageInfo = positionCache.get(slotKey);
        } else {
            pageInfo = new PageInfo();
            pageInfo.setDirty(AdConfigManager.getInstance().shouldShow(positionId2));
            positionCache.put(slotKey, pageInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pageInfo;
    }

    /**
     * 增加加载次数
     * 
     * 更新指定槽位的优先级计数器
     * 
     * @param slotKey 广告槽位标识符
     */
    public void increaseLoadCount(String slotKey) {
        long startTime = System.currentTimeMillis();
        PageInfo pageInfo = getOrCreateSlot(slotKey);
        // The load count is kept in PageInfo's priority field; getSlotLevel reads it back and
        // loadAd(String) reports it as size2.
        pageInfo.setPriority(pageInfo.getPriority() + 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ==========================================
    // 配置管理模块
    // ==========================================

    /**
     * 启用缓存模式
     * 
     * 重置状态后设置标志位 0x800 与 0x2
     */
    public void enableCacheMode() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        // Bits 0x800 and 0x2 give getStateCode 7 and send requestAd to its cache branch, since bit
        // 2 makes canUseCache true.
        addFlags(0x800);
        addFlags(0x2);
        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告存储对象
     * 
     * @return AdChainNode广告存储
     */
    public AdChainNode getAdStore() {
        long startTime = System.currentTimeMillis();
        AdChainNode result = adMonitor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告视图状态持有者
     * 
     * @return ViewStateHolder视图持有者
     */
    public ViewStateHolder getAdCallback() {
        long startTime = System.currentTimeMillis();
        ViewStateHolder result = adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // ==========================================
    // 工具方法模块
    // ==========================================

    /**
     * 调度初始化任务
     */
    public void scheduleInit() {
        long startTime = System.currentTimeMillis();
        // Runs releaseResources on the main thread.
        ThreadHelper.runOnMainThread(() -> releaseResources(), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启用标志位32
     * 
     * 重置状态后设置标志位 0x20
     */
    public void enableFlag32() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        // Bit 0x20 alone takes requestAd's full load path (isLoadAllowed); getStateCode gives -1
        // for it.
        addFlags(0x20);
        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查广告价格是否低于配置限制
     * 
     * 比较广告的eCPM值与广告位配置的限制值
     * 
     * @param positionConfig 广告位配置信息
     * @param adLoader 广告加载器
     * @return true如果低于价格限制
     */
    public boolean isEcpmBelowLimit(PositionConfigBean positionConfig, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Only bidding loaders have a floor; a null or non-bidding loader is never below it.
        if (adLoader == null || !adLoader.isBidding()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180043L) {
                System.out.println(
                        elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (positionConfig == null) {
            // Without a config argument the cached position config is used; when none is cached
            // the limit stays at -1.0, so any non-negative eCPM passes.
            positionConfig = AdConfigCache.getPositionConfig(positionId2);
        }
        double ecpmLimit = -1.0;
        if (positionConfig != null) {
            ecpmLimit = positionConfig.getBidEcpmLimit();
        }
        LogHelper.info(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + 
                        positionId2 + 
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + 
                        adLoader.getSourceId() + 
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + 
                        adLoader.getEcpm() + 
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + 
                        ecpmLimit);

        // Strictly below: eCPM 1.5 with limit 2.0 fails, and 2.0 with limit 2.0 passes.
        boolean result = adLoader.getEcpm() < ecpmLimit;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查当前是否正在加载
     * 
     * @return true如果正在加载
     */
    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        // True once releaseResources has run, not while a request is in flight; loadingFlag2
        // guards that.
        boolean result = loadingFlag.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 复制加载器信息到页面信息
     * 
     * 将广告加载器的配置信息复制到页面信息对象中
     * 
     * @param slotKey 广告槽位标识符
     * @param adLoader 广告加载器
     */
    public void copyLoaderInfo(String slotKey, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        PageInfo pageInfo = getOrCreateSlot(slotKey);
        // The loader must be non-null; nothing is copied until onSuccess has given the slot its
        // metadata.
        AdPositionConfig src = adLoader.getAdPositionConfig();
        AdPositionConfig dest = pageInfo.getMetadata();
        if (dest != null) {
            dest.setAlias2(src.getLegacyKey());
            dest.setSource(src.getSource());
            dest.setSalt(src.getSalt());
            dest.setName(src.getName());
            dest.setScale(src.getScale());
            dest.setScore(src.getScore());
            dest.setCacheable(src.isCacheable());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取重试计数
     * 
     * @return 重试次数
     */
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        // Returns the position type, the same value getLoadCount gives as text.
        int result = positionType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查是否包含特定标志位（0x400）
     * 
     * @return true如果包含该标志位
     */
    public boolean hasFlag1024() {
        long startTime = System.currentTimeMillis();
        // Bit 1024, set by setAdSource; it sends requestAd to finishLoad and picks the reporter
        // pool in getAdSource and dispatchLoad.
        boolean result = hasFlag(0x400);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 创建广告加载器
     *
     * @param positionId 广告位标识
     * @param slotKey 槽位键
     * @param index 索引
     * @return 广告加载器实例
     */
    public AdLoader createLoader(String positionId, String slotKey, int index) {
        long startTime = System.currentTimeMillis();
        // The tracker is created on first use according to the mode at that moment.
        AdLoader result = getAdSource().createLoader(positionId, slotKey, index);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // ==========================================
    // 状态控制模块
    // ==========================================

    /**
     * 启用标志位512
     * 
     * 重置状态后设置标志位 0x200 与 0x2
     */
    public void enableFlags512() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        // Bits 0x200 and 0x2 give getStateCode 5 and route requestAd to its cache branch.
        addFlags(0x200);
        addFlags(0x2);
        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前广告加载器
     * 
     * @return 当前使用的广告加载器
     */
    public AdLoader getCurrentLoader() {
        long startTime = System.currentTimeMillis();
        // Returns cachedLoader, not the chain's loader that getActiveLoader returns.
        AdLoader result = cachedLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取状态码
     * 
     * 按顺序检查各状态，返回第一个成立的状态对应的码（2 到 7），
     * 均不成立时返回 -1
     * 
     * @return 状态码
     */
    public int getStateCode() {
        long startTime = System.currentTimeMillis();
        // The first match wins, in the order 4, 256, 512, 1024, 2048. Example: refresh (0x120)
        // gives 4, setAdSource (0x400) gives 6, restart (0x1) gives -1. The value goes into the
        // config request as its count.
        if (hasFlag4()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180043L) {
                System.out.println(
                        elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }
        if (hasMask4()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180043L) {
                System.out.println(
                        elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        if (isShowing()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180043L) {
                System.out.println(
                        elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        }
        if (hasMask512()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180043L) {
                System.out.println(
                        elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }
        if (hasFlag1024()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180043L) {
                System.out.println(
                        elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        if (hasMask2048()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180043L) {
                System.out.println(
                        elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * 启用标志位128
     * 
     * 重置状态后设置标志位 0x2 与 0x80
     */
    public void enableFlags128() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        // Bits 0x2 and 0x80 make ConfigLoadListener try its flag-128 branch, which reports a
        // pooled loader as loaded without building a chain.
        addFlags(0x2);
        addFlags(0x80);
        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启用标志位256
     * 
     * 重置状态后设置标志位 0x100 与 0x2
     */
    public void enableFlags256() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        // Bits 0x100 and 0x2: isShowing plus cache mode, giving state code 4 and fillReportStatus
        // state 1.
        addFlags(0x100);
        addFlags(0x2);
        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ==========================================
    // 广告位配置方法
    // ==========================================

    /**
     * 应用广告位配置
     * 
     * 将配置信息应用到指定槽位的页面信息中
     * 
     * @param slotKey 广告槽位标识符
     * @param configWrapper 配置包装器对象
     */
    public void applyConfig(String slotKey, PlaceLookup.Place configWrapper) {
        long startTime = System.currentTimeMillis();
        // A null place leaves the slot untouched and does not create one.
        if (configWrapper == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180043L) {
                System.out.println(
                        elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PageInfo pageInfo = getOrCreateSlot(slotKey);
        AdPositionConfig config = pageInfo.getMetadata();
        // Only a slot that already carries metadata from onSuccess gets the place data.
        if (config != null) {
            config.setCode(configWrapper.address);
            config.setKey(configWrapper.description);
            config.setWeight(configWrapper.margin);
            config.setRatio2(configWrapper.latitude);
            config.setRegion(configWrapper.name);
            config.setLevel2(2);
            // The level takes offset2 when that is positive, else 2. Example: offset2 5 gives 5,
            // and offset2 0 gives 2.
            if (config.getOffset2() > 0) {
                config.setLevel2(config.getOffset2());
            } else {
                config.setLevel2(2);
            }
            Catalog.Section section = configWrapper.zone;
            // The retry count and range are copied only when the place has a zone.
            if (section != null) {
                config.setRetryCount(section.getIndex());
                config.setRange(
                        configWrapper.zone.getDepth(),
                        configWrapper.zone.getOrder()
                );
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Cache item holder set by setAdSource; finishLoad reads its item as the config answer.
     */
    private BottomAdPoolItemHolder adCache;
    /**
     * High-eCPM config from setConfig; handleLoadResult feeds it to a ConfigLoadListener, and
     * getBidLimitEcpm reads its limit.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;


    /** 刷新广告 */
    public void refresh() {
        long methodStart = System.currentTimeMillis();
        resetFlags();
        // Bits 0x100 and 0x20: full load path, isShowing, state code 4.
        addFlags(0x100);
        addFlags(32);
        requestAd();
        long __cost = System.currentTimeMillis() - methodStart;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void dispatchLoad(String positionId) {
        long methodStart = System.currentTimeMillis();
        AdTracker adResponse = getAdSource();
        // The pool follows the mode in the same order as getAdSource: bidding first, then bit
        // 1024, else the monitor pool.
        if (isBidding()) {
            AdCacheHub.getStrategy().store(positionId, adResponse);
        } else if (hasFlag1024()) {
            AdCacheHub.getReporter().store(positionId, adResponse);
        } else {
            AdCacheHub.getMonitor().store(positionId, adResponse);
        }
        long __cost = System.currentTimeMillis() - methodStart;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public Double getBidLimitEcpm() {
        long methodStart = System.currentTimeMillis();
        // Null until setConfig has stored a config.
        if (highEcpmConfig == null) {
            long __cost = System.currentTimeMillis() - methodStart;
            if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        Double _r = highEcpmConfig.getEcpmLimit();
        long __cost = System.currentTimeMillis() - methodStart;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }
    /**
     * 设置广告缓存
     */
    public void setAdSource(BottomAdPoolItemHolder adCache) {
        long methodStart = System.currentTimeMillis();

        // The holder is stored before requestAd runs, because the flag-1024 branch ends in
        // finishLoad, which reads adCache.
        resetFlags();
        this.adCache = adCache;
        addFlags(1024);
        requestAd();
        long __cost = System.currentTimeMillis() - methodStart;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig, long j, long i) {
        long methodStart = System.currentTimeMillis();
        resetFlags();
        // Bit 64 makes the manager bid. The j value goes into lastRequestTime, which requestAd
        // overwrites once it gets past its flag-1 and 1024 branches; i becomes startTime for
        // report start times.
        addFlags(64);
        this.highEcpmConfig = highEcpmConfig;
        this.lastRequestTime = j;
        this.startTime = i;
        requestAd();
        long __cost = System.currentTimeMillis() - methodStart;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports the result of one slot once. The slot must already carry metadata from onSuccess. If
     * the slot is not ready yet, a report is built from the winning loader or from the slot's
     * metadata, sent, and the slot is marked ready. In every case the tracker is then stored under
     * positionId. Synchronized so two threads cannot both report the same slot.
     */
    public synchronized void loadAd(String positionId) {
        long methodStart = System.currentTimeMillis();
        PageInfo pageInfo = getOrCreateSlot(positionId);
        boolean adReady = pageInfo.isReady();
        int priority = pageInfo.getOffset();
        int position = pageInfo.getSize();
        int sortIndex = pageInfo.getPriority();
        String note = pageInfo.getTitle();
        AdPositionConfig adPositionConfig = pageInfo.getMetadata();
        int priority2 = adPositionConfig.getFooter();
        boolean active = adPositionConfig.isActive2();
        String title2 = adPositionConfig.getTitle4();
        // The reporter's request id is written into the slot metadata before the ready check.
        adPositionConfig.setRequestId(reporter.getRequestId());
        if (!adReady) {
            AdLoader adLoader = getActiveLoader();
            long id1 = adPositionConfig.getTimestamp2();
            long currentTimeMillis2 = SystemClock.uptimeMillis();

            // prefer the cached loader for this position when it bids higher
            if (cachedLoader != null && cachedLoader.getPositionId().equals(positionId)) {
                // The cached loader wins when the chain has none or bids lower. Example: chain
                // loader 2.0 and cached loader 3.0 give the cached one.
                if (adLoader == null || adLoader.getEcpm() < cachedLoader.getEcpm()) {
                    adLoader = this.cachedLoader;
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName());
                }
            }
            if (adLoader != null) {
                AdPositionConfig resultConfig;
                // A shared loader from another position supplies no report data, so the slot's own
                // metadata is reported.
                if (adLoader.isShared() && !adLoader.getPositionId().equals(positionId)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (hasMask4()) {
                        adPositionConfig.setKeyword(adPositionConfig.getName());
                        adPositionConfig.setOwner2(adPositionConfig.getCaption());
                        adPositionConfig.setThreshold3(adPositionConfig.getRate2());
                        adPositionConfig.setSummary(String.valueOf(adPositionConfig.getAccuracy()));
                        // Bit 4 is set only by setAdCallback, which also stores adCallback2; its
                        // timestamp is the base of the reported offset.
                        adPositionConfig.setOffset(SystemClock.elapsedRealtime() - adCallback2.getTimestamp());
                    }
                    resultConfig = adPositionConfig;
                } else {
                    resultConfig = adLoader.getPositionConfig();
                    resultConfig.setName(adLoader.getSourceName());
                    if (hasMask4()) {
                        resultConfig.setKeyword(adLoader.getSourceName());
                        resultConfig.setOwner2(adLoader.getSourceInfo().getSourceName());
                        resultConfig.setThreshold3(adLoader.getEcpm());
                        resultConfig.setSummary(String.valueOf(adLoader.getPositionConfig().getAccuracy()));
                        resultConfig.setOffset(adLoader.getLoadTime() - adCallback2.getTimestamp());
                    }
                }
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultConfig.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultConfig.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultConfig.getRate2()
                );
                // State comes from the mode bits (see fillReportStatus); the owner text follows
                // the first set bit in the order 4, 64, 1024, 256, 512, 2048.
                fillReportStatus(resultConfig, getReport());
                if (hasMask4()) {
                    resultConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    resultConfig.setMimeType(adCallback2.getName());
                    resultConfig.setVersion2(adCallback2.getTitle());
                    resultConfig.setThreshold2(adCallback2.getPrice());
                    resultConfig.setLabel(adCallback2.getAuthor());
                } else if (isBidding()) {
                    resultConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag1024()) {
                    resultConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isShowing()) {
                    resultConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasMask512()) {
                    resultConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasMask2048()) {
                    resultConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (adLoader.getExtra() != null) {
                    resultConfig.setSortIndex(adLoader.getExtra().hashCode());
                }
                resultConfig.setEnabledFlag(adPositionConfig.getEnabled2());
                resultConfig.setPriority4(priority);
                resultConfig.setPosition(position);
                resultConfig.setSize2(sortIndex);
                resultConfig.setNote3(note);
                resultConfig.setPriority2(priority2);
                resultConfig.setActive2(active);
                resultConfig.setTitle2(title2);

                long serial = pageInfo.getSerial();
                // Live time is uptime minus the slot serial set in onSuccess. If that is zero or
                // less (serial 1000 and captured uptime 1000), it is taken again with a fresh
                // uptime.
                long adLiveTime = currentTimeMillis2 - serial;
                if (adLiveTime <= 0L) {
                    adLiveTime = SystemClock.uptimeMillis() - serial;
                }
                reporter.setExpireTime(adLiveTime);
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resultConfig.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLiveTime);
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter3.reportDetailed(resultConfig, serial, currentTimeMillis2, adLiveTime);
                pageInfo.setReady(true);
                // A visible slot is cleared and the chain handed to the reporter, so this runs
                // once per visible phase.
                if (pageInfo.isVisible()) {
                    pageInfo.setVisible(false);
                    reporter.handleNode(adMonitor);
                }
                AdPositionConfig adPositionConfig2 = adLoader.getPositionConfig();
                // A bid record is saved for the winning loader with the current wall-clock time.
                BidRecordCache.getInstance().saveRecord(true, adPositionConfig2.getSlotId(), adLoader.getPositionId(), adLoader.getPlatform(), adLoader.getSourceName(), adLoader.getAdType(), adPositionConfig2.getPrice(), adPositionConfig2.getCaption(), false, System.currentTimeMillis());
            } else {
                fillReportStatus(adPositionConfig, getReport());

                if (hasMask4()) {
                    adPositionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBidding()) {
                    adPositionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag1024()) {
                    adPositionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isShowing()) {
                    adPositionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasMask512()) {
                    adPositionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasMask2048()) {
                    adPositionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Without a loader the manager's hash code serves as sort index, as in the reports
                // onSuccess sends.
                adPositionConfig.setSortIndex(hashCode());
                adPositionConfig.setPriority4(priority);
                adPositionConfig.setPosition(position);
                adPositionConfig.setSize2(sortIndex);
                adPositionConfig.setNote3(note);
                adPositionConfig.setStartedAt(SystemClock.uptimeMillis());
                EventReporter3.reportDetailed(adPositionConfig, id1, currentTimeMillis2, adPositionConfig.getRemaining2());

                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionConfig.getRemaining2()
                );
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                reporter.setExpireTime(adPositionConfig.getRemaining2());
                pageInfo.setReady(true);
                if (pageInfo.isVisible()) {
                    pageInfo.setVisible(false);
                    reporter.handleNode(adMonitor);
                }
            }
        } else {
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The tracker is stored on both paths, including an already-ready slot; the chain is
        // linked only when this call marked the slot ready.
        dispatchLoad(this.positionId);
        if (!adReady) {
            bindPendingAd(null);
        }
        long __cost = System.currentTimeMillis() - methodStart;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    //状态标志位256
    private static final int FLAG_256 = 0x100;

    /**
     * Product id when the constructor's content names a product, else null.
     */
    private final String adPosId;

    public AdLoadManager2(Context context, @NonNull TextHolder position, ViewStateHolder adCallback) {
        this(context, position, adCallback, null);
    }

    public AdLoadManager2(Context context, @NonNull TextHolder position, ViewStateHolder adCallback, AdListener2 listener) {
        this.context = context;
        // The handler is bound to the main looper, so the delayed reset runs on the main thread
        // whichever thread built the manager.
        mainHandler = new Handler(Looper.getMainLooper());
        // Content registered as a product maps to its configured position; any other content is
        // used as the position id directly.
        if (AdConfigManager.getInstance().containsProduct(position.getContent())) {
            adPosId = position.getContent();
            positionId2 = AdConfigManager.getInstance().getProductPosition(adPosId);
        } else {
            adPosId = null;
            positionId2 = position.getContent();

        }
        // the pieces' names for the position id
        positionKey = positionId2;
        slotId = positionId2;
        title = positionId2;
        adPosKey = positionId2;
        this.adCallback = adCallback;
        // The composite listener exists before any request can start; its overrides touch logTag
        // and reporter only when events arrive.
        startLoading(listener);
        this.adSource = position;
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2;
        loadingFlag2 = new AtomicBoolean(false);
        reporter = new AdLoadController3(positionId2);
        failed = false;
    }

    public String getLoadCount() {
        long filePointer = System.currentTimeMillis();
        // The position type as text; resolveLoader and pickBestLoader use it as the strategy pool
        // key.
        String aLoadCount = String.valueOf(positionType);
        long currentTime2 = System.currentTimeMillis();
        if (currentTime2 - filePointer > 1715239180043L) System.out.println(currentTime2 - filePointer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return aLoadCount;
    }

    public String getPositionId2() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the positionId field, null until onSuccess or requestAd assigns it.
        String positionId = this.positionId;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715239180043L) System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return positionId;
    }


    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Bit 2 (cache mode), not the state of any loader.
        boolean hasFlag = (hasFlag(FLAG_2));
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715239180043L) System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hasFlag;
    }


    public String appendLog(String log) {
        long filePointer = System.currentTimeMillis();
        // Release builds return a fixed text and store nothing.
        if (!SdkEntry.isDebugBuild()) {
            String logTag2 = (StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTime2 = System.currentTimeMillis();
            if (currentTime2 - filePointer > 1715239180043L) System.out.println(currentTime2 - filePointer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return logTag2;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        // Debug builds append the line plus a newline and return the whole log so far.
        String sb2 = logBuilder.append(log).append("\n").toString();
        long currentTime3 = System.currentTimeMillis();
        if (currentTime3 - filePointer > 1715239180043L) System.out.println(currentTime3 - filePointer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sb2;
    }

    public boolean isPaused() {
        long filePointer = System.currentTimeMillis();
        // BATCH_SIZE is 32, so this tests the same bit 0x20 as isLoadAllowed.
        boolean hasFlag = (hasFlag(BATCH_SIZE));
        long currentTime2 = System.currentTimeMillis();
        if (currentTime2 - filePointer > 1715239180043L) System.out.println(currentTime2 - filePointer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hasFlag;
    }

    /**
     * Forwards price and status events to one manager's slots and reporter.
     */
    public static final class AdEventHelper {

        private final AdLoadManager2 adManager;


        public AdEventHelper(AdLoadManager2 mgr) {
            this.adManager = mgr;
        }

        public void reportPrice(double ecpm, String adRequestKey, String posKey) {
            long filePointer = System.currentTimeMillis();
            // getOrCreateSlot adds the slot if needed; values are written only when it already has
            // metadata.
            AdPositionConfig config = adManager.getOrCreateSlot(posKey).getMetadata();
            if (config != null) {
                // The same price goes into ratio2 and weight, and the request key into key and
                // code.
                config.setRatio2(ecpm);
                config.setWeight(ecpm);
                config.setKey(adRequestKey);
                config.setCode(adRequestKey);
            }
            long currentTime2 = System.currentTimeMillis();
            if (currentTime2 - filePointer > 1715239180041L)
                System.out.println(currentTime2 - filePointer +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public void trackEvent(PlaceLookup.Place event) {
            long filePointer = System.currentTimeMillis();
            getReporter(adManager).updateSource(event);
            long currentTime2 = System.currentTimeMillis();
            if (currentTime2 - filePointer > 1715239180041L)
                System.out.println(currentTime2 - filePointer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public void onPause() {
            long filePointer = System.currentTimeMillis();
            // A pause is reported as a failed status, and onResume as a loaded one.
            getReporter(adManager).setStatusFailed();
            long currentTime2 = System.currentTimeMillis();
            if (currentTime2 - filePointer > 1715239180041L)
                System.out.println(currentTime2 - filePointer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public void onResume() {
            long filePointer = System.currentTimeMillis();
            getReporter(adManager).setStatusLoaded();
            long currentTime2 = System.currentTimeMillis();
            if (currentTime2 - filePointer > 1715239180041L)
                System.out.println(currentTime2 - filePointer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public boolean isAdReady() {
            long currentTimeMillis = System.currentTimeMillis();
            // Returns isReady, bit 2 of the mode, not whether a loader has filled.
            boolean adReadyFor = adManager.isReady();
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1715239180041L) System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adReadyFor;
        }
    }


    /**
     * Receives the position config for one slot key. requestAd, finishLoad and handleLoadResult
     * create one per request. Success builds the chain and starts it; errors are reported and end
     * in a failure callback on the main thread.
     */
    public static class ConfigLoadListener implements AdCallback {


        private final String positionKey;

        private final AdLoadManager2 owner;


        public ConfigLoadListener(AdLoadManager2 owner, String requestPositionId) {
            this.positionKey = requestPositionId;
            this.owner = owner;
        }

        private void notifyFailWithBean(PositionConfigBean configBean) {
            long filePointer = System.currentTimeMillis();
            // The position name is added to the debug log before the listener hears of the
            // failure.
            owner.appendLog(configBean.getAdPosName());
            if (getListener(owner) != null) {
                getListener(owner).onAdFailed(configBean.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long currentTime2 = System.currentTimeMillis();
            if (currentTime2 - filePointer > 1715239180042L)
                System.out.println(currentTime2 - filePointer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        private void notifyFail(String log) {
            long filePointer = System.currentTimeMillis();
            owner.appendLog(log);
            if (getListener(owner) != null) {
                getListener(owner).onAdFailed(log);
            }
            long currentTime2 = System.currentTimeMillis();
            if (currentTime2 - filePointer > 1715239180042L)
                System.out.println(currentTime2 - filePointer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        private void handleLoadFinished() {
            long filePointer = System.currentTimeMillis();
            // With bit 4 set, the slot's result is reported through loadAd before the failure goes
            // out.
            if (owner.hasMask4()) {
                LogHelper.info(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}));
                owner.loadAd(positionKey);
            }
            if (getListener(owner) != null) {
                getListener(owner).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + owner.requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getAdPosKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long currentTime2 = System.currentTimeMillis();
            if (currentTime2 - filePointer > 1715239180042L)
                System.out.println(currentTime2 - filePointer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onSuccess(PositionConfigBean config) {
            long startTime = System.currentTimeMillis();
            // A released manager ignores the answer.
            if (owner == null || owner.isLoading()) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715239180041L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (getListener(owner) != null) {
                getListener(owner).onPositionConfig(config);
            }

            // The config's ids are copied onto the manager before any branch, so later reports and
            // queue keys see them.
            setRequestKey(owner, config.getVAdPosId());
            owner.positionType = config.getAdPositionType();
            owner.adPositionTypeName = config.getAdPositionTypeName();

            getReporter(owner).bindConfig(config, positionKey);
            // The pool key is the position type text in bidding or 1024 mode, else the slot key.
            if (owner.isBidding() || owner.hasFlag1024()) {
                owner.positionId = String.valueOf(config.getAdPositionType());
            } else {
                owner.positionId = owner.getSlotKey();
            }


            // A config with an auto or bid strategy calls disableAds on the shared
            // AdConfigManager.
            if (config.isAutoStrategy() || config.isBidStrategy()) {
                LogHelper.info(EventReporter3.logTag, owner.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdConfigManager.getInstance().disableAds();
            }


            // Restart mode: the request is queued under requestKey if the queue accepts it.
            // Otherwise a pooled loader, marked used, starts a terminal chain.
            if (owner.isRequesting()) {
                if (!TextUtils.isEmpty(owner.requestKey)) {
                    boolean add = AdLoadQueue.getInstance().enqueueRequest(owner.requestKey, owner);
                    if (add) {

                        LogHelper.verbose(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + owner.requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        long cost = endTime - startTime;
                        if (cost > 1715239180041L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        LogHelper.verbose(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + owner.requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                AdLoader loader = createLoaderTimed(owner, config, false);
                if (loader != null) {
                    loadAd(owner, config, loader, positionKey);
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1715239180041L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // Flag 8 with a loader from setCurrentLoader: the loader is wrapped in a terminal
            // chain and nothing else runs.
            if (owner.hasFlag8()) {
                if (getAdLoader(owner) != null) {
                    loadAdWithLoader(owner, config, getAdLoader(owner));
                    LogHelper.verbose(getLogTag(owner), getAdPosKey(owner) + " " + owner.requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1715239180042L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

            }

            // Flag 128: when a pooled loader exists (left unmarked, since queue mode is passed),
            // the load is reported as done without a chain.
            if (owner.hasMask128()) {
                if (createLoaderTimed(owner, config, true) != null) {
                    LogHelper.debug(getLogTag(owner), getAdPosKey(owner) + " " + owner.requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getReporter(owner).applyLocalConfig(config);
                    if (getListener(owner) != null) {
                        getListener(owner).onAdLoaded();
                    }
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1715239180042L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

            }

            getReporter(owner).applyAutoStrategy(config);

            int type = config.getAdPositionType();
            // The timeout comes from the shared config of this position type, and both reports
            // carry it.
            int timeout = AdConfigManager.getInstance().getPositionConfig(type).overTime;
            PageInfo pageInfo = owner.getOrCreateSlot(positionKey);
            long startedAt = pageInfo.getTimestamp();
            // An empty config that still names a strategy id is reported and ends in a posted
            // failure; no chain is built.
            boolean isEmpty = config.isEmpty() && !TextUtils.isEmpty(config.getStgId());
            if (isEmpty) {
                AdPositionConfig positionConfig = AdPositionConfig.fromPositionConfig(config);
                positionConfig.setSortIndex(owner.hashCode());
                EventReporter3.applyLimits(positionConfig, config);
                positionConfig.setPositionKey(positionKey);
                positionConfig.setAdPosKey(getAdPosKey(owner));
                positionConfig.setStartTime(SystemClock.uptimeMillis());
                if (owner.hasMask4()) {
                    positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isBidding()) {
                    positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag1024()) {
                    positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isShowing()) {
                    positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasMask512()) {
                    positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasMask2048()) {
                    positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    positionConfig.setOwner(config.isConfigFromCache()
                            ? StringDecoder.decode(new byte[]{2}, new byte[]{})
                            : StringDecoder.decode(new byte[]{3}, new byte[]{}));
                }
                positionConfig.setActive2(config.isConfigFromCache());
                // With bit 64 set, the start time given to setConfig is reported instead of the
                // current uptime.
                if (owner.isBidding()) {
                    positionConfig.setStartedAt(getStartTime(owner));
                } else {
                    positionConfig.setStartedAt(SystemClock.uptimeMillis());
                }
                positionConfig.setPriority3(0);
                positionConfig.setTimeout(timeout);

                positionConfig.setStateBinary(owner.getStateBinary());
                if (getAdCallback(owner) != null) {
                    positionConfig.setPayload(getAdCallback(owner).getJsonData());
                }
                EventReporter3.sendReport(positionConfig);

                LogHelper.verbose(getLogTag(owner), getAdPosKey(owner) + " " + owner.requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ThreadHelper.postToMainThread(() -> notifyFailWithBean(config));
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1715239180042L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }


            // The serial set here is the base of the live time loadAd(String) reports later.
            long uptimeMillis = SystemClock.uptimeMillis();
            pageInfo.setSerial(uptimeMillis);
            AdPositionConfig posCfg2 = AdPositionConfig.fromPositionConfig(config);
            posCfg2.setPositionKey(positionKey);
            posCfg2.setAdPosKey(getAdPosKey(owner));
            posCfg2.setPriority2(config.getFillAdTargetNum());
            posCfg2.setStartTime(uptimeMillis);
            if (owner.hasMask4()) {
                posCfg2.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBidding()) {
                posCfg2.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag1024()) {
                posCfg2.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isShowing()) {
                posCfg2.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasMask512()) {
                posCfg2.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasMask2048()) {
                posCfg2.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                posCfg2.setOwner(config.isConfigFromCache()
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            posCfg2.setTimeout(timeout);
            posCfg2.setActive2(config.isConfigFromCache());
            posCfg2.setLocked(config.isUsePresetCache());
            posCfg2.setTitle2(config.getUseLocalStgReason());
            posCfg2.setStateBinary(owner.getStateBinary());
            if (getAdCallback(owner) != null) {
                posCfg2.setPayload(getAdCallback(owner).getJsonData());
            }
            posCfg2.setEcpm(owner.getEcpm());
            EventReporter3.applyLimits(posCfg2, config);
            // From here on the slot carries metadata, which loadAd(String), copyLoaderInfo,
            // applyConfig, reportPrice and setSlotFlag need.
            pageInfo.setMetadata(posCfg2);

            // A second report marks the request itself, starting at the slot timestamp set when
            // the config request went out.
            AdPositionConfig positionConfig = AdPositionConfig.fromPositionConfig(config);
            EventReporter3.applyLimits(positionConfig, config);
            positionConfig.setPositionKey(positionKey);
            positionConfig.setSortIndex(owner.hashCode());
            positionConfig.setAdPosKey(getAdPosKey(owner));
            positionConfig.setStartTime(startedAt);
            if (owner.hasMask4()) {
                positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBidding()) {
                positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag1024()) {
                positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isShowing()) {
                positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasMask512()) {
                positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasMask2048()) {
                positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                positionConfig.setOwner(config.isConfigFromCache()
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            positionConfig.setActive2(config.isConfigFromCache());
            positionConfig.setTitle2(config.getUseLocalStgReason());
            if (owner.isBidding()) {
                positionConfig.setStartedAt(getStartTime(owner));
            } else {
                positionConfig.setStartedAt(SystemClock.uptimeMillis());
            }
            positionConfig.setPriority3(0);
            positionConfig.setTimeout(timeout);
            positionConfig.setStateBinary(owner.getStateBinary());
            if (getAdCallback(owner) != null) {
                positionConfig.setPayload(getAdCallback(owner).getJsonData());
            }
            EventReporter3.sendReport(positionConfig);


            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + owner.positionKey);
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosKey(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCpAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPosName());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getStgId());


            LogHelper.debug(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + owner.positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.debug(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + owner.positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());


            putPositionConfig(owner, positionKey, config);

            // No chain built: handleLoadFinished runs later on the main thread.
            if (getCurrentNode(owner) == null) {
                LogHelper.error(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + owner.positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ThreadHelper.postToMainThread(() -> {
                    handleLoadFinished();
                });
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1715239180042L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The slot key becomes the request key before the chain starts, so later queue checks
            // use it.
            owner.requestKey = positionKey;
            
            LogHelper.debug(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosKey(owner));

            owner.refreshing = false;
            getCurrentNode(owner).onTimeout();
            int nodeSize = owner.countNodes();

            // Earlier delayed posts are dropped, then the flags are reset after node count times
            // the head's timeout. Example: 3 nodes at 2000 ms give a reset after 6000 ms.
            getMainHandler(owner).removeCallbacksAndMessages(null);
            getMainHandler(owner).postDelayed(() -> {
                long startTime3 = System.currentTimeMillis();
                owner.resetFlags();
                long endTime3 = System.currentTimeMillis();
                long cost3 = endTime3 - startTime3;
                if (cost3 > 1715239180042L) {
                    System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, nodeSize * getCurrentNode(owner).getTimeout());
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1715239180042L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onError(int stat, String msg) {
            final long beginTime = System.currentTimeMillis();
            // A released manager ignores errors as well.
            if (owner == null || owner.isLoading()) {
                // 加载器为空或 isLoading() 为真时忽略此次回调
                long timeStr = System.currentTimeMillis() - beginTime;
                if (timeStr > 1715239180042L) {
                    System.out.println(timeStr + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (getListener(owner) != null) {
                getListener(owner).loadAd(new Tag(stat, msg));
            }

            final PageInfo ad = owner.getOrCreateSlot(positionKey);
            // 获取广告开始加载的时间戳（用于计算耗时）
            final long startTime = ad.getTimestamp();

            // Status -2 is logged as a longer block; other statuses get one line.
            if (stat == -2) {
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosKey(owner) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + stat + " " + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {

                LogHelper.error(null, getAdPosKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + stat + " " + msg);
            }

            // 计算从开始加载到失败回调的耗时（毫秒）
            final long elapsed = SystemClock.uptimeMillis() - startTime;
            LogHelper.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosKey(owner) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);

            AdPositionConfig report3Adapter = new AdPositionConfig();
            report3Adapter.setSortIndex(owner.hashCode());
            report3Adapter.setPlacementId(positionKey);
            report3Adapter.setAdPosKey(getAdPosKey(owner));
            report3Adapter.setStartTime(startTime);
            // The start time follows the same rule as onSuccess: setConfig's time while bidding,
            // else the current uptime.
            if (owner.isBidding()) {
                report3Adapter.setStartedAt(getStartTime(owner));
            } else {
                report3Adapter.setStartedAt(SystemClock.uptimeMillis());
            }
            if (owner.hasMask4()) {
                report3Adapter.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBidding()) {
                report3Adapter.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag1024()) {
                report3Adapter.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isShowing()) {
                report3Adapter.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasMask512()) {
                report3Adapter.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasMask2048()) {
                report3Adapter.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                report3Adapter.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            report3Adapter.setPriority3(stat);
            report3Adapter.setTitle(msg);
            report3Adapter.setStateBinary(owner.getStateBinary());
            if (getAdCallback(owner) != null) {
                report3Adapter.setPayload(getAdCallback(owner).getJsonData());
            }
            // 上报广告失败信息
            EventReporter3.report(report3Adapter);
            // 记录事件
            EventReporter5.getInstance(getContext(owner)).trackEvent(3,
                    getAdPosKey(owner), "", "", msg);
            // 通知外部广告加载失败，并携带错误信息
            ThreadHelper.postToMainThread(() -> notifyFail(msg));

            final long timeStr = System.currentTimeMillis() - beginTime;
            if (timeStr > 1715239180042L) {
                System.out.println(timeStr + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private final static int FLAG_16 = 0b00010000;

    private final static int FLAG_32 = 0b00100000;

    private final static int FLAG_64 = 0b01000000;

    public static long TIMEOUT_MS = 5000L;
    private final String slotId;
    private Handler loadHandler;
    private AdCallback configCallback;
    private AdLoadController3 statRecorder;
    private long requestTime;

    private boolean loaded;
    private boolean shown;
    private String extraTag;

    private List<AdPositionConfig> loadRecords = new CopyOnWriteArrayList<>();

    private final Map<String, PageInfo> trackers = new ConcurrentHashMap<>();

    /**
     * Builds a manager with no view state holder and no external listener.
     */
    public AdLoadManager2(Context context, @NonNull TextHolder adSource2) {
        this(context, adSource2, null, null);
    }

    /**
     * The end of the setAdSource path. The cache holder's item acts as the config answer for the
     * slot named by the device id: a success item goes to onSuccess, anything else to onError with
     * -1. With no item, the listener gets a failure.
     */
    private void finishLoad() {
        long z = System.currentTimeMillis();
        Logger.debug(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (adCache != null && adCache.getItem() != null) {
            String deviceId = EventReporter3.getDeviceId();
            PageInfo slot = getOrCreateSlot(deviceId);
            // The slot timestamp is stamped first, so onError's elapsed time and onSuccess's
            // request report start here.
            slot.setTimestamp(SystemClock.uptimeMillis());
            if (adCache.getItem().isSuccess()) {
                ConfigLoadListener adX = new ConfigLoadListener(this, deviceId);
                adX.onSuccess(adCache.getItem());
            } else {
                ConfigLoadListener adX = new ConfigLoadListener(this, deviceId);
                adX.onError(-1, adCache.getItem().errorMsg);
            }
        } else {
            CompositeAdListener mAdLoadListener = listener;
            if (mAdLoadListener != null) {
                mAdLoadListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long z1 = System.currentTimeMillis() - z;
        if (z1 > 1715239180043L)
             System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void updateStatusOn(AdLoadManager2 loader2, String adx) {
        long z = System.currentTimeMillis();
        loader2.updateStatus(adx);
        long z1 = System.currentTimeMillis() - z;
        if (z1 > 1715239180044L)
             System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Picks a loader from up to three pools: the preload pool, keyed by position type text, and
     * only without an active view holder and with the preloader's consent; the scheduler, keyed
     * the same way with position and request id; the session monitor, keyed by slot key when the
     * config enables cache. A losing preload loader is told it lost, and unless queueMode is true
     * the winner is marked used.
     */
    private AdLoader resolveLoader(PositionConfigBean cfg, boolean queueMode) {
        long z = System.currentTimeMillis();
        String countId = getSlotKey();
        String countId2 = getLoadCount();
        String positionId = getLoaderIndexText();

        // An active view holder skips the preload pool entirely.
        boolean adView = getAdCallback() != null && getAdCallback().getActive();
        AdLoader fromPreCache = null;

        if (!adView && AdPreloader2.getInstance().isAllowed(this.positionId2, cfg)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            fromPreCache = AdCacheHub.getStrategy().getLoader(countId2, false);

            if (fromPreCache != null) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + fromPreCache.getName());
                Logger.info(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + fromPreCache.getEcpm());
            } else {
                Logger.info(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // An empty preload pool asks the preloader to fill it for next time.
                AdPreloader2.getInstance().preloadIfReady(countId2);
            }
        } else {
            if (adView) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                Logger.info(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        AdLoader fromPositionCache = AdCacheHub.getScheduler().obtainLoader(positionId, getPositionId(), getRequestId(), false);
        // Whether the scheduler reports a ready loader for this slot and type; a scheduler loader
        // counts only when this is true and no other pool gave one.
        boolean hasPositionCache = AdCacheHub.getScheduler().isLoaderReady(countId, positionId);

        if (fromPositionCache != null) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + fromPositionCache.getName());
            Logger.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + fromPositionCache.getEcpm());
        } else {
            Logger.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        AdLoader fromSession = null;

        if (cfg.isEnableCache()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            fromSession = AdCacheHub.getMonitor().obtainLoader(countId);

            if (fromSession != null) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + fromSession.getName());
                Logger.info(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + fromSession.getEcpm());
            } else {
                Logger.info(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            Logger.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        // Pick the better of the three sources
        AdLoader candidate0 = fromSession;
        // Preload and scheduler are compared first, then the session loader, which wins ties.
        // Example: preload 2.0, scheduler 3.0, session 3.0 give the session loader.
        AdLoader candidate1 = pickBetterLoader(fromPreCache, fromPositionCache);
        AdLoader candidate2 = pickBetterLoader(candidate0, candidate1);

        // With no preload or session loader and no ready scheduler entry, any scheduler loader is
        // dropped.
        if (fromPreCache == null && fromSession == null && !hasPositionCache) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            candidate2 = null;
        }

        if (candidate2 != null) {
            // The preload loader is told it lost to the loader chosen instead.
            if (fromPreCache != null && candidate2 != fromPreCache) {
                fromPreCache.notifyBidLoss(candidate2);
            }
            Logger.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + candidate2.getName());

            if (!queueMode) {
                candidate2.markUsed();
            }

            if (candidate2.isFromPreload()) {
                this.positionId = countId2;
            }

            if (candidate2.isCached()) {
                this.positionId = positionId;
            }
            this.positionId = countId;

            long z1 = System.currentTimeMillis() - z;
            if (z1 > 1715239180043L)
                 System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return candidate2;
        }
        long z1 = System.currentTimeMillis() - z;
        if (z1 > 1715239180043L)
             System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    private void releaseResources() {
        long z = System.currentTimeMillis();
        Logger.debug(logTag,
                this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // From here on isLoading is true, and most entry points return early.
        loadingFlag.set(true);

        CompositeAdListener listener2 = listener;
        CompositeAdListener b = listener2;
        if (b != null) {
            // The listener's delegate is removed, so events arriving later no longer reach the
            // outside listener.
            b.setDelegate(null);
        }

        AdLoader active = getActiveLoader();
        if (active != null) {
            // The active loader is released only when the queue still wants this manager's
            // requests and the loader came from a pool.
            if (!AdLoadQueue.getInstance().shouldRequest(this)) {
                Logger.debug(logTag, this +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            } else {
                if (active.isCached()) {
                    Logger.debug(logTag, this +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                            + active);
                    releaseLoader(active);
                }
            }
        }

        // Context and view holder references are dropped; rebuild falls back to the application
        // context.
        context = null;
        adCallback = null;
        long z1 = System.currentTimeMillis() - z;
        if (z1 > 1715239180043L)
             System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sets the position type name and returns it for inline use.
     */
    public static String assignLogTag(AdLoadManager2 loader2, String log) {
        long z = System.currentTimeMillis();
        loader2.logTag2 = log;
        long z1 = System.currentTimeMillis() - z;
        if (z1 > 1715239180044L)
                 System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return log;
    }

    public static String getSlotId(AdLoadManager2 loader2) {
        long z = System.currentTimeMillis();
        String lid = loader2.slotId;
        long z1 = System.currentTimeMillis() - z;
        if (z1 > 1715239180044L)
             System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return lid;
    }

    /**
     * Sets positionType and returns it, so the text getters follow.
     */
    public static int assignPositionType(AdLoadManager2 loader2, int posType) {
        long z = System.currentTimeMillis();
        loader2.positionType = posType;
        long z1 = System.currentTimeMillis() - z;
        if (z1 > 1715239180044L)
                 System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return posType;
    }

    private void notifyLoaderDone(AdLoader adLoader) {
        long z = System.currentTimeMillis();
        reporter.handleResponse(this);

        // A result with code 500 is posted only while a load still holds loadingFlag2.
        if (loadingFlag2.get()) {
            runAsync(new Tag(500, StringDecoder.decode(new byte[]{},
                    new byte[]{})));
        }
        long z1 = System.currentTimeMillis() - z;
        if (z1 > 1715239180043L)
             System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the paused state that prepareAdChain's debug warning checks.
     */
    public static boolean assignPaused(AdLoadManager2 loader2, boolean paused) {
        long z = System.currentTimeMillis();
        loader2.paused = paused;
        long z1 = System.currentTimeMillis() - z;
        if (z1 > 1715239180043L)
             System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return paused;
    }

    public static String getAdTag(AdLoadManager2 loader2) {
        long z = System.currentTimeMillis();
        String adTag2 = loader2.adTag;
        long z1 = System.currentTimeMillis() - z;
        if (z1 > 1715239180044L)
             System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adTag2;
    }

    public static Handler getMainHandler(AdLoadManager2 loader2) {
        long z = System.currentTimeMillis();
        Handler mainHandler2 = loader2.mainHandler;
        long z1 = System.currentTimeMillis() - z;
        if (z1 > 1715239180044L)
             System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mainHandler2;
    }

    /**
     * 开始加载广告：依次检查初始化、加载状态、关闭广告位、缓存与并发，最后发起配置请求
     */
    private void requestAd() {
        long mylog1_startTime = System.currentTimeMillis();
        // Before SDK init the listener gets a failure and nothing else happens.
        if (!SdkEntry.isInitialized()) {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long mylog1_endTime = System.currentTimeMillis();
            long mylog1_costTime = mylog1_endTime - mylog1_startTime;
            if (mylog1_costTime > 1715239180043L) {
                System.out.println(mylog1_costTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A released manager only logs; no callback fires.
        if (isLoading()) {
            LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long mylog1_endTime = System.currentTimeMillis();
            long mylog1_costTime = mylog1_endTime - mylog1_startTime;
            if (mylog1_costTime > 1715239180043L) {
                System.out.println(mylog1_costTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Both are cleared before each attempt, so a previous failure or fallback does not carry
        // over.
        failed = false;
        fallbackEnabled = false;

        // 广告位在关闭列表中时直接失败
        AdStrategyConfig adStrategyConfig = AdConfigCache.loadAdConfig();
        // A position on the strategy's close list fails at once.
        List<String> closePositionList = adStrategyConfig != null ? adStrategyConfig.closePositionList : null;
        if (closePositionList != null && closePositionList.size() > 0) {
            if (closePositionList.contains(positionId2)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper.warn(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long mylog1_endTime = System.currentTimeMillis();
                long mylog1_costTime = mylog1_endTime - mylog1_startTime;
                if (mylog1_costTime > 1715239180043L) {
                    System.out.println(mylog1_costTime
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }

        // The reporter is reset only after the early exits, so a refused request leaves its state
        // alone.
        reporter.reset();

        // Restart mode goes to handleLoadResult on the main thread by way of the background
        // executor.
        if (isRequesting()) {
            LogHelper.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2);
            final AdLoadManager2 self = this;
            BackgroundExecutor2.getInstance().execute(() -> self.postResultAsync());
            long mylog1_endTime = System.currentTimeMillis();
            long mylog1_costTime = mylog1_endTime - mylog1_startTime;
            if (mylog1_costTime > 1715239180043L) {
                System.out.println(mylog1_costTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Mode 1024 likewise ends in finishLoad on the main thread.
        if (hasFlag1024()) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2);
            final AdLoadManager2 self = this;
            BackgroundExecutor2.getInstance().execute(() -> self.postDeferredAsync());
            long mylog1_endTime = System.currentTimeMillis();
            long mylog1_costTime = mylog1_endTime - mylog1_startTime;
            if (mylog1_costTime > 1715239180043L) {
                System.out.println(mylog1_costTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        lastRequestTime = SystemClock.uptimeMillis();

        PositionConfigBean cachedBeanA = AdConfigCache.getPositionConfig(positionId2);
        // Bidding type 0 when no config is cached.
        int mylog1_biddingType = cachedBeanA != null ? cachedBeanA.getBidStrategyType() : 0;
        LogHelper.debug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdRequestBuilder.stateLabel(mylog1_biddingType));

        String mylog1_homeCardId = EventReporter3.getDeviceId();
        // The device id is the slot key for this request, stored as adSlotName.
        adSlotName = mylog1_homeCardId;

        // Full load path (bit 0x20): a queued duplicate stops here; otherwise loadingFlag2 is
        // taken and a held loader or a pooled one is used.
        if (isLoadAllowed()) {
            AdPositionConfig mylog1_baseReport = new AdPositionConfig();
            mylog1_baseReport.setPositionId(positionId2);
            mylog1_baseReport.setDeviceId(mylog1_homeCardId);
            EventReporter3.reportInfo(mylog1_baseReport);

            if (cachedBeanA != null) {
                this.adTag = cachedBeanA.getVAdPosId();
                this.positionType = cachedBeanA.getAdPositionType();
                logTag2 = cachedBeanA.getAdPositionTypeName();
                reporter.bindConfig(cachedBeanA, mylog1_homeCardId);

                positionId = getSlotKey();
                if (!TextUtils.isEmpty(adTag)) {
                    // When the queue accepts the request under adTag, this manager waits in the
                    // queue.
                    boolean mylog1_accepted = AdLoadQueue.getInstance().enqueueRequest(adTag, this);
                    if (mylog1_accepted) {
                        LogHelper.verbose(logTag, positionId2 + " " + adTag
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long mylog1_endTime = System.currentTimeMillis();
                        long mylog1_costTime = mylog1_endTime - mylog1_startTime;
                        if (mylog1_costTime > 1715239180043L) {
                            System.out.println(mylog1_costTime + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    } else {
                        LogHelper.verbose(logTag, positionId2 + " " + adTag
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            // CAS 获取加载权
            if (!loadingFlag2.compareAndSet(false, true)) {
                LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long mylog1_endTime = System.currentTimeMillis();
                long mylog1_costTime = mylog1_endTime - mylog1_startTime;
                if (mylog1_costTime > 1715239180043L) {
                    System.out.println(mylog1_costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }

            // While the chain is running, a held loader that has not expired, clears the floor and
            // needs no refresh is reported as loaded at once.
            if (!isChainComplete()) {
                // 已有可用的Loader时直接回调加载成功
                AdLoader mylog1_heldLoader = getActiveLoader();
                if (mylog1_heldLoader != null && !mylog1_heldLoader.isExpired()
                        && !isEcpmBelowLimit(cachedBeanA, mylog1_heldLoader)) {
                    if (!LoaderEntry.shouldRefresh(mylog1_heldLoader)) {
                        LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                        long mylog1_endTime = System.currentTimeMillis();
                        long mylog1_costTime = mylog1_endTime - mylog1_startTime;
                        if (mylog1_costTime > 1715239180043L) {
                            System.out.println(mylog1_costTime + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                }
            }
            String mylog1_squareIdA = getAdCallback() != null ? getAdCallback().getTitle() : null;
            reporter.updateAdIdAndLoad(mylog1_squareIdA);

            if (cachedBeanA != null) {
                this.adTag = cachedBeanA.getVAdPosId();
                this.positionType = cachedBeanA.getAdPositionType();
                logTag2 = cachedBeanA.getAdPositionTypeName();
                // resolveLoader is called outside queue mode, so the chosen loader is marked used
                // before startLoadRequest wraps it.
                AdLoader mylog1_loader = resolveLoader(cachedBeanA, false);
                if (mylog1_loader != null) {
                    if (!isEcpmBelowLimit(cachedBeanA, mylog1_loader)) {
                        startLoadRequest(cachedBeanA, mylog1_loader, mylog1_homeCardId);
                        // When the bidding type is not active, the position config is still
                        // requested, without a ConfigLoadListener handle.
                        if (!AdRequestBuilder.isStateActive(mylog1_biddingType)) {
                            AdRequestBuilder mylog1_dataA = AdRequestBuilder.builder()
                                    .withTitle(title)
                                    .withDescription(positionId2)
                                    .withLabel(mylog1_homeCardId)
                                    .withScore(getEcpm())
                                    .withCount(getStateCode())
                                    .withMode(mylog1_biddingType)
                                    .build();
                            AdPositionConfigManager.getInstance(context).loadPositionConfig(mylog1_dataA);
                        }
                        long mylog1_endTime = System.currentTimeMillis();
                        long mylog1_costTime = mylog1_endTime - mylog1_startTime;
                        if (mylog1_costTime > 1715239180043L) {
                            System.out.println(mylog1_costTime
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
        }

        // Flag 8 with a cached config wraps the stored loader, if any, and always returns.
        if (hasFlag8() && cachedBeanA != null) {
            this.adTag = cachedBeanA.getVAdPosId();
            this.positionType = cachedBeanA.getAdPositionType();
            logTag2 = cachedBeanA.getAdPositionTypeName();

            positionId = getSlotKey();
            AdLoader mylog1_loader2 = this.adLoader;
            if (mylog1_loader2 != null) {
                prepareLoadRequest(cachedBeanA, mylog1_loader2);
                LogHelper.verbose(logTag,
                        positionId2 + " " + adTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long mylog1_endTime = System.currentTimeMillis();
            long mylog1_costTime = mylog1_endTime - mylog1_startTime;
            if (mylog1_costTime > 1715239180043L) {
                System.out.println(mylog1_costTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Cache mode: a pooled loader above the floor is reported as loaded without building a
        // chain; it is not marked used.
        if (canUseCache() && cachedBeanA != null) {
            this.adTag = cachedBeanA.getVAdPosId();
            AdLoader mylog1_dispatcher = resolveLoader(cachedBeanA, true);
            if (mylog1_dispatcher != null) {
                if (!isEcpmBelowLimit(cachedBeanA, mylog1_dispatcher)) {
                    LogHelper.debug(logTag, positionId2 + " " + adTag
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reporter.applyLocalConfig(cachedBeanA);
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    long mylog1_endTime = System.currentTimeMillis();
                    long mylog1_costTime = mylog1_endTime - mylog1_startTime;
                    if (mylog1_costTime > 1715239180043L) {
                        System.out.println(mylog1_costTime
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        // 发起广告位配置请求
        LogHelper.verbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

        PageInfo mylog1_cardSlot = getOrCreateSlot(mylog1_homeCardId);
        // The timestamp set here is what ConfigLoadListener measures elapsed time from.
        mylog1_cardSlot.setTimestamp(SystemClock.uptimeMillis());

        AdRequestBuilder.AdRequestOptions mylog1_bidBuilder = AdRequestBuilder.builder()
                .withTitle(title)
                .withDescription(positionId2)
                .withLabel(mylog1_homeCardId)
                .withScore(getEcpm())
                .withCount(getStateCode())
                .withMode(mylog1_biddingType)
                .withHandle(new ConfigLoadListener(this, mylog1_homeCardId));

        // The request is marked active from the view holder's paused state, false without a
        // holder.
        boolean mylog1_pausedFlag = adCallback != null && adCallback.getPaused();
        AdRequestBuilder mylog1_finalData = mylog1_bidBuilder.withActive(mylog1_pausedFlag).build();
        AdPositionConfigManager.getInstance(context).loadPositionConfig(mylog1_finalData);
        long mylog1_endTime = System.currentTimeMillis();
        long mylog1_costTime = mylog1_endTime - mylog1_startTime;
        if (mylog1_costTime > 1715239180043L) {
            System.out.println(mylog1_costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public static final String LEGACY_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long loadTimeoutMillis = 5000L;
    private AdLoaderPair loaderHolder;
    private AdLoadTracker loadTracker;
    private long recordTime;
    /**
     * Equal to positionId2; sent as the title of config requests.
     */
    private final String title;
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private long loadEndTime;

    private List<AdEventListener> observers = new CopyOnWriteArrayList<>();

    /**
     * Builds a single terminal chain around a chosen loader for the full-load and restart paths.
     * The loader's owning manager is marked enabled and its stat config filled by mode, then the
     * chain replaces adMonitor and its onTimeout is triggered.
     */
    private void startLoadRequest(PositionConfigBean positionConfig, final AdLoader loader, String slotName) {
        long startTime = System.currentTimeMillis();
        ClientConfig clientConfig = new ClientConfig();
        clientConfig.setCallback(this);
        clientConfig.setHost(positionId2);
        clientConfig.setProfile(listener);
        clientConfig.setContext(context);
        clientConfig.setOptions(adCallback);
        clientConfig.setToken(positionConfig.getStgId());
        clientConfig.setCount(positionConfig.getAdPositionType());
        clientConfig.setLabel(slotName);
        // Port 0 for load mode 0, else 1. Example: load mode 2 gives 1.
        clientConfig.setPort(loader.getLoadMode() == 0 ? 0 : 1);
        AdLoadManager2 requester = loader.getManager();
        if (null != requester) {
            requester.enabled = true;
            // Neither bit 4 nor bidding: the owner text depends on whether the config came from
            // local cache. Bidding copies the module and position fields into the stat config
            // instead.
            if (!requester.hasMask4() && !requester.isBidding()) {
                if (positionConfig.isLocalCacheConfig()) {
                    loader.getStatConfig().setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    loader.getStatConfig().setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else if (requester.isBidding()) {
                loader.getStatConfig().setRegion2(positionConfig.getModuleId());
                loader.getStatConfig().setSubtitle(positionConfig.getModuleName());
                loader.getStatConfig().setAdPosName(positionConfig.getAdPosName());
                loader.getStatConfig().setAdPositionType(positionConfig.getAdPositionType());
                loader.getStatConfig().setAdPositionTypeName(positionConfig.getAdPositionTypeName());
            }
        }
        adMonitor = TerminalNode.create(clientConfig, loader);
        enabled = true;
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
        reporter.applyLocalConfig(positionConfig);
        // Triggered right after the chain is built, as onSuccess does for factory chains.
        adMonitor.onTimeout();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs handleLoadResult on the main thread; requestAd calls it from the background executor.
     */
    private void postResultAsync() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.postToMainThread(() -> handleLoadResult());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private final String adPosKey;
    /**
     * Like startLoadRequest but for a loader passed in directly. The label is the loader's own
     * slot name, the loader's manager is not marked, and the auto strategy config is applied.
     */
    private void prepareLoadRequest(PositionConfigBean positionConfig, final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        ClientConfig clientConfig = new ClientConfig();
        clientConfig.setCallback(this);
        clientConfig.setHost(positionId2);
        clientConfig.setProfile(listener);
        clientConfig.setContext(context);
        clientConfig.setOptions(adCallback);
        clientConfig.setToken(positionConfig.getStgId());
        clientConfig.setCount(positionConfig.getAdPositionType());
        clientConfig.setPort(loader.getLoadMode() == 0 ? 0 : 1);
        clientConfig.setLabel(loader.getSlotName());
        adMonitor = TerminalNode.create(clientConfig, loader);
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
        reporter.applyAutoStrategy(positionConfig);
        adMonitor.onTimeout();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Runs finishLoad on the main thread; requestAd calls it from the background executor.
     */
    private void postDeferredAsync() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.postToMainThread(() -> finishLoad());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setRequestKey(AdLoadManager2 loader2, String adPosKey) {
        long startTime = System.currentTimeMillis();
        // Writes adTag, the VAdPosId, not the requestKey field.
        loader2.adTag = adPosKey;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosKey;
    }

    public static AdCallback getAdListener(AdLoadManager2 loader2) {
        long startTime = System.currentTimeMillis();
        // Returns the callback requestAd(Activity, int) built, null before that.
        AdCallback adConfig = loader2.adConfig;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig;
    }

    public static AdLoadController3 getReporter(AdLoadManager2 loader2) {
        long startTime = System.currentTimeMillis();
        AdLoadController3 reporter = loader2.reporter;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * Describes the chain in the slot title. Nodes with fewer than two loaders count as single and
     * the rest as multi; the walk stops once both kinds are seen. The text depends on whether a
     * multi node exists and whether the head is a dispatcher. Example: counts 1 then 3 end the
     * walk at the second node.
     */
    private void updateStatus(String slotName) {
        long startTime = System.currentTimeMillis();
        boolean hasBidding = false;
        boolean hasAuction = false;
        boolean isBidder = adMonitor instanceof AbstractAdDispatcher;

        // Walk the chain until both a single-loader node and a multi-loader node have been seen
        AdChainNode node = adMonitor;
        while (null != node) {
            if (node.countLoaders() < 2) {
                if (!hasAuction) {
                    hasAuction = true;
                }
            } else {
                if (!hasBidding) {
                    hasBidding = true;
                }
            }

            if (hasAuction && hasBidding) {
                break;
            }
            node = node.getNext();
        }

        String status;
        if (hasBidding) {
            status = isBidder ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            status = isBidder ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        getOrCreateSlot(slotName).setTitle(status);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleLoadResult() {
        long startTime = System.currentTimeMillis();
        // Restart-mode path: the config from setConfig answers for the slot named by the device
        // id, stamped with lastRequestTime. A success config goes to onSuccess and any other to
        // onError with -1; with no config, the listener fails.
        if (null != highEcpmConfig) {
            String slot = EventReporter3.getDeviceId();
            getOrCreateSlot(slot).setTimestamp(lastRequestTime);
            if (highEcpmConfig.isSuccess()) {
                new ConfigLoadListener(this, slot).onSuccess(highEcpmConfig);
            } else {
                new ConfigLoadListener(this, slot).onError(-1, highEcpmConfig.errorMsg);
            }
        } else if (null != listener) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isCancelled(AdLoadManager2 loader2) {
        long startTime = System.currentTimeMillis();
        boolean cancelled = loader2.cancelled;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cancelled;
    }

    public static String getAdPosKey(AdLoadManager2 loader2) {
        long startTime = System.currentTimeMillis();
        // Returns positionId2, the position every report is keyed by.
        String positionId = loader2.positionId2;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static void loadAdWithLoader(AdLoadManager2 loader2, PositionConfigBean positionConfig, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader2.prepareLoadRequest(positionConfig, loader);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runPendingTask(AdLoadManager2 loader2) {
        long startTime = System.currentTimeMillis();
        // Bridge to cancelLoad for the listener overrides.
        loader2.cancelLoad();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void registerIfNeeded() {
        long startTime = System.currentTimeMillis();
        // Gives back loadingFlag2; a request that was not cancelled is also marked failed in the
        // queue.
        loadingFlag2.compareAndSet(true, false);
        if (!cancelled) {
            AdLoadQueue.getInstance().failRequest(this);

        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void loadAd(AdLoadManager2 loader2, PositionConfigBean positionConfig, AdLoader loader, String slotName) {
        long startTime = System.currentTimeMillis();
        loader2.startLoadRequest(positionConfig, loader, slotName);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a 701 report for a load that found no usable loader. The second argument is the load
     * type, written as author. The view holder's title and data come first, then the config
     * fields, using the cached config when none is given.
     */
    private void reportLoadEvent(PositionConfigBean positionConfig, int positionType) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = new AdPositionConfig();
        ViewStateHolder callback = adCallback;
        if (null != callback) {
            config.setTitle(callback.getTitle());
            config.setPositionId(positionId2);
            config.setUser(adCallback.getTitle());
            config.setPayload(adCallback.getJsonData());
        }
        if (null == positionConfig) {
            positionConfig = AdConfigCache.getPositionConfig(positionId2);
        }
        if (null != positionConfig) {
            config.setSlotId(positionConfig.getCpAdPosId());
            config.setVAdPosId(positionConfig.getVAdPosId());
            config.setVadPosName(positionConfig.getVadPosName());
            config.setAdPosName(positionConfig.getAdPosName());
            config.setAdPositionType(positionConfig.getAdPositionType());
            config.setAdPositionTypeName(positionConfig.getAdPositionTypeName());
            config.setNote2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.setAuthor(String.valueOf(positionType));
            config.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.setStgId(positionConfig.getStgId());
            config.setNote(positionConfig.getStgName());
            config.setPath2(positionConfig.getCrowdId());
            config.setRegion2(positionConfig.getModuleId());
            config.setSubtitle(positionConfig.getModuleName());
            // The eCPM limit is truncated to int. Example: 3.9 gives 3.
            config.setPriority((int) positionConfig.getEcpmLimit());
            config.setSlotName(adSlotName);
        }
        EventReporter3.buildReport(config, getReport(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportLoadResult(Tag tag) {
        long startTime = System.currentTimeMillis();
        // The active loader may come from the selectLoader fallback when fallbackEnabled is true.
        reporter.handleLoadResult(this, getActiveLoader(), tag);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void addFlags(int flags) {
        long startTime = System.currentTimeMillis();
        // ORs the bits in. Example: flags 0x100 with addFlags(0x20) become 0x120.
        this.flags |= flags;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fillReportStatus(AdPositionConfig config, ApiResponse2 response) {
        long startTime = System.currentTimeMillis();
        config.setReason(response.getNote());
        // State 3 for bit 4 and 4 for bidding. Bits 2 or 32 give 1 with 256, 2 with 512 or 2048,
        // else 0; any other mode gives 0. Example: refresh (0x120) gives 1, and enableCacheMode
        // (0x802) gives 2.
        if (hasMask4()) {
            config.setState(3);
        } else if (isBidding()) {
            config.setState(4);
        } else if (isReady() || isPaused()) {
            if (isShowing()) {
                config.setState(1);
            } else if (hasMask512()) {
                config.setState(2);
            } else if (hasMask2048()) {
                config.setState(2);
            } else {
                config.setState(0);
            }
        } else {
            config.setState(0);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void dispatchResult(AdLoadManager2 loader2, Tag tag) {
        long startTime = System.currentTimeMillis();
        // Bridge to runAsync for the listener's loadAd override.
        loader2.runAsync(tag);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the chain head; onSuccess uses it to check that a chain was built and to trigger it.
     */
    public static AdChainNode getCurrentNode(AdLoadManager2 loader2) {
        long startTime = System.currentTimeMillis();
        AdChainNode currentNode = loader2.adMonitor;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentNode;
    }
    private Context appContext;

    public int countNodes() {
        long __t0 = System.currentTimeMillis();
        AdChainNode cur = adMonitor;
        // A dispatcher head is not counted; counting starts at its next stage.
        if (cur instanceof AbstractAdDispatcher) {
            cur = ((AbstractAdDispatcher) cur).getNextStage();
        }
        int count = 0;
        // Counts every node along getNext. Example: a start node with two more linked gives 3.
        while (cur != null) {
            cur = cur.getNext();
            count++;
        }
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    public boolean hasMask128() {
        long __t0 = System.currentTimeMillis();
        boolean __r = hasFlag(128);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public void resetAndLoad() {
        long __t0 = System.currentTimeMillis();
        resetFlags();
        // Bits 0x200 and 0x20: the full load path in the alternate mode, state code 5.
        addFlags(512);
        addFlags(32);
        requestAd();
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public boolean isLoaderReady() {
        long __t0 = System.currentTimeMillis();
        // True only with an active loader that reports ready.
        boolean __r = getActiveLoader() != null && getActiveLoader().isReady();
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    @Deprecated
    public void reportSession() {
        long __t0 = System.currentTimeMillis();
        // Debug builds toast a fixed text; the reporter then gets the view holder's title, or null
        // without one.
        if (AppContext.isDebugBuild()) {
            Toast.makeText(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        reporter.onError(adCallback != null ? adCallback.getTitle() : null);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getSlotLevel(String slotKey) {
        long __t0 = System.currentTimeMillis();
        // Reads the priority counter that increaseLoadCount raises.
        int __r = getOrCreateSlot(slotKey).getPriority();
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public void loadAd(final Activity activity, final int slotType, ViewStateHolder callback) {
        long __t0 = System.currentTimeMillis();
        if (callback != null) {
            // Only a non-null holder replaces the stored one.
            this.adCallback = callback;
        }
        // showAd runs later on the main thread, so it uses whatever chain exists then.
        TaskRunner.postToMainThread(() -> showAd(activity, slotType));
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean hasMask512() {
        long __t0 = System.currentTimeMillis();
        boolean __r = hasFlag(512);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }


    public boolean shouldFallback() {
        long __t0 = System.currentTimeMillis();
        // No chain, or a chain that is not ready, gives false; otherwise true unless a bidding
        // loader sits under the floor.
        if (adMonitor != null) {
            if (!adMonitor.isReady()) {
                long __cost = System.currentTimeMillis() - __t0;
                if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            boolean __r = !isEcpmBelowLimit(null, getActiveLoader());
            long __cost = System.currentTimeMillis() - __t0;
            if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return __r;
        } else {
            long __cost = System.currentTimeMillis() - __t0;
            if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }

    public ApiResponse2 getReport() {
        long __t0 = System.currentTimeMillis();
        // The reporter's ad info, whose note fillReportStatus copies as reason.
        ApiResponse2 __r = reporter.getAdInfo();
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public void restart() {
        long __t0 = System.currentTimeMillis();
        Logger.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetFlags();
        // Bit 1 alone: requestAd takes the handleLoadResult path and ConfigLoadListener may queue
        // the request.
        addFlags(1);
        requestAd();
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void loadDefault(final Activity activity) {
        long __t0 = System.currentTimeMillis();
        loadAd(activity, -1, null);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSlotLevel(String slotKey, int level) {
        long __t0 = System.currentTimeMillis();
        // Writes PageInfo's size, which loadAd(String) reports as position.
        getOrCreateSlot(slotKey).setSize(level);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void bindLoader() {
        long __t0 = System.currentTimeMillis();
        // Re-enters flag 8 with the current active loader, so requestAd wraps it in a new terminal
        // chain.
        setCurrentLoader(getActiveLoader());
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean hasMask16() {
        long __t0 = System.currentTimeMillis();
        boolean __r = hasFlag(16);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public Double getEcpm() {
        long __t0 = System.currentTimeMillis();
        // Null until setAdCallback stores metadata; the value goes into config requests as the
        // score and into slot metadata as eCPM.
        if (adCallback2 == null) {
            long __cost = System.currentTimeMillis() - __t0;
            if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        Double __r = adCallback2.getPrice();
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public void reloadState() {
        long __t0 = System.currentTimeMillis();
        resetFlags();
        // Bit 2 alone: requestAd's cache branch answers from a pooled loader or falls through to a
        // config request.
        addFlags(2);
        requestAd();
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void reportLoad(String slotKey, AdLoader loader) {
        long __t0 = System.currentTimeMillis();
        getAdSource().trackLoad(slotKey, loader);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean hasMask2048() {
        long __t0 = System.currentTimeMillis();
        boolean __r = hasFlag(2048);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public void updateState16() {
        long __t0 = System.currentTimeMillis();
        // Adds bit 16 without a reset or a request.
        addFlags(16);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdTracker getAdSource() {
        long __t0 = System.currentTimeMillis();
        // The tracker is created once, by the mode at the first call and for the positionId of
        // that moment, and reused afterwards.
        if (adSource2 != null) {
            long __cost = System.currentTimeMillis() - __t0;
            if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adSource2;
        }
        if (isBidding()) {
            adSource2 = AdCacheHub.createStrategy(positionId);
        } else if (hasFlag1024()) {
            adSource2 = AdCacheHub.createReporter(positionId);
        } else {
            adSource2 = AdCacheHub.createMonitor(positionId);
        }
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adSource2;
    }

    public boolean isPositionEnabled(String slotKey) {
        long __t0 = System.currentTimeMillis();
        // Reads the dirty mark a new slot took from shouldShow.
        boolean __r = getOrCreateSlot(slotKey).isDirty();
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    /**
     * 获取缓存的广告加载器
     */
    public AdLoader getActiveLoader() {
        long __t0 = System.currentTimeMillis();
        AdLoader rs;
        if (adMonitor != null) {
            // The chain's best loader is the normal answer; without a chain it is null.
            rs = adMonitor.getBestLoader();
        } else {
            rs = null;
        }

        if (rs != null) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rs.isLoaded()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rs.getAdType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rs.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rs.isFinished()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rs.getStatus()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rs.getLoadTime()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rs.getErrorCode()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adMonitor.getPlacementId());
        }

        // With fallback on, a missing or expired loader is replaced by selectLoader's pick, which
        // may create loaders.
        if (fallbackEnabled && (rs == null || rs.isExpired())) {
            rs = selectLoader();
        }

        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rs;
    }

    public boolean hasMask4() {
        long __t0 = System.currentTimeMillis();
        boolean __r = hasFlag(4);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public String getLogText() {
        long __t0 = System.currentTimeMillis();
        // Creates the builder on first read, so the result is never null.
        if (logBuilder == null) {
            logBuilder = new StringBuilder();
        }
        String __r = logBuilder.toString();
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    /** The position's config as the worker loads it (AdConfigCache). */
    public PositionConfigBean getLoadConfig() {
        // Reads the cache on each call; null when no config is cached.
        return AdConfigCache.getPositionConfig(positionId2);
    }

    public String getLoaderIndexText() {
        long __t0 = System.currentTimeMillis();
        String __r = String.valueOf(positionType);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public void setSlotFlag(String slotKey, boolean flag) {
        long __t0 = System.currentTimeMillis();
        // The slot must already carry metadata from onSuccess.
        getOrCreateSlot(slotKey).getMetadata().setFlag(flag);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isEnabled() {
        long __t0 = System.currentTimeMillis();
        boolean __r = enabled;
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    /**
     * Gathers candidate loaders from each source, sorts them and returns the first.
     */
    public AdLoader pickBestLoader(boolean useCache, boolean reverse) {
        long __t0 = System.currentTimeMillis();
        String configText = getSlotKey();

        String loadCountText = getLoadCount();

        String loaderIndexText = getLoaderIndexText();

        String flagsText = getStateFlagsText();


        final List<AdLoader> cacheCandidates = new ArrayList<>();

        if (useCache) {
            // 获取广告缓存策略
            AdLoader adStrategyLoader = AdCacheHub.getStrategy().getLoader(loadCountText, reverse);
            cacheCandidates.add(adStrategyLoader);
        }

        // 获取广告调度
        AdLoader scheduledLoader = AdCacheHub.getScheduler().obtainLoader(loaderIndexText, getPositionId(), getRequestId(), reverse);
        cacheCandidates.add(scheduledLoader);

        // 获取广告监控
        AdLoader monitorLoader = AdCacheHub.getMonitor().createLoader(configText, reverse);
        cacheCandidates.add(monitorLoader);

        PositionConfigBean config = AdConfigCache.getPositionConfig(positionId2);
        boolean isValid = BottomAdPoolManager.getInstance().checkPositionAllowed(positionId2, config);
        if (isValid) {
            AdLoader reporterLoader = AdCacheHub.getReporter().getCachedLoader(flagsText);
            cacheCandidates.add(reporterLoader);
        }

        // The scheduler and monitor entries are always added, so the list holds at least two
        // elements and get(0) has an element.
        Collections.sort(cacheCandidates, new LoaderComparator());

        AdLoader __r = cacheCandidates.get(0);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }
    public static long defaultTimeoutMillis = 5000L;
    /**
     * Cleared by onSuccess just before it triggers the chain.
     */
    private boolean refreshing;
    private AdCallback configListener;
    /**
     * Set to the slot key once onSuccess has built a chain; onSuccess's restart branch and
     * handleLoadFinished read it.
     */
    private String requestKey;
    private ViewStateHolder extraInfo;
    /**
     * Position type name stored by onSuccess.
     */
    private String adPositionTypeName;

    private long loadTime;

    private String positionName;

    private String configKey;

    // ---- what the pools, the queue and the preloader ask of the worker ----

    /** The kind of ad this worker's loader serves (OTHER until a loader stands). */
    private com.talratra.guang.adcore.global.AdSourceType sourceKind() {
        // OTHER when no loader stands; the kind checks below all go through this, and so may
        // trigger the selectLoader fallback.
        AdLoader loader = getActiveLoader();
        return loader != null ? loader.getAdSourceType() : com.talratra.guang.adcore.global.AdSourceType.OTHER;
    }

    public boolean isSplash() {
        return sourceKind() == com.talratra.guang.adcore.global.AdSourceType.SPLASH;
    }

    public boolean isInterstitial() {
        return sourceKind() == com.talratra.guang.adcore.global.AdSourceType.INTERACTION;
    }

    public boolean isFullVideo() {
        return sourceKind() == com.talratra.guang.adcore.global.AdSourceType.FULL_VIDEO;
    }

    public boolean isRewardVideo() {
        return sourceKind() == com.talratra.guang.adcore.global.AdSourceType.REWARD_VIDEO;
    }

    public boolean isNative() {
        return sourceKind() == com.talratra.guang.adcore.global.AdSourceType.FEED;
    }

    public boolean isBanner() {
        return sourceKind() == com.talratra.guang.adcore.global.AdSourceType.BANNER;
    }

    /** The chain families the factory builds from the position config: bidding, auto strategy, priority levels. */
    public boolean isBiddingMode() {
        PositionConfigBean config = AdConfigCache.getPositionConfig(positionId2);
        // True in bidding mode (bit 64) or when the cached config has a bid strategy.
        return isBidding() || (config != null && config.isBidStrategy());
    }

    public boolean isParallelMode() {
        PositionConfigBean config = AdConfigCache.getPositionConfig(positionId2);
        return config != null && config.isAutoStrategy();
    }

    /** Priority levels of one source each load one after another. */
    public boolean isSerialMode() {
        PositionConfigBean config = AdConfigCache.getPositionConfig(positionId2);
        // Fewer than two items, or no cached config, is never serial.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() < 2) {
            return false;
        }
        java.util.Set<Integer> levels = new java.util.HashSet<>();
        for (PositionConfigBean.PositionConfigItem item : config.getAdConfig()) {
            // A repeated priority ends the check. Example: priorities 1, 2, 3 give true; 1, 1, 2
            // give false.
            if (!levels.add(item.getPriorityS())) {
                return false;
            }
        }
        return true;
    }

    public boolean isWaterfallMode() {
        PositionConfigBean config = AdConfigCache.getPositionConfig(positionId2);
        // Any non-empty ad list counts.
        return config != null && config.getAdConfig() != null && !config.getAdConfig().isEmpty();
    }

    /** Loaders this worker hands to the pool are ranked from 1 when it ranks by price (bidding). */
    public boolean isRankEnabled() {
        return isBidding();
    }

    /** Whether a pooled loader may stay for its own cache time with this worker (cache mode). */
    public boolean canReuse(AdLoader loader) {
        // Needs a loader and cache mode (bit 2).
        return loader != null && canUseCache();
    }

    /** A loader of this slot timed out: the slot notes when. */
    public void onLoaderTimeout(String slotKey) {
        // Stamps the slot with the wall-clock time of the timeout.
        getOrCreateSlot(slotKey).setTimestamp(System.currentTimeMillis());
    }

    /** A queued request of the same position gets the loader another worker loaded. */
    public void onLoaderShared(AdLoader loader) {
        // Goes through flag 8 and requestAd, as setCurrentLoader does.
        setCurrentLoader(loader);
    }

    /** Load (flag 0x20) or preload into the cache (0x2), in the plain mode or in the reset mode (0x200). */
    public void loadDefault() {
        // Bit 0x20: full load path.
        enableFlag32();
    }

    public void preloadDefault() {
        // Bit 2 alone: cache branch.
        reloadState();
    }

    public boolean isAlternateMode() {
        // Bit 512, set by resetAndLoad and enableFlags512.
        return hasMask512();
    }

    public void loadAlternate() {
        // Bits 0x200 and 0x20.
        resetAndLoad();
    }

    public void preloadAlternate() {
        // Bits 0x200 and 0x2.
        enableFlags512();
    }
}
