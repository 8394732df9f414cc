package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AbstractAdDispatcher;
import unnamed.AdChainNode;
import unnamed.AdConfig3;
import unnamed.NativeAdPresenter;
import unnamed.AdLifecycle;
import unnamed.AdListener2;
import unnamed.AdLoadManager2;
import unnamed.AdPositionConfig;
import unnamed.AdSourceInfo;
import unnamed.AdSourceManager;
import unnamed.BaseAdChain;
import unnamed.Catalog;
import unnamed.PlaceLookup;
import unnamed.TextHolder;
import unnamed.ViewStateHolder;

/**
 * One loader of one ad of one platform, for one item of a position's configuration. The
 * platform adapters extend it and load in {@link #loadAd()} (or {@link #startLoad()}), report the
 * result with {@link #onLoadSucceeded()} / {@link #onLoadFailed(int, String)} and show in
 * {@link #doShow(Activity)}. The chain nodes ({@link AdChainNode}) link loaders in a list
 * ({@link #getNext()}, {@link #getPrev()}) ordered by price and priority; the pools keep loaded
 * ones for later shows.
 */
public abstract class AdLoader {

    public final Context context;
    public final AdLifecycle adLifecycle;
    public final PositionConfigBean.PositionConfigItem positionConfigItem;
    public AdListener2 adListener;
    public ViewStateHolder viewState;
    /** A native loader's loaded ad, bound to views by its presenter. */
    public NativeAdPresenter adPresenter;
    /** The position's sound setting for video ads (PositionConfigBean.muted): 0 the SDK's default, 1 muted, else sound on. */
    public int muteMode;
    /** The id the factory gives this load (the sixth constructor argument). */
    public String sessionId;

    public String logTag;
    public String tag;
    public String source;
    public String placementId;
    public String positionId;
    public String loaderTag;

    public Double ecpm;
    public int priority;
    public int rank;

    /** Set by the chain node when it starts this loader. */
    public boolean started;
    public boolean loading;
    public boolean loadFinished;
    public boolean loadSucceeded;
    public boolean loadFailed;
    /** Same as {@link #loadSucceeded}, the name some nodes read. */
    public boolean success;
    public boolean finished;
    public boolean consumed;
    public boolean active;
    public boolean biddable;
    public boolean ecpmReady;
    /** Same as {@link #loadSucceeded} / {@link #loadFinished}, the names some nodes read. */
    public boolean loaded;
    public boolean isSuccess;
    public boolean isFinished;
    /** Set by a dispatcher that dropped this loader for its price, or skipped it. */
    public boolean priceFiltered;
    public boolean skipped;

    private AdChainNode owner;
    private AbstractAdDispatcher dispatcher;
    private BaseAdChain adChain;
    private AdLoadManager2 manager;
    private AdLoader next;
    private AdLoader prev;
    private int index;

    private PositionConfigBean positionConfigBean;
    private AdPositionConfig positionConfig;
    private final AdConfig3 adConfig = new AdConfig3();
    private TextHolder textHolder;
    private PlaceLookup.Place place;
    private Catalog.Metrics metrics;

    private boolean fromCache;
    private boolean fromPreload;
    private boolean backup;
    private boolean pinned;
    private boolean available = true;
    private boolean showLimited;
    private boolean riskPreload;
    private boolean shown;
    private boolean clicked;
    private boolean exposed;
    private boolean selected;
    private boolean used;
    private boolean timedOut;
    private boolean destroyed;
    private boolean released;
    private int shareCount;
    private long loadTimeout;
    private long loadTime;
    private long cacheTime;
    private String failReason;
    private int errorCode;
    private int status;
    private boolean deferredLoad;
    private AdLoader compareLoader;

