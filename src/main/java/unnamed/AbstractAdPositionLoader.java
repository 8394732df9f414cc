/*
 * Loads the ads for one ad position on top of BaseAdChain. On a timeout, onTimeout resets and
 * retags loadManager, then stops, fails if the position is expired, or asks adRequestor for an ad
 * list. The requestor's callback stores the list in adList, hands it to loadManager and runs
 * doLoad, which either finishes at once when there is nothing to load or starts loading through
 * the manager. Loader callbacks and comparisons are passed to loadManager, and release tears down
 * the manager and drops the list. Every concrete method times itself and prints the elapsed
 * milliseconds when they pass a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AbstractAdPositionLoader extends BaseAdChain {
    /**
     * Assigned once in the static initializer and returned by getLogTag, so every instance shares
     * it; resetLoadState passes it to both loadManager and adRequestor.
     */
    public static final String TAG;

    // List of ads to be loaded
    public List<AdItem> adList;

    // Supplies the ad list asynchronously
    public AdListStrategy adRequestor;

    /**
     * In this class it is only appended to log text in doLoad and onTimeout.
     */
    public String positionTag;

    {
        // The instance initializer runs after the BaseAdChain constructor returns and before the
        // constructor body, so the inherited ready flag starts true for every instance.
        ready = true;
    }

    // Manager to handle multiple ad loaders
    public final LoadCallback3 loadManager;

    static {
        TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public abstract boolean hasCacheAvailable();

    /**
     * onTimeout checks this after isPreloadDisabled; true sends the timeout to notifyLoadFailed
     * and onFinish instead of a new ad request.
     */
    public abstract boolean isExpired();

    /**
     * The manager is built with a reference to this instance and is final, so the same manager
     * serves every load cycle until release destroys it.
     */
    public AbstractAdPositionLoader(ClientConfig clientConfig, PositionConfigBean positionConfigBean) {
        super(clientConfig);

        this.loadManager = new LoaderManager(this);
    }

    /**
     * Callback target of adRequestor.requestAds. adList must be assigned before doLoad runs,
     * because doLoad's isEmpty check reads it; the same list is also given to the manager as its
     * loaders.
     */
    private void handleLoadedAds(List ads) {
        long startTime = System.currentTimeMillis();
        this.adList = ads;
        loadManager.setLoaders(ads);
        doLoad();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // The timing check that ends every method here only prints; it never changes the result.
        if (executionTime > 1715239179978L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean hasPendingRetry() {
        long startTime = System.currentTimeMillis();
        // Needs the manager to report completion and a loadLimit of at least 2; with loadLimit 1
        // it is false whatever the manager says.
        boolean result = loadManager.isCompleted() && loadLimit > 1;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715239179978L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Does nothing but time itself here; a subclass override is what onTimeout runs on expiry,
     * just before onFinish.
     */
    public void notifyLoadFailed() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715239179978L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isDebugEnabled() {
        long startTime = System.currentTimeMillis();
        // Gates the chain dump in onAllDone.
        boolean result = LogHelper.isEnabled();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715239179978L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    // Main load flow
    public void doLoad() {
        long startTime = System.currentTimeMillis();
        // After release sets the inherited released flag, loading is skipped entirely and
        // loaderList is left untouched.
        if (released) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715239179978L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // Cleared before the emptiness check so both branches start from an empty loaderList.
        loaderList.clear();
        if (isEmpty()) {
            LogHelper.debug(this.logTag, this.slotName + StringDecoder.decode(new byte[] {}, new byte[] {}));
            // With no ads the cycle ends here without the manager ever starting.
            onFinish();
        } else {
            this.log.append(positionTag).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            loadManager.startLoading();
            // headLoader is read only after startLoading returns, so the selection gets the head
            // as it stands once loading has begun.
            this.selection.head = this.headLoader;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715239179978L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    @Override
    public void onLoaderStart(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The manager is told about the start before and after the superclass handles it, with
        // false marking a start; onLoaded uses the same pair with true.
        loadManager.onLoadAbort(adLoader, false);
        super.onLoaderStart(adLoader);
        loadManager.onLoadRequested(adLoader, false);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715239179978L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isPreloadDisabled() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715239179978L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Always false here, so onTimeout's early return is taken only when a subclass overrides
        // this.
        return false;
    }

    @Override
    public void onTimeout() {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(this.logTag, this.slotName + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.positionTag + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Runs on every timeout before any branch, so the manager is reset and retagged even when
        // preloading is disabled.
        resetLoadState();
        if (isPreloadDisabled()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715239179978L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        } else if (isExpired()) {
            LogHelper.warn(this.logTag, this.positionTag + StringDecoder.decode(new byte[] {}, new byte[] {}));
            notifyLoadFailed();
            onFinish();
        } else {
            // The request may complete later; handleLoadedAds, and through it doLoad, runs only
            // when the requestor invokes the callback.
            this.adRequestor.requestAds(ads -> handleLoadedAds(ads));
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715239179978L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean isLoaderValid(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Either check is enough: a loader the superclass rejects still counts if it reports
        // itself ready.
        boolean result = super.isLoaderValid(adLoader) || adLoader.isReady();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715239179978L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void markStarted() {
        long startTime = System.currentTimeMillis();
        loadManager.markCompleted();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715239179978L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onAllDone() {
        long startTime = System.currentTimeMillis();
        // The dump walks the chain from headLoader through getNextLoader until null, then logs the
        // current loader's eCPM at info level.
        if (isDebugEnabled()) {
            LogHelper.debug(getLogTag(), this.slotName + StringDecoder.decode(new byte[] {}, new byte[] {}));

            AdLoader loader = headLoader;
            while (loader != null) {
                String loaderDescription = loadManager.describeLoader(loader);
                LogHelper.debug(getLogTag(), this.slotName + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getSourceType() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.positionId + StringDecoder.decode(new byte[] {}, new byte[] {}) + loaderDescription);
                loader = loader.getNextLoader();
            }

            if (currentLoader != null) {
                LogHelper.info(getLogTag(), this.slotName + StringDecoder.decode(new byte[] {}, new byte[] {}) + currentLoader.getSourceType() + StringDecoder.decode(new byte[] {}, new byte[] {}) + currentLoader.positionId + StringDecoder.decode(new byte[] {}, new byte[] {}) + currentLoader.getEcpm() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            LogHelper.debug(getLogTag(), this.slotName + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Called whether or not debug logging is on, so the superclass completion logic always
        // runs.
        super.onAllDone();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715239179978L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        // Returns the class-wide TAG, not the per-instance logTag used by the other log calls.
        String result = TAG;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715239179977L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void scheduleSelect() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715239179977L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void logFallbackState(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // With s = strategy value, L = loadLimit: if s < L and no cycle, the manager is told s;
        // e.g. L 3, s 1 passes 1. If there is no cycle and s >= L with L above 1 (L 3, s 3), it
        // only logs. The middle branch logs only when there is no cycle and L <= 1; when
        // checkNoCycle is false nothing is logged.
        if (this.strategy.getValue() < this.loadLimit && checkNoCycle()) {
            LogHelper.infoAll(this.logTag, this.slotName + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.strategy.getValue() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.loadLimit + StringDecoder.decode(new byte[] {}, new byte[] {}));
            loadManager.onLoadFinished(adLoader, this.strategy.getValue());
        } else if (!checkNoCycle() || this.loadLimit <= 1 || this.strategy.getValue() < this.loadLimit) {
            if (checkNoCycle() && this.loadLimit <= 1) {
                LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            LogHelper.infoAll(this.logTag, this.slotName + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.strategy.getValue() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.loadLimit + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715239179978L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void resetLoadState() {
        long startTime = System.currentTimeMillis();
        // The manager is reset first and then given both the instance logTag and slotName and the
        // shared TAG.
        this.loadManager.reset();
        this.loadManager.setTags(this.logTag, this.slotName, getLogTag());
        this.adRequestor.setLogInfo(getLogTag(), this.slotName);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715239179978L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean isLoaderAvailable(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Whether a loader is available is decided entirely by the manager's tryLoadNext.
        boolean result = loadManager.tryLoadNext(adLoader);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715239179978L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void clearLoaders(boolean clearCache) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715239179977L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The same bracket as onLoaderStart, with true marking a completed load.
        loadManager.onLoadAbort(adLoader, true);
        super.onLoaded(adLoader);
        loadManager.onLoadRequested(adLoader, true);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715239179978L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        // The null test comes before size(), so a released or never-filled list reads as empty
        // rather than throwing.
        boolean isEmpty = super.isEmpty() || this.adList == null || this.adList.size() == 0;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715239179977L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return isEmpty;
    }

    @Override
    public boolean isHigherPriced(AdLoader loaderA, AdLoader loaderB) {
        long startTime = System.currentTimeMillis();
        // Price order is whatever the manager's priority comparison returns.
        boolean result = loadManager.isHigherPriority(loaderA, loaderB);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715239179978L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // The superclass releases first, then the manager is destroyed; clearing adList afterwards
        // makes isEmpty true from then on.
        super.release();
        loadManager.destroy();
        this.adList = null;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715239179978L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
