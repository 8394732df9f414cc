/*
 * Runs one bid-aware position-config request for an ad dispatcher and turns its outcome into
 * either a configured ad position or a fallback load. flush walks the dispatcher's loader chain to
 * collect the best eCPM per network, arms a five-second timeout on the dispatcher's handler, and
 * sends the request with this object as the callback. onSuccess hands a non-empty config to a
 * BaseAdPosition controller, and onError files a session report. Both then go through
 * showOrFallback. The task shares state with the dispatcher through flags such as active, filled,
 * isStopped and isLoadCompleted. The running guard lets only the first flush per instance send
 * anything.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements both the cache and callback interfaces, so flush can pass this same object to
 * sendRequest, and the response comes back to onSuccess or onError here.
 */
public class AdLoadTask implements AdCache, AdCallback {

    /**
     * Milliseconds the handler waits before onTimeout treats the request as failed.
     */
    public static final int TIMEOUT_MILLIS = 5 * 1000;
    private final String logTag;
    // 广告上下文
    private final AbstractAdDispatcher context;
    /**
     * Set by the first flush and never cleared here, so later flush calls on this instance do
     * nothing.
     */
    private final AtomicBoolean running;
    /**
     * Kept as one instance because Handler.removeCallbacks matches by identity, so a fresh lambda
     * in onSuccess or onError would not cancel the posted one.
     */
    private final Runnable timeoutTask;
    private final AdLoadManager2 reporter;
    /**
     * Taken from SystemClock.uptimeMillis just before the request goes out, and used for the
     * elapsed time in onSuccess and the start time in onError.
     */
    private long requestStartTime;
    /**
     * Volatile so a write from a response callback is seen by later reads in showOrFallback.
     */
    private volatile boolean loaded;
    private volatile boolean timedOut;
    /**
     * Copied from the dispatcher's slotName in canContinue and used only as a log prefix, so it
     * stays null until canContinue has run.
     */
    private String adPosition;

    public AdLoadTask(AbstractAdDispatcher adContext) {
        this.context = adContext;
        this.logTag = adContext.logTag;
        this.reporter = adContext.request;
        this.running = new AtomicBoolean(false);
        this.timedOut = false;
        // Posted by flush and removed by onSuccess and onError, so it fires only if neither
        // response arrives within TIMEOUT_MILLIS.
        this.timeoutTask = () -> this.onTimeout();
    }