    public AdLoader(Context context, AdLifecycle adLifecycle, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdListener2 adListener, ViewStateHolder viewState, String sessionId) {
        this.context = context;
        this.adLifecycle = adLifecycle;
        this.positionConfigItem = positionConfigItem;
        this.adListener = reportingLoadToNode(adListener);
        this.viewState = viewState;
        this.sessionId = sessionId;
        if (positionConfigItem != null) {
            this.ecpm = positionConfigItem.getEcpmPrice();
            this.placementId = positionConfigItem.getAdId();
            this.positionId = positionConfigItem.getAdPositionID();
            this.source = positionConfigItem.getAdPlatform();
            this.adConfig.setLabel(positionConfigItem.getAdPlatform());
            this.priceType = positionConfigItem.getAdType();
            this.bidExtra = positionConfigItem.getIp();
            this.primeRit = positionConfigItem.getAdPositionID();
            this.adloadSeq = nextLoadSeq(this.primeRit);
            com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig idConfig =
                    unnamed.AdSourceConfigManager.getInstance().getConfig(positionConfigItem.getAdPlatform());
            this.appId = idConfig != null ? idConfig.appId : null;
        }
        this.logTag = getClass().getSimpleName();
        this.tag = this.logTag;
        this.loaderTag = this.logTag;
    }

    /**
     * The listener the adapters report to: their load ({@code adListener.onAdLoaded()}) marks this loader loaded and
     * goes to its chain node, which tells the position's listener once it picks this loader; without a node the load,
     * and every other event, goes straight to the listener (a show as {@code initialize()}, the name the listeners
     * that forward events carry it under).
     */
    /** AdListener2's names for a show (each of its defaults leads to onAdShown). */
    private static final java.util.Set<String> SHOW_NAMES = new java.util.HashSet<>(java.util.Arrays.asList(
            "onAdShown", "onAdShow", "onAdShowed", "onAdShowStart", "onAdPresent", "onAdExposed", "onAdExposure", "onExposure"));

    private AdListener2 reportingLoadToNode(AdListener2 listener) {
        if (listener == null) {
            return null;
        }
        Class<?> type = listener instanceof unnamed.AdEventListener ? unnamed.AdEventListener.class : AdListener2.class;
        return (AdListener2) java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("onAdLoaded") && method.getParameterCount() == 0) {
                onLoadSucceeded();
                if (owner != null) {
                    return null;
                }
            }
            if (SHOW_NAMES.contains(method.getName()) && method.getParameterCount() == 0) {
                onExposed(); // shown: no pool hands this ad out again
                listener.initialize(); // the listeners carry a show under this name
                return null;
            }
            try {
                return method.invoke(listener, args);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }

    // ---- loading ----------------------------------------------------------------------------

    /** Called by the chain node before it starts this loader: clears the last result and loads. */
    public void prepareLoad() {
        prepare();
        if (adLifecycle != null && !adLifecycle.isRunning() && getManager() != null) {
            // an engine load: the platform's SDK starts first, through the source registry
            AdSourceManager.getInstance(unnamed.AppContext.getSettings()).loadAd(source, (ok, message) -> {
                if (ok) {
                    startLoad();
                } else {
                    onLoadFailed(message);
                }
            });
            return;
        }
        startLoad();
    }

    /** Clears the last result before a new load. */
    public void prepare() {
        loadFinished = false;
        loaded = false;
        isSuccess = false;
        isFinished = false;
        loadSucceeded = false;
        loadFailed = false;
        success = false;
        timedOut = false;
        finished = false;
        failReason = null;
        loading = true;
        loadTime = SystemClock.uptimeMillis();
    }

    /** Starts the platform load; the adapters override it or {@link #loadAd()}. */
    public void startLoad() {
        loadAd();
    }

    /** The platform load of an adapter that does not override {@link #startLoad()}. */
    public void loadAd() {
    }

    /** The worker's show of a loader it took from the pools (AdLoadManager2.loadAdInternal), as a chain node shows one. */
    public void startLoad(Activity activity, int loadType, boolean fromWorker) {
        showAd(activity, loadType);
    }

    /** The adapter's ad is loaded: marks it and tells the owning chain node. */
    public void onLoadSucceeded() {
        loading = false;
        loadFinished = true;
        loadSucceeded = true;
        success = true;
        loaded = true;
        isSuccess = true;
        isFinished = true;
        cacheTime = System.currentTimeMillis();
        AdChainNode node = owner;
        if (node != null) {
            node.onLoaded(this);
        }
    }

