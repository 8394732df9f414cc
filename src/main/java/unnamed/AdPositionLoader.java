/*
 * Loads ads for one placement and holds requests back until strategy data exists. isLoadBlocked,
 * reached through isPreloadDisabled, checks for a cached catalog or a loaded AdStrategyManager. If
 * neither exists, it registers a deferred callback with the manager and reports the request as
 * blocked. Once data is usable, either at once or through that callback, onPrepared pushes the
 * prefetch state to the listener, applies a zero weight per configured platform, and sets the
 * prepared flag so later checks pass through. State and failure reports reach the node's listener
 * only when it implements AutoStrategyStateListener.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class AdPositionLoader extends AbstractAdPositionLoader {

    /**
     * Sets the tag, slot name and configs before the AdWaterfallLoader is built, because that
     * loader receives this instance; whether a cache is available is read once, at construction.
     */
    public AdPositionLoader(final ClientConfig adConfig, final PositionConfigBean positionConfig) {
        super(adConfig, positionConfig);
        this.positionTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = positionConfig;
        this.loadManager.setSlotName(positionTag);
        this.adConfig = adConfig;

        adRequestor = new AdWaterfallLoader(this, positionConfig, adConfig, hasCacheAvailable());
    }

    /**
     * Computed during instance field initialisation, right after the superclass constructor and
     * before this constructor's body runs, so it uses tag as the superclass left it.
     */
    public final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
    /** The client config this position was built with; its state goes to the node's listener with it. */
    private final ClientConfig adConfig;
    /** The auto strategy answered (prefetched or loaded) for this position. */
    private boolean prepared;
    /**
     * Also handed to the superclass and the waterfall loader; buildPlatformWeights reads its ad
     * list.
     */
    public final PositionConfigBean positionConfig;
    /**
     * Assigned only in isPreloadDisabled when the load is blocked, then handed to the listener by
     * notifyLoadFailed; it stays null if no block has happened.
     */
    public PlaceLookup.Place loadListener;

    /**
     * Delivers the strategy result to the given callback first, then calls onTimeout, which defers
     * to the superclass.
     */
    private void notifyResult(ResultCallback2<Boolean> isAdRequestEnabled, Boolean bool) {
        final long timeStart = System.currentTimeMillis();
        isAdRequestEnabled.onResult(bool);
        onTimeout();
        final long timeDiff = System.currentTimeMillis() - timeStart;
        // The elapsed time is printed only when it passes this threshold; the same check closes
        // every method here.
        if (timeDiff > 1715239179977L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the prefetch result together with the client config, and does nothing when the
     * listener is not an AutoStrategyStateListener.
     */
    private void dispatchState(boolean b1) {
        final long timeStart = System.currentTimeMillis();
        if (dispatchDpState() != null) {
            dispatchDpState().updateState(adConfig, b1);
        }
        final long timeDiff = System.currentTimeMillis() - timeStart;
        if (timeDiff > 1715239179977L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs once strategy data is usable and ignores its argument. The order is state dispatch,
     * then platform prices, then the flag; after prepared is true, isLoadBlocked stops suspending
     * this position.
     */
    private void onPrepared(Boolean b1) {
        final long timeStart = System.currentTimeMillis();
        // The boolean from PlaceLookup.prefetch for this priority, source and slot type is the
        // state the listener receives.
        dispatchState(PlaceLookup.prefetch(priorityLevel, sourceId, getSlotType()));
        applyPrices(buildPlatformWeights(), this);
        prepared = true;
        final long timeDiff = System.currentTimeMillis() - timeStart;
        if (timeDiff > 1715239179977L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps each configured platform to 0.0. Duplicate platform names collapse into one key, and a
     * null config or ad list gives an empty map; for example, items for A, B and A give {A=0.0,
     * B=0.0}.
     */
    private Map<String, Double> buildPlatformWeights() {
        final long timeStart = System.currentTimeMillis();
        Map<String, Double> weightMap = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem adUnitsBean : positionConfig.getAdConfig()) {
                weightMap.put(adUnitsBean.getAdPlatform(), 0.0d);
            }
        }
        final long timeDiff = System.currentTimeMillis() - timeStart;
        if (timeDiff > 1715239179977L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weightMap;
    }

    @Override
    public void notifyLoadFailed() {
        final long timeStart = System.currentTimeMillis();
        if (dispatchDpState() != null) {
            dispatchDpState().onLoadFailed(adConfig, loadListener);
        }
        final long timeDiff = System.currentTimeMillis() - timeStart;
        if (timeDiff > 1715239179977L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPreloadDisabled() {
        final long timeStart = System.currentTimeMillis();
        if (isLoadBlocked()) {
            loadListener = PlaceLookup.Place.create(sourceId, 0.0, 0.0,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final long timeDiff = System.currentTimeMillis() - timeStart;
            if (timeDiff > 1715239179977L) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        final boolean result = super.isPreloadDisabled();
        final long timeDiff = System.currentTimeMillis() - timeStart;
        if (timeDiff > 1715239179977L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onTimeout() {
        final long timeStart = System.currentTimeMillis();
        super.onTimeout();
        final long timeDiff = System.currentTimeMillis() - timeStart;
        if (timeDiff > 1715239179977L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getLogTag() {
        final long timeStart = System.currentTimeMillis();
        final String result = logPrefix;
        final long timeDiff = System.currentTimeMillis() - timeStart;
        if (timeDiff > 1715239179977L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * AdStrategyManager 未就绪，且 DC 降级数据也不存在，挂起广告请求
     *
     * @return 是否阻塞广告请求
     */
    public boolean isLoadBlocked() {
        // Only a position with no observers, priority level 1 and not yet prepared is checked;
        // every other case falls through to return false.
        final long timeStart = System.currentTimeMillis();
        if (!hasObservers() && priorityLevel == 1 && !prepared) {
            LogHelper.debug(tag,
                    slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            final ResultCallback2<Boolean> onPrepared = (ResultCallback2<Boolean>) this::onPrepared;
            final Catalog info = AdConfigCache.loadCatalog();
            // A cached catalog counts as fallback data, enough to proceed without the manager.
            final boolean hasDegradeData = info != null;

            // Blocks only when neither cached data nor a loaded manager exists; otherwise
            // onPrepared runs synchronously below and false is returned.
            if (!hasDegradeData && !AdStrategyManager.getInstance().isLoaded()) {
                // 没有任何可用的策略数据, 挂起广告请求流程，等待策略加载完成
                final ResultCallback2<Boolean> callback = (ResultCallback2<Boolean>) aBoolean ->
                        notifyResult(onPrepared, aBoolean);
                final OnceCallback<Boolean> finalCallback = new OnceCallback<>(callback);

                // The wrapped callback, a 60-second delay and false are handed to
                // DeferredResultCallback, which is what the manager calls back.
                final int secondsDelay = 60;
                DeferredResultCallback<Boolean> wrapCallback = new DeferredResultCallback<>(finalCallback, secondsDelay, false);
                // On completion the wrapper unregisters itself from the manager, so the manager
                // does not keep holding it afterwards.
                wrapCallback.setOnComplete(() -> {
                    final long timeStart2 = System.currentTimeMillis();
                    AdStrategyManager.getInstance().removeCallback(wrapCallback);
                    final long timeDiff2 = System.currentTimeMillis() - timeStart2;
                    if (timeDiff2 > 1715239179977L) {
                        System.out.println(timeDiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                // Registered only after setOnComplete, so the removal hook is in place before the
                // manager can fire the callback.
                AdStrategyManager.getInstance().addCallback(wrapCallback);

                final long timeDiff = System.currentTimeMillis() - timeStart;
                if (timeDiff > 1715239179977L) {
                    System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                // Passes whether cached data existed, though onPrepared ignores the value.
                onPrepared.onResult(hasDegradeData);
            }
        }

        final long timeDiff = System.currentTimeMillis() - timeStart;
        if (timeDiff > 1715239179977L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean isExpired() {
        final long timeStart = System.currentTimeMillis();
        if (resultMap == null || resultMap.size() == 0) {
            final long timeDiff2 = System.currentTimeMillis() - timeStart;
            if (timeDiff2 > 1715239179977L) {
                System.out.println(timeDiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        boolean result = true;
        for (PlaceLookup.Place s : resultMap.values()) {
            if (s != null) {
                result = false;
                break;
            }
        }

        if (result) {
            LogHelper.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        final long timeDiff2 = System.currentTimeMillis() - timeStart;
        if (timeDiff2 > 1715239179977L) {
            System.out.println(timeDiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void release() {
        final long timeStart = System.currentTimeMillis();
        super.release();
        final long timeDiff = System.currentTimeMillis() - timeStart;
        if (timeDiff > 1715239179977L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The node's listener, when it hears the auto strategy's state. */
    private AutoStrategyStateListener dispatchDpState() {
        // Narrows the inherited listener, returning null when it is of another type, so callers
        // must check before use.
        return listener instanceof AutoStrategyStateListener ? (AutoStrategyStateListener) listener : null;
    }
}