    private boolean isLoaded() {
        long l1 = System.currentTimeMillis();
        boolean l = loaded;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l1;
        if (l3 > 1715239179997L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Run through getNextTask, it flags the dispatcher as stopped before flush starts the single
     * request.
     */
    private void beginLoad() {
        long l1 = System.currentTimeMillis();
        context.isStopped = true;
        LogHelper.info(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
        flush();
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l1;
        if (l3 > 1715239179997L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both dispatcher flags are only ever set to true here, and nothing in this class turns them
     * back off.
     */
    private void markActive() {
        long l1 = System.currentTimeMillis();
        context.fallbackEnabled2 = true;
        context.active = true;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l1;
        if (l3 > 1715239179997L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onError runs before timedOut is set, so the timeout still gets the full error report and
     * fallback path. The flag then makes any late onSuccess or onError return early.
     */
    private void onTimeout() {
        long l1 = System.currentTimeMillis();
        onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        timedOut = true;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l1;
        if (l3 > 1715239179997L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the linked loaders from headLoader and keeps the highest bid seen for each network's
     * source type. It also reports the overall best to the event helper.
     */
    private Map<String, Double> collectBids() {
        long l1 = System.currentTimeMillis();
        Map<String, Double> bids = new HashMap<>();
        AdLoader p = context.headLoader;
        String bestAdNetworkId = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Starts at zero and only a strictly greater bid replaces it, so bids of -1 or 0 are never
        // best and the first of equal bids wins.
        double bestBid = 0.0D;

        while (p != null) {
            // Loaders that are neither loaded nor cached add no entry at all.
            if (!p.isAdLoaded() && !p.isAdCached()) {
                p = p.getNextLoader();
                continue;
            }

            String network = p.getSource().getSourceType();
            boolean hasBidToken = p.hasBidToken();
            // A loader without a bid token whose eCPM is not ready counts as -1. For example,
            // loaders X at 1.2, X without a token and Y at 2.5 give {X:1.2, Y:2.5} with Y as best.
            double bidValue = (hasBidToken || p.ecpmReady) ? p.getEcpm() : -1D;

            if (!bids.containsKey(network)) {
                bids.put(network, bidValue);
            } else {
                Double previous = bids.get(network);
                // A stored null is read as -1, so any real bid replaces it.
                double previousValue = (previous != null) ? previous : -1D;
                if (bidValue > previousValue) {
                    bids.put(network, bidValue);
                }
            }

            if (bidValue > bestBid) {
                bestAdNetworkId = network;
                bestBid = bidValue;
            }

            p = p.getNextLoader();
        }

        // Sent even when no loader qualified, in which case the price is 0.0 and the network id
        // keeps its initial value.
        reportBestBid(bestBid, bestAdNetworkId, context.placementId);
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l1;
        if (l3 > 1715239179997L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bids;
    }

    /**
     * The map is only serialized to JSON when logging is on, and a null map or disabled logging
     * gives an empty string.
     */
    private String serializeBids(Map<?, ?> map) {
        long l1 = System.currentTimeMillis();
        if (map != null && LogHelper.isEnabled()) {
            String s = JSON.toJSONString(map);
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l1;
            if (l3 > 1715239179997L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        } else {
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l1;
            if (l3 > 1715239179997L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    private void reportBestBid(double bestBid, String bestSourceId, String placementId) {
        long l1 = System.currentTimeMillis();
        new AdLoadManager2.AdEventHelper(reporter).reportPrice(bestBid, bestSourceId, placementId);
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l1;
        if (l3 > 1715239179997L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request from the dispatcher's ids, current eCPM and state code plus the
     * per-network bids. It then asks the shared AdPositionConfigManager to load it, with the
     * result going to callback.
     */
    public void sendRequest(Map<String, Double> bids, AdCallback callback) {
        long l1 = System.currentTimeMillis();
        if (SdkEntry.isDebugBuild()) {
            LogHelper.debug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + serializeBids(bids));
        }

        AdRequestBuilder request = AdRequestBuilder.builder()
                .withDescription(context.sourceId)
                .withTitle(context.tag)
                .withLabel(context.placementId)
                .withScore(context.request.getEcpm())
                .withCount(context.request.getStateCode())
                .withMode(1)
                .withScores(bids)
                .withHandle(callback)
                .build();

        // Recorded after the builder runs and right before loading, so the elapsed time covers the
        // load call alone.
        requestStartTime = SystemClock.uptimeMillis();
        AdPositionConfigManager.getInstance(context.context).loadPositionConfig(request);
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l1;
        if (l3 > 1715239179997L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false and starts the fallback at once when the dispatcher has nothing to load.
     * Otherwise it lets loading go on.
     */
    @Override
    public boolean canContinue() {
        long l1 = System.currentTimeMillis();
        this.adPosition = context.slotName;
        // With no chained controller, showOrFallback could never hand off, so the dispatcher is
        // marked active from the start.
        if (context.chainedController == null) {
            markActive();
        }
        LogHelper.debug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // At this point loaded is normally still false, so showOrFallback takes the fallback
        // branch.
        if (context.isEmpty()) {
            LogHelper.info(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            markActive();
            showOrFallback();
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l1;
            if (l3 > 1715239179997L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l1;
        if (l3 > 1715239179997L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * isLoadCompleted makes this act only once per dispatcher, and it triggers flush as the load
     * finishes.
     */
    @Override
    public void markDone() {
        long l1 = System.currentTimeMillis();
        if (!context.isLoadCompleted) {
            context.isLoadCompleted = true;
            LogHelper.debug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            flush();
        }
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l1;
        if (l3 > 1715239179997L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only wraps beginLoad in a Runnable, and nothing runs until the caller executes it.
     */
    @Override
    public Runnable getNextTask() {
        long l1 = System.currentTimeMillis();
        Runnable r = () -> beginLoad();
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l1;
        if (l3 > 1715239179997L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Marks the dispatcher filled when it has a best loader, and clears its loaders when it has
     * none. A refresh is scheduled in both cases.
     */
    @Override
    public void reset() {
        long l1 = System.currentTimeMillis();
        AdLoader loaderToShow = context.findBestLoader();
        context.filled = loaderToShow != null;

        if (!context.filled) {
            context.clearLoaders(true);
        }
        context.scheduleRefresh();
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l1;
        if (l3 > 1715239179997L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts the config only if the timeout has not already fired, the config list is non-empty
     * and the chained controller is a BaseAdPosition. Every other case goes through onError with
     * -500.
     */
    @Override
    public void onSuccess(PositionConfigBean bean) {
        long l1 = System.currentTimeMillis();
        LogHelper.debug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
        context.loadHandler.removeCallbacks(timeoutTask);

        // The timeout already reported failure and started the fallback, so a late response is
        // dropped.
        if (timedOut) {
            LogHelper.debug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l1;
            if (l3 > 1715239179997L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        if (bean == null || bean.getAdConfig() == null || bean.getAdConfig().size() == 0) {
            LogHelper.debug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!(context.chainedController instanceof BaseAdPosition)) {
            LogHelper.debug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogHelper.debug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaded = true;
            // Uses the same uptime clock as requestStartTime, so a request sent at 10000 and
            // answered at 10800 gives 800.
            long elapsedTime = SystemClock.uptimeMillis() - requestStartTime;
            BaseAdPosition position = (BaseAdPosition) context.chainedController;
            position.setExpireTime(elapsedTime);
            position.setPositionConfig(bean);
            showOrFallback();
        }
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l1;
        if (l3 > 1715239179997L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands off to the chained controller only when a config was accepted. Otherwise it clears
     * filled, marks the dispatcher active and either schedules a refresh or runs the deferred
     * load, depending on useCache.
     */
    public void showOrFallback() {
        long l1 = System.currentTimeMillis();
        if (context.chainedController != null && isLoaded()) {
            LogHelper.debug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            context.chainedController.onTimeout();
        } else {
            // This else branch is also reached when the config loaded but there is no controller,
            // and only the log message differs between the two cases.
            if (!isLoaded()) {
                LogHelper.info(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.info(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            context.filled = false;
            markActive();
            if (context.useCache) {
                context.scheduleRefresh();
            } else {
                context.runDeferredLoad();
            }
        }
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l1;
        if (l3 > 1715239179997L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels the timeout, then reports the failure with its timing and falls back. It does
     * neither when the timeout already fired, there is no reporter, or the reporter is still
     * loading.
     */
    @Override
    public void onError(int errorCode, String errorMessage) {
        long l1 = System.currentTimeMillis();
        LogHelper.debug(logTag, adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
        context.loadHandler.removeCallbacks(timeoutTask);

        if (timedOut || reporter == null || reporter.isLoading()) {
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l1;
            if (l3 > 1715239179997L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Both times come from SystemClock.uptimeMillis, so the report's start and end share one
        // clock.
        long endTime = SystemClock.uptimeMillis();
        AdPositionConfig config = new AdPositionConfig();
        config.setSortIndex(reporter.hashCode());
        config.setPlacementId(context.placementId);
        config.setAdType(reporter.getPositionId());
        config.setStartTime(requestStartTime);
        config.setStartedAt(endTime);
        config.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
        config.setPriority3(errorCode);
        config.setTitle(errorMessage);
        config.setToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
        config.setStateBinary(reporter.getStateBinary());
        config.setLevel2(4);
        EventReporter3.sendSessionReport(config);
        // Runs after the report is sent, and because loaded is false on error paths, it normally
        // falls back.
        showOrFallback();
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l1;
        if (l3 > 1715239179997L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by beginLoad, markDone or directly, it runs at most once per instance.
     */
    @Override
    public void flush() {
        long l1 = System.currentTimeMillis();
        // only the first call starts a request
        if (!running.compareAndSet(false, true)) {
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l1;
            if (l3 > 1715239179997L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, Double> bids = collectBids();
        new AdLoadManager2.AdEventHelper(context.request).onPause();
        // Posted before sendRequest so that a response delivered inside loadPositionConfig still
        // finds a callback to remove. Posting it afterwards would leave a timeout that fires
        // later.
        context.loadHandler.postDelayed(timeoutTask, TIMEOUT_MILLIS);
        sendRequest(bids, this);
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l1;
        if (l3 > 1715239179997L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