    /** The adapter's load failed: marks it and tells the owning chain node. */
    public void onLoadFailed(int code, String message) {
        loading = false;
        loadFinished = true;
        loadSucceeded = false;
        loadFailed = true;
        success = false;
        isSuccess = false;
        isFinished = true;
        errorCode = code;
        failReason = message;
        AdChainNode node = owner;
        if (node != null) {
            node.onLoaded(this);
        }
    }

    public void onLoadFailed(String message) {
        onLoadFailed(-1, message);
    }

    /** The adapters' mark of a failed load; the message and the chain node's turn go through {@link #onLoadFailed(String)}. */
    public void markLoadFailed() { loading = false; loadFailed = true; }

    /** Hands the turn to the next loader of the chain (an adapter that never loads calls it). */
    public void loadNext() {
        AdLoader nextLoader = next;
        while (nextLoader != null && nextLoader.loadFinished) {
            nextLoader = nextLoader.next;
        }
        if (nextLoader != null && owner != null && !nextLoader.started) {
            owner.startAsync(nextLoader);
        }
    }

    public void onTimeout() {
        timedOut = true;
        finished = true;
        if (!loadFinished) {
            onLoadFailed(-2, failReason);
        }
    }

    public void setLoadTimeout(long timeout) {
        this.loadTimeout = timeout;
    }

    public long getLoadTimeout() {
        return loadTimeout;
    }

    // ---- showing ----------------------------------------------------------------------------

    /** Shows the loaded ad: marks it used and lets the adapter show it. */
    public void showAd(Activity activity) {
        shown = true;
        consumed = true;
        used = true;
        doShow(activity);
    }

    public void showAd(Activity activity, int index) {
        showAd(activity);
    }

    /** The adapter's show. */
    public void doShow(Activity activity) {
    }

    public void markShowFailed(String reason) {
        this.failReason = reason;
        consumed = true;
    }

    /** Taken out of a pool for a show (AdQueryHelper marks its pick so); the show itself consumes it. */
    public void markUsed() {
        used = true;
    }

    public void markSelected() {
        selected = true;
    }

    public void markShared() {
        shareCount++;
    }

    public void incrementShareCount() {
        shareCount++;
    }

    public void onClicked() {
        clicked = true;
    }

    public void onExposed() {
        exposed = true;
    }

    /** Called on the main thread when a load channel takes this loader; the adapters may override it. */
    public void onEnterCache() {
    }

