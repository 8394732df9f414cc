/*
 * Coordinates one ad slot's load cycle for the AbstractAdDispatcher given to the constructor,
 * serving as its AdCache. flush gathers the best price per ad source from the dispatcher's loader
 * chain. The first flush that sets the loading flag then waits until AdConfigCache reports ready,
 * or until the DeferredResultCallback returns its FALSE default, before onLoadCallback passes the
 * prices to runLoad through ThreadHelper.execute. runLoad updates the request's slot flag, applies
 * the prices to the dispatcher and its chained controller, and posts onRetry. onRetry either
 * forwards a timeout to the chained node or refreshes or reloads the slot itself.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController implements AdCache {
    private final AbstractAdDispatcher config;
    /**
     * Set to true by the first flush that wins compareAndSet. Nothing in this class resets it, so
     * later flush calls only recompute prices and then return.
     */
    private final AtomicBoolean loading;
    /**
     * Copied once from the dispatcher in the constructor, so a later change to adConfig.logTag or
     * slotName does not reach this controller's log lines.
     */
    private final String tag;
    private final String logPrefix;

    public AdLoadController(AbstractAdDispatcher adConfig) {
        this.config = adConfig;
        this.loading = new AtomicBoolean(false);
        this.tag = adConfig.logTag;
        this.logPrefix = adConfig.slotName;
    }

    /**
     * Works on the price map captured when flush ran, in a fixed order: the request's slot flag
     * from PlaceLookup.prefetch (priority, source id, slot type), then applyPrices together with
     * the chained controller, then posting onRetry to handle the outcome.
     */
    private void runLoad(Map map) {
        long currentTimeMillis = System.currentTimeMillis();
        // The dispatcher is read here as an AdChainNode to get the priority, source id and slot
        // type that prefetch takes.
        AdChainNode chain = this.config;
        applySlotFlag(PlaceLookup.prefetch(chain.priorityLevel, chain.sourceId, chain.getSlotType()));
        AbstractAdDispatcher dispatcher = this.config;
        dispatcher.applyPrices(map, dispatcher.chainedController);
        new AdLoadManager2.AdEventHelper(this.config.request).isAdReady();
        ThreadHelper.postToMainThread(this::onRetry);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179997L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the flag under this dispatcher's placementId. When getRequest() returns null,
     * nothing is stored. The check and the write call getRequest() separately, so both calls must
     * return the same object.
     */
    private void applySlotFlag(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.config.getRequest() != null) {
            this.config.getRequest().setSlotFlag(this.config.placementId, z);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179997L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Boolean is not read, so a true result and the deferred FALSE result both go on to
     * runLoad with the same price map.
     */
    private void onLoadCallback(Map map, Boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.info(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // runLoad runs through ThreadHelper.execute rather than inline in the callback that
        // delivered the result.
        ThreadHelper.execute(() -> runLoad(map));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179997L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets isStopped on the dispatcher before flushing, so the flag is already true when
     * collectPrices and the load chain run.
     */
    private void startLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        this.config.isStopped = true;
        LogHelper.info(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        flush();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179997L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Highest price per ad source; -1 when the loader offers no usable price.
    private Map<String, Double> collectPrices() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, Double> hashMap = new HashMap();
        // Follows the linked loader chain from headLoader through nextLoader until null. Loaders
        // that are neither filled nor loaded are skipped, so a source with no such loader has no
        // entry in the map.
        for (AdLoader adLoader = this.config.headLoader; adLoader != null; adLoader = adLoader.nextLoader()) {
            if (adLoader.isFilled() || adLoader.isLoaded()) {
                String id = adLoader.getAdSource().getId();
                // A loader that is neither bidding nor biddable counts as -1. For one source, a
                // bidding loader priced 2.5 therefore replaces an earlier -1, while two
                // non-bidding loaders leave -1.
                double price = (adLoader.isBidding() || adLoader.biddable) ? adLoader.getPrice() : -1.0d;
                if (!hashMap.containsKey(id)) {
                    hashMap.put(id, price);
                } else {
                    Double d = (Double) hashMap.get(id);
                    // A null stored value compares as -1. The comparison is strict, so an equal
                    // price keeps the entry that came first in the chain.
                    if (price > (d != null ? d.doubleValue() : -1.0d)) {
                        hashMap.put(id, price);
                    }
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179997L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashMap;
    }

    @Override
    public boolean canContinue() {
        long currentTimeMillis = System.currentTimeMillis();
        AbstractAdDispatcher dispatcher;
        if (this.config.chainedController == null) {
            dispatcher = this.config;
            dispatcher.fallbackEnabled2 = true;
            dispatcher.active = true;
        } else {
            LogHelper.debug(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.config.isEmpty()) {
            LogHelper.info(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            flush();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715239179997L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715239179997L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void markDone() {
        long currentTimeMillis = System.currentTimeMillis();
        AbstractAdDispatcher dispatcher = this.config;
        if (!dispatcher.isLoadCompleted) {
            dispatcher.isLoadCompleted = true;
            LogHelper.debug(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            flush();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179997L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getNextTask() {
        long currentTimeMillis = System.currentTimeMillis();
        Runnable runnable = () -> startLoading();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179997L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void reset() {
        long currentTimeMillis = System.currentTimeMillis();
        this.config.filled = this.config.findBestLoader() != null;
        if (!this.config.filled) {
            this.config.clearLoaders(true);
        }
        this.config.scheduleRefresh();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179997L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With a chained controller, only its onTimeout runs and this dispatcher's state is untouched.
     * Otherwise the slot is marked unfilled, and useCache selects between scheduleRefresh and
     * runDeferredLoad.
     */
    public void onRetry() {
        long currentTimeMillis = System.currentTimeMillis();
        AdChainNode adChain = this.config.chainedController;
        if (adChain != null) {
            adChain.onTimeout();
        } else {
            LogHelper.info(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.config.filled = false;
            if (this.config.useCache) {
                this.config.scheduleRefresh();
            } else {
                this.config.runDeferredLoad();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239179997L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        Map collectPrices = collectPrices();
        // Only the call that changes loading from false to true builds the callback chain, so the
        // prices from that first call are the ones runLoad receives.
        if (this.loading.compareAndSet(false, true)) {
            ResultCallback2<Boolean> resultCallback = bool -> onLoadCallback(collectPrices, bool);
            OnceCallback onceCallback = new OnceCallback<>(resultCallback);
            DeferredResultCallback deferredResultCallback = new DeferredResultCallback<>(onceCallback, 60, Boolean.FALSE);
            // When the config is already ready, the result is delivered on the calling thread.
            // Otherwise the callback is registered with AdStrategyManager, and its completion hook
            // removes it again so the manager does not keep it afterwards.
            if (AdConfigCache.isConfigReady()) {
                deferredResultCallback.onResult(Boolean.valueOf(true));
            } else {
                deferredResultCallback.setOnComplete(() -> {
                    long startMillis = System.currentTimeMillis();
                    AdStrategyManager.getInstance().removeCallback(deferredResultCallback);
                    long elapsedMillis = System.currentTimeMillis() - startMillis;
                    if (elapsedMillis > 1715239179997L) {
                        System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                AdStrategyManager.getInstance().addCallback(deferredResultCallback);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715239179997L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715239179997L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