    // ---- state ------------------------------------------------------------------------------

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loadSucceeded;
    }

    public boolean isAdLoaded() {
        return loadSucceeded;
    }

    public boolean isSuccess() {
        return loadSucceeded;
    }

    public boolean isFilled() {
        return loadSucceeded;
    }

    public boolean isFailed() {
        return loadFailed;
    }

    public boolean hasError() {
        return loadFailed;
    }

    public boolean hasStarted() {
        return started;
    }

    public boolean isPending() {
        return started && !loadFinished;
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    /** Loaded and neither shown, used nor destroyed. */
    public boolean isReady() {
        return loadSucceeded && !consumed && !destroyed;
    }

    public boolean isAvailable() {
        return available && !destroyed;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /** Its load time is over (timed out): a chain node no longer waits for it. */
    public boolean isValid() {
        return timedOut;
    }

    /**
     * Destroyed, or its ad was shown: no pool keeps it (a released or picked loader is only out of its chain; the
     * pools hand theirs out so).
     */
    public boolean isInvalid() {
        return destroyed || isExposed();
    }

    public boolean isUnavailable() {
        return !isReady();
    }

    public boolean isEligible() {
        return isAvailable() && !showLimited;
    }

    public boolean isSupported() {
        return adLifecycle == null || adLifecycle.enabled;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isExposed() {
        return exposed || shown;
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void setShowLimited(boolean showLimited) {
        this.showLimited = showLimited;
    }

    public void setRiskPreload(boolean riskPreload) {
        this.riskPreload = riskPreload;
    }

    public boolean isRiskPreload() {
        return riskPreload;
    }

    /** 0 while the ad may still be shown, 1 once it was shown or used. */
    public int getLoadState() {
        return consumed || used ? 1 : 0;
    }

    public String getLoadStatus() {
        return loadSucceeded ? "loaded" : loadFailed ? "failed" : loading ? "loading" : "idle";
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public int getLoadCount() {
        return started ? 1 : 0;
    }

    public long getLoadTime() {
        return loadTime;
    }

    /**
     * The chain node's start of this loader (BaseAdChain starts each loader of its level so): clears the last result
     * and loads; the result reaches the node through {@link #onLoadSucceeded()} / {@link #onLoadFailed(int, String)}.
     */
    public void reset() {
        clearResult();
        prepareLoad();
        started = true;
    }

    private void clearResult() {
        loaded = false;
        isSuccess = false;
        isFinished = false;
        started = false;
        loading = false;
        loadFinished = false;
        loadSucceeded = false;
        loadFailed = false;
        success = false;
        finished = false;
        consumed = false;
    }

    public void recycle() {
        clearResult();
    }

    public boolean needsReload() {
        return loadFailed || consumed || isExpired();
    }

    // ---- cache ------------------------------------------------------------------------------

    public boolean isCached() {
        return fromCache;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean isAdCached() {
        return fromCache && loadSucceeded;
    }

    public boolean isCacheLoader() {
        return fromCache;
    }

    /** Marks the loaded ad as kept in a pool, from now. */
    public void prepareForCache() {
        fromCache = true;
        if (cacheTime == 0L) {
            cacheTime = System.currentTimeMillis();
        }
    }

    public void removeFromCache() {
        fromCache = false;
    }

    public boolean isPreloaded() {
        return fromPreload;
    }

    public boolean isFromPreload() {
        return fromPreload;
    }

    public void setFromPreload(boolean fromPreload) {
        this.fromPreload = fromPreload;
    }

    public boolean isBackup() {
        return backup;
    }

    public void setBackup(boolean backup) {
        this.backup = backup;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isReplaceable() {
        return !pinned && !shown;
    }

    public boolean canSwap() {
        return isReplaceable();
    }

    public boolean isStale() {
        return isExpired();
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    /** How long a loaded ad may wait in a pool; 30 minutes, as the platforms keep theirs. */
    public int getCacheMinutes() {
        return 30;
    }

    public boolean isExpired() {
        return cacheTime > 0L && System.currentTimeMillis() - cacheTime > getCacheMinutes() * 60_000L;
    }

    public boolean isCacheLimited() {
        return showLimited;
    }

    public int getRemainingCount() {
        return consumed ? 0 : 1;
    }

    public String getCacheKey() {
        return getPositionId();
    }

    public String getCacheTag() {
        return textHolder != null ? textHolder.getContent() : null;
    }

    public int getCacheId() {
        return System.identityHashCode(this);
    }

    public String getCacheType() {
        return fromCache ? "cache" : fromPreload ? "preload" : "load";
    }

    public String getUniqueKey() {
        return getSourceName() + "_" + getAdId() + "_" + System.identityHashCode(this);
    }

    // ---- chain ------------------------------------------------------------------------------

    public AdChainNode getOwner() {
        return owner;
    }

    public void setOwner(AdChainNode owner) {
        this.owner = owner;
    }

    public void registerListener(AdChainNode node) {
        this.owner = node;
    }

    public AbstractAdDispatcher getDispatcher() {
        return dispatcher;
    }

    public void setDispatcher(AbstractAdDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.owner = dispatcher;
    }

    public BaseAdChain getAdChain() {
        return adChain;
    }

    public void setAdChain(BaseAdChain adChain) {
        this.adChain = adChain;
    }

    public AdLoadManager2 getManager() {
        return manager;
    }

    public AdLoadManager2 getLoadManager() {
        return manager;
    }

    public AdLoadManager2 getBackupOwner() {
        return backup ? manager : null;
    }

    /** The worker of the position this loader belongs to, and the key it loads under. */
    public void setPositionInfo(AdLoadManager2 manager, String tag) {
        this.manager = manager;
        setTag(tag);
    }

    public void detach() {
        this.owner = null;
        this.next = null;
        this.prev = null;
    }

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public AdLoader nextLoader() {
        return next;
    }

    /** The first loader from this one on that is ready to show (a chain node polls its head so). */
    public AdLoader findNextLoader() {
        AdLoader walker = this;
        while (walker != null && !walker.isReady()) {
            walker = walker.next;
        }
        return walker;
    }

    /** The loaded loader of highest price from this one to the end of the list. */
    public AdLoader pickBest() {
        AdLoader best = null;
        for (AdLoader walker = this; walker != null; walker = walker.next) {
            if (walker.loadSucceeded && (best == null || walker.getEcpm() > best.getEcpm())) {
                best = walker;
            }
        }
        return best;
    }

    public AdLoader resolveCacheLoader() {
        return isReady() ? this : pickBest();
    }

    public AdLoader getLoadedLoader() {
        return loadSucceeded ? this : pickBest();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPosition() {
        return index;
    }

    public boolean isPrimary() {
        return index == 0;
    }

    public boolean isSecondary() {
        return index == 1;
    }

    public boolean isThird() {
        return index == 2;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isPriority() {
        return priority > 0;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /** First sort key of the chain: the price. */
    public double getPrimaryRank() {
        return getEcpm();
    }

    /** Second sort key of the chain: bidders before waterfall loaders. */
    public int getSecondaryRank() {
        return isBidding() ? 1 : 0;
    }

    public double getScore() {
        return getEcpm();
    }

    public double getWeight() {
        return getEcpm();
    }

    public int getAdLevel() {
        return rank;
    }

    /** Releases the platform ad; the chain drops the loader. */
    public void release() {
        released = true;
        owner = null;
        next = null;
        prev = null;
    }

    /** Destroys this loader and those after it in the list. */
    public void destroy() {
        destroyed = true;
        AdLoader nextLoader = next;
        release();
        if (nextLoader != null && !nextLoader.destroyed) {
            nextLoader.destroy();
        }
    }

    // ---- bidding ----------------------------------------------------------------------------

    public boolean isBidding() {
        return isBiddingEnabled();
    }

    public boolean isBiddingLoader() {
        return biddable;
    }

    /** The factory admits a bid rule's loader to the bidding chain when the loader bids. */
    public boolean isBidCapable() {
        return isBiddingEnabled();
    }

    /** Whether this loader bids: the vendor loaders that bid say so; else the pool's mode. */
    public boolean isBiddingEnabled() {
        return biddable;
    }

    public boolean isServerBidding() {
        return biddable && ecpmReady;
    }

    public boolean isClientBidding() {
        return biddable && !ecpmReady;
    }

    public boolean hasBidToken() {
        return ecpmReady;
    }

    public boolean isPriceLoader() {
        return ecpmReady && !biddable;
    }

    public boolean isRealtimeEnabled() {
        return biddable;
    }

    public boolean isPriceControlled() {
        return ecpmReady;
    }

    public void applyBiddingMode() {
        biddable = true;
    }

    public void applySerialMode() {
        biddable = false;
    }

    public void applyWaterfallMode() {
        biddable = false;
    }

    /** Takes the price the bid result gives this loader, and the strategy's price zone. */
    public void applyPlace(PlaceLookup.Place place, Catalog.Metrics metrics) {
        this.place = place;
        this.metrics = metrics;
    }

    public void setPlaceMetrics(PlaceLookup.Place place, Catalog.Metrics metrics) {
        applyPlace(place, metrics);
    }

    public Catalog.Metrics getMetrics() {
        return metrics;
    }

    public PlaceLookup.Place getPlace() {
        return place;
    }

    public double getEcpm() {
        return ecpm == null ? 0D : ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
        this.ecpmReady = true;
    }

    public double getEcpmValue() {
        return getEcpm();
    }

    public double getPrice() {
        return getEcpm();
    }

    public double getBidPrice() {
        return getEcpm();
    }

    public String getPriceInfo() {
        return String.valueOf(getEcpm());
    }

    public String getPriceLabel() {
        return getPriceInfo();
    }

    // ---- identity ---------------------------------------------------------------------------

    public AdLifecycle getAdLifecycle() {
        return adLifecycle;
    }

    public AdLifecycle getLifecycle() {
        return adLifecycle;
    }

    public AdLifecycle getSourceConfig() {
        return adLifecycle;
    }

    public AdListener2 getAdListener() {
        return adListener;
    }

    public ViewStateHolder getViewState() {
        return viewState;
    }

    public PositionConfigBean.PositionConfigItem getConfig() {
        return positionConfigItem;
    }

    public PositionConfigBean.PositionConfigItem getSource() {
        return positionConfigItem;
    }

    public PositionConfigBean.PositionConfigItem getAdSource() {
        return positionConfigItem;
    }

    public AdSourceInfo getSourceInfo() {
        return AdSourceManager.getSourceInfo(getSourceName());
    }

    /** The type of ad of the platform's ad id (feed, splash, reward video, …); the adapters say. */
    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    public AdSourceType getSourceType() {
        return getAdSourceType();
    }

    public AdConfig3 getAdConfig() {
        return adConfig;
    }

    public AdConfig3 getAdInfo() {
        return adConfig;
    }

    public void setPositionConfig(PositionConfigBean bean) {
        this.positionConfigBean = bean;
        this.positionConfig = null;
        this.muteMode = bean != null ? bean.getMuted() : 0;
    }

    public PositionConfigBean getPositionConfigBean() {
        return positionConfigBean;
    }

    /** The report record of this loader's position, made once from the position config. */
    public AdPositionConfig getPositionConfig() {
        if (positionConfig == null) {
            positionConfig = positionConfigBean != null ? AdPositionConfig.fromPositionConfig(positionConfigBean) : new AdPositionConfig();
            positionConfig.setPlacementId(getPositionId());
        }
        return positionConfig;
    }

    public AdPositionConfig getAdPositionConfig() {
        return getPositionConfig();
    }

    public AdPositionConfig getReportInfo() {
        return getPositionConfig();
    }

    public AdPositionConfig getStatParams() {
        return getPositionConfig();
    }

    public AdPositionConfig getReportKey() {
        return getPositionConfig();
    }

    public AdPositionConfig getStatRecord() {
        return getPositionConfig();
    }

    public TextHolder getTextHolder() {
        return textHolder;
    }

    public void setTextHolder(TextHolder textHolder) {
        this.textHolder = textHolder;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getAdType() {
        return positionConfigItem != null ? positionConfigItem.getAdType() : -1;
    }

    public int getAdPositionType() {
        return positionConfigItem != null ? positionConfigItem.getAdPositionType() : -1;
    }

    public int getAdPosType() {
        return getAdPositionType();
    }

    public int getPositionType() {
        return getAdPositionType();
    }

    public int getStyleType() {
        return positionConfigItem != null ? positionConfigItem.getAdStyle() : 0;
    }

    /** Loader mode for reports: 1 bidder, 0 waterfall. */
    public int getLoaderMode() {
        return isBidding() ? 1 : 0;
    }

    public String getAdId() {
        return placementId;
    }

    public String getAdCode() {
        return placementId;
    }

    public String getAdCodeId() {
        return placementId;
    }

    public String getCodeId() {
        return placementId;
    }

    public String getAdUnitId() {
        return placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getSourceId() {
        return placementId;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** A pooled loader taken into another chain reports under that chain's session. */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSourceName() {
        return source;
    }

    public String getAdSourceName() {
        return source;
    }

    public String getAdPlatform() {
        return source;
    }

    public String getPlatformName() {
        return source;
    }

    public String getName() {
        return source;
    }

    public String getKey() {
        return source + "_" + placementId;
    }

    public String getLabel() {
        return getKey();
    }

    public String getType() {
        return getClass().getSimpleName();
    }

    public String getLoaderName() {
        return getClass().getSimpleName();
    }

    public String getLoaderTag() {
        return loaderTag;
    }

    public String getDescription() {
        return source + " " + placementId + " " + getEcpm();
    }

    public String getSummary() {
        return getDescription();
    }

    public String describe() {
        return getDescription() + " " + getLoadStatus();
    }

    // ---- names the dispatchers and the worker use ---------------------------------------

    /** The dispatcher's start of a bidding loader (AbstractAdDispatcher starts each so): loads as {@link #reset()} does. */
    public void stopLoad() {
        reset();
    }

    public boolean isLoadSucceeded() {
        return loadSucceeded;
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public boolean isFinished() {
        return loadFinished;
    }

    public boolean hasResponse() {
        return loadFinished;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isDeferredLoad() {
        return deferredLoad;
    }

    public void setDeferredLoad(boolean deferredLoad) {
        this.deferredLoad = deferredLoad;
    }

    public boolean isShowable() {
        return isReady();
    }

    public boolean isReportable() {
        return loadSucceeded;
    }

    public boolean isUsed() {
        return used;
    }

    public boolean isShared() {
        return shareCount > 0;
    }

    public void onSelected() {
        markSelected();
    }

    public void setActivated(boolean activated) {
        this.active = activated;
    }

    public boolean shouldRecycle() {
        return consumed || isExpired();
    }

    public long getCacheDuration() {
        return getCacheMinutes() * 60_000L;
    }

    public int getLoadMode() {
        return getLoaderMode();
    }

    public boolean isBiddingType() {
        return isBidding();
    }

    public boolean hasBidResult() {
        return ecpmReady;
    }

    public boolean isBidValid() {
        return ecpmReady && getEcpm() > 0;
    }

    public double getBidEcpm() {
        return getEcpm();
    }

    /** The lowest price this loader's config accepts. */
    public double getFloorPrice() {
        return positionConfigItem != null ? positionConfigItem.getEcpmLimit() : 0;
    }

    /** The loader this one's bid is compared with. */
    public void setCompareLoader(AdLoader compareLoader) {
        this.compareLoader = compareLoader;
    }

    public AdLoader getCompareLoader() {
        return compareLoader;
    }

    /** This loader lost its bid to {@code winner}. */
    public void notifyBidLoss(AdLoader winner) {
        onLowerResult(winner);
    }

    /** The bid result when another loader won (the bidding adapters report the loss). */
    public void onLowerResult(AdLoader other) {
    }

    /** The bid result when this loader won against {@code other}. */
    public void onHigherResult(AdLoader other) {
    }

    public AdChainNode getChainNode() {
        return owner;
    }

    public void setChainNode(AdChainNode node) {
        this.owner = node;
    }

    /** Starts this loader in its chain node, once, and returns the node. */
    public AdChainNode startCurrentLoad() {
        AdChainNode node = owner;
        if (node != null && !started) {
            node.startAsync(this);
        }
        return node;
    }

    public void attachObserver(AbstractAdDispatcher observer) {
        this.dispatcher = observer;
    }

    public AdLoadManager2 getRequest() {
        return manager;
    }

    public AdLoadManager2 getAdWorker() {
        return manager;
    }

    public AdLoadManager2 getCacheOwner() {
        return fromCache ? manager : null;
    }

    /** Hands this loaded loader to another worker: its view state, listener and slot. */
    public AdLoader reloadWith(Context context, AdLoadManager2 worker, ViewStateHolder viewState, String slotName,
                               AdListener2 listener) {
        this.manager = worker;
        this.viewState = viewState;
        this.adListener = reportingLoadToNode(listener);
        setTag(slotName);
        return this;
    }

    /** The first ready loader from this one on. */
    public AdLoader getReadyLoader() {
        for (AdLoader walker = this; walker != null; walker = walker.next) {
            if (walker.isReady()) {
                return walker;
            }
        }
        return null;
    }

    /** The loader a dispatcher polls from its head: the first ready one, as {@link #findNextLoader()}. */
    public AdLoader takeNext() {
        return findNextLoader();
    }

    public int getLoaderIndex() {
        return index;
    }

    public String getLoaderId() {
        return getUniqueKey();
    }

    public String getLoaderKey() {
        return getKey();
    }

    public String getLoadTag() {
        return loaderTag;
    }

    public String getSlotName() {
        return tag;
    }

    public String getPlatform() {
        return source;
    }

    public Object getExtra() {
        return null;
    }

    public AdPositionConfig getStatConfig() {
        return getPositionConfig();
    }

    @Override
    public String toString() {
        return describe();
    }

    // ---- the S2S bidding base's calls (BiddingAdLoader) ----

    /** The load has started (the bidding base starts it itself). */
    public void onLoadStart() {
        loading = true;
        started = true;
    }

    /** Takes the price a bid answered as this loader's eCPM. */
    public void applyPrice(Double price) {
        if (price != null) {
            setEcpm(price);
        }
    }

    /** Still able to take a bid result: neither released nor destroyed. */
    public boolean isValidState() {
        return !destroyed && !released;
    }

    public void setAdStatus(int status) {
        setStatus(status);
    }

    /** The bid outcome code the bidding base records (won or lost). */
    public void setLoadState(int loadState) {
        this.bidLoadState = loadState;
    }

    private int bidLoadState;

    public void logMessage(String message) {
        unnamed.LogHelper.debug(logTag, message);
    }

    /** Whether this loader may load now. */
    public boolean canLoad() {
        return !isValid();
    }

    /** A video ad (reward or full-screen video), as the component's info reports it. */
    public boolean isVideo() {
        AdSourceType type = getAdSourceType();
        return type == AdSourceType.REWARD_VIDEO || type == AdSourceType.FULL_VIDEO;
    }

    // ---- the vendor loaders' reads (adsource) ----

    /** The platform's app id (AdSourceConfigManager's config of this loader's platform), sent with an S2S bid. */
    public String appId;
    /** The position item's ip, sent as the extra of an S2S bid request. */
    public String bidExtra;
    /** The position this loader loads for (PositionConfigItem.adPositionID), the CSJ slot's prime rit. */
    public String primeRit;
    /** The sequence number of this load among the loads of its position, from 1. */
    public int adloadSeq;
    /** The position item's ad type (PositionConfigItem.adType): 5 is a bidding item. */
    public int priceType;

    private static final java.util.Map<String, Integer> LOAD_SEQ = new java.util.HashMap<>();

    private static synchronized int nextLoadSeq(String position) {
        Integer last = LOAD_SEQ.get(position);
        int seq = last == null ? 1 : last + 1;
        LOAD_SEQ.put(position, seq);
        return seq;
    }

    /** A bidding item of its position (price type 5): the bid result is told to the platform. */
    public boolean isBiddingPosition() {
        return priceType == 5;
    }

    // ---- the vendor loaders' calls (adsource) ----

    /** The user the vendors' reward callbacks name: the SDK's app id, else this install's id (as the config request names it). */
    public String getUserId() {
        String appId = unnamed.SdkEntry.getAppId();
        return !android.text.TextUtils.isEmpty(appId) ? appId : unnamed.SdkEntry.getUniqueId();
    }

    /** The extra the vendors hand back with a reward: the caller's JSON payload ({@link ViewStateHolder#getJsonData()}), if any. */
    public String getMediaExtra() {
        org.json.JSONObject data = viewState != null ? viewState.getJsonData() : null;
        return data != null ? data.toString() : null;
    }

    /** Same as {@link #getMediaExtra()}, the name of the GDT option. */
    public String getCustomData() {
        return getMediaExtra();
    }

    /** The loss notices of a bidding loader (the CSJ S2S base sends its loss URLs). */
    public void sendLowerReports() {
    }

    /** The template a native ad binds to; a loader may wrap it (the GDT loaders put it in their container). */
    public unnamed.AdDisplay wrapRewardListener(unnamed.AdDisplay display) {
        return display;
    }

    /** Same for a template with a count-down view. */
    public unnamed.BannerListener wrapLoadListener(unnamed.BannerListener display) {
        return display;
    }

    /** The page showing the ad resumed; a native ad's video resumes. */
    public void resume() {
    }

    /** The extra a reward video's server-side callback carries (Baidu's setExtraInfo): the media extra for a reward, else none. */
    public String buildExtraInfo(boolean forReward) {
        return forReward ? getMediaExtra() : null;
    }

    /** A native loader's ad went on screen in the caller's own views: the loader is used. */
    public void handleActivityShown() {
        markUsed();
    }
}
