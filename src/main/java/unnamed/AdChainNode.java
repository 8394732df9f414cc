/*
 * Keeps an ordered, doubly linked chain of ad loaders for one placement and decides which of them
 * is started, filled from a cache, ranked or dropped. Subclasses supply the polling, showing and
 * lifecycle hooks, and this base class does the chain bookkeeping through each loader's prev, next
 * and owner links. Nodes of the same class link through nextNode. Bid prices flow from applyPrices
 * into place results that all linked nodes share, and into the request. Loaders start on the main
 * thread, and release walks down the whole node chain.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

public abstract class AdChainNode {

    /**
     * Source of the slot key, request id, cache access and loader creation. Most methods
     * dereference it without a null check, though tryFill and applyPrices test it first.
     */
    public final AdLoadManager2 request;
    public final String tag;
    public final String placement;
    public final String sceneId;
    public final Context context;
    public final ViewStateHolder viewState;
    public final int mode;
    public final int priorityLevel;
    @Nullable
    public AdEventListener listener;
    @Nullable
    public final String sourceId;
    public String placementId;
    public boolean released;
    public boolean ready;
    public boolean loading;
    public boolean cacheOnly;
    public boolean parallel;
    public boolean filled;
    public String slotName;
    public boolean useCache;
    public boolean reportEnabled;
    public int loadLimit;
    public boolean fallbackEnabled;
    /**
     * Diagnostic text built up by the chain operations. checkNoCycle sends its full contents with
     * an abnormal report.
     */
    public StringBuffer log;
    public String logTag;
    public List<AdLoader> loaderList;
    /**
     * First loader in the chain. Order is followed through getNext; a null head means the chain is
     * empty.
     */
    public AdLoader headLoader; // 链表头
    /**
     * Last loader in the chain. appendLoader links new loaders after it, so it must be set
     * whenever headLoader is.
     */
    public AdLoader tailLoader;
    public ClientConfig.StatusCounter strategy;
    /**
     * Next node of the exact same runtime class (see setNext). release and applyPrices walk it to
     * reach later nodes.
     */
    public AdChainNode nextNode;
    /**
     * Place per bidder key from the last applyPrices call, shared by every node reached from the
     * posLoader argument. It is null when no prices were given.
     */
    public Map<String, PlaceLookup.Place> resultMap;
    private final int slotType;
    public boolean done;

    public abstract void onFinish();

    public abstract boolean isReady();

    public abstract void show(Activity activity, int mode);

    public abstract AdLoader pollLoader(boolean forceFresh);

    public abstract void onLoaderStart(AdLoader loader);

    public abstract void onAllDone();

    public abstract void onTimeout();

    public abstract void onLoaded(AdLoader loader);

    public long timeout;

    /**
     * Copies settings out of the config. The request comes from getCallback and is read at once
     * for the slot key, so the config must supply a non-null callback.
     */
    public AdChainNode(ClientConfig config) {
        this.request = config.getCallback();
        this.placementId = config.getLabel();
        this.mode = config.getPort();
        this.tag = config.getHost();
        this.placement = config.getUrl();
        this.sceneId = this.request.getSlotKey();
        this.listener = config.getProfile();
        this.viewState = config.getOptions();
        this.context = config.getContext();
        this.slotType = config.getCount();
        this.strategy = config.getCounter();
        // loadLimit takes the config's timeout value, while the separate timeout field is set only
        // through setTimeout.
        this.loadLimit = config.getTimeout();
        this.loading = false;
        this.logTag = this.request.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.loaderList = new ArrayList<>();
        // useCache takes the config manager's isDisabled flag as it stands.
        this.useCache = AdConfigManager.getInstance().isDisabled();
        this.log = new StringBuffer();
        this.parallel = config.isActive();
        this.fallbackEnabled = config.isEnabled();
        this.sourceId = config.getName();
        this.priorityLevel = config.getLevel();
        this.done = false;
    }

    /**
     * Starts a loader at most once, guarded by its started flag. The flag is set after prepareLoad
     * but before onLoaderStart, so a second call from the hook returns early. When reportEnabled
     * is true it also records a bid entry stamped with the current time.
     */
    private void startWithReport(final AdLoader loader) {
        if (loader.started) {
            return;
        }
        loader.prepareLoad();
        loader.started = true;
        this.onLoaderStart(loader);
        if (this.reportEnabled) {
            BidRecordCache.getInstance().record(false, loader.getPositionConfig().getPositionId(), loader.getSessionId(),
                    loader.getPositionConfig().getAdType(), loader.getSourceId(),
                    loader.getBidPrice(), loader.getPositionConfig().getSourceType(), loader.getPositionConfig().getStyleId(),
                    false, System.currentTimeMillis());
        }
    }

    /**
     * Unlinks a loader from the chain that owns it, handing off to the owning node when that is
     * another node. A loader with no owner but with live links is only logged. The loader is
     * released only on the branch where this node owns it.
     */
    private void unlinkLoader(AdLoader loader, boolean releaseLoader) {
        if (loader == null) return;
        AdChainNode owner = loader.getOwner();
        if (owner == this) {
            AdLoader walker = this.headLoader;
            // A head loader needs no search, and any other loader is looked up by walking from the
            // head.
            if (loader != walker) {
                // 找到loader在链表中的位置
                while (walker != null && walker != loader) {
                    walker = walker.getNext();
                }

                if (walker == headLoader) {
                    walker = null;
                }
            }

            if (walker != null) {
                // Each of the three cases patches only the neighbours that exist: the head is
                // replaced by its successor, the tail by its predecessor, and an inner loader is
                // bridged over.
                if (walker == this.headLoader) {
                    this.headLoader = walker.getNext();
                } else if (walker == tailLoader) {
                    tailLoader = walker.getPrev();
                    if (walker.getPrev() != null) {
                        walker.getPrev().setNext(null);
                    }
                } else {
                    if (walker.getPrev() != null) {
                        walker.getPrev().setNext(walker.getNext());
                    }
                    if (walker.getNext() != null) {
                        walker.getNext().setPrev(walker.getPrev());
                    }
                }


                // The removed loader drops both links so it cannot still reach into this chain.
                walker.setPrev(null);
                walker.setNext(null);
            }

            if (releaseLoader) loader.release();
        } else if (owner != null) {
            owner.unlinkLoader(loader, releaseLoader);
        } else if (loader.getPrev() != null || loader.getNext() != null) {
            // 数据异常
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same once-only start as startWithReport, without recording a bid.
     */
    private void startLoader(AdLoader loader) {
        if (loader.started) {
            return;
        }
        loader.prepareLoad();
        loader.started = true;
        this.onLoaderStart(loader);
    }

    /**
     * Orders loaders by primary rank, then secondary rank, then priority, with a non-null loader
     * ranking above null. Two non-null loaders never compare as 0: with all three values equal the
     * result is -1, and for example priorities 5 and 5 at equal ranks give -1.
     */
    public int compareLoaders(AdLoader left, AdLoader right) {
        if (left != null && right != null) {
            if (left.getPrimaryRank() == right.getPrimaryRank()) {
                if (left.getSecondaryRank() == right.getSecondaryRank()) {
                    return left.getPriority() > right.getPriority() ? 1 : -1;
                }
                return left.getSecondaryRank() > right.getSecondaryRank() ? 1 : -1;
            } else {
                return left.getPrimaryRank() > right.getPrimaryRank() ? 1 : -1;
            }
        } else if (left != null && right == null) {
            return 1;
        } else if (left == null && right != null) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Copies the listener into a local first, so a release that clears the field between the check
     * and the call cannot cause a null dereference.
     */
    public void notifyListener(Tag errorInfo) {
        AdEventListener listener = this.listener;
        if (listener == null) {
            return;
        }

        listener.onError(errorInfo);
    }

    /**
     * Returns the first loader whose loadFinished flag is false, or null when the chain is empty
     * or every loader has finished.
     */
    public AdLoader firstActiveLoader() {
        AdLoader target = this.headLoader;
        while (target != null && target.loadFinished) {
            target = target.getNext();
        }
        return target;
    }

    /**
     * Tells the listener of error 515 in every case. A non-null blocker also sends a 515 error
     * report with the blocker's position config and the request id.
     */
    public void reportLoss(AdLoader blocker) {
        Tag errorInfo = new Tag();
        errorInfo.setCode(515);
        errorInfo.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.notifyListener(errorInfo);

        if (blocker == null) {
            return;
        }

        AdPositionConfig dimensions = blocker.getPositionConfig();
        AdLoadManager2 request = this.request;
        EventReporter3.reportError(dimensions, request != null ? request.getRequestId() : null, 515,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    /**
     * Delegates loader creation to the request, keyed by this node's placementId.
     */
    public AdLoader findLoaderByKey(String id, int level) {
        return this.request.createLoader(id, this.placementId, level);
    }

    /**
     * Turns bidder prices into place results. Non-negative bids give the top price, winner and
     * average. For example, {A:2.0, B:4.0, C:-1.0} gives top 4.0 from B and average (2+4)/2 = 3.0.
     * The caller's map is changed: an extra entry holding the average is added.
     */
    public void applyPrices(Map<String, Double> rawPrices, AdChainNode posLoader) {
        String winnerId = StringDecoder.decode(new byte[]{}, new byte[]{});
        double topPrice = 0.0D;
        double avgPrice = 0.0D;
        PlaceLookup.Place winningPlace = null;

        Map<String, PlaceLookup.Place> placeResults;
        AdLoadManager2.AdEventHelper loadConditionChecker = new AdLoadManager2.AdEventHelper(this.request);

        if (rawPrices.size() > 0) {
            placeResults = new HashMap<>();

            double priceSum = 0.0D;
            int seatCount = 0;

            for (Map.Entry<String, Double> entry : rawPrices.entrySet()) {
                double bidPrice = entry.getValue().doubleValue();
                String profileId = entry.getKey();
                // Negative bids are left out of the count, the top price and the sum. They are
                // only given the top price later, when places are resolved.
                if (!(bidPrice < 0.0D)) {
                    ++seatCount;
                    if (topPrice < bidPrice) {
                        topPrice = bidPrice;
                        winnerId = profileId;
                    }
                    priceSum += bidPrice;
                }
            }

            // The guard avoids dividing by zero when no bid counted. If every bid was negative,
            // the average stays 0.0 and the winner keeps its default value.
            if (priceSum > 0.0D) {
                avgPrice = priceSum / (double) seatCount;
            }

            rawPrices.put(StringDecoder.decode(new byte[]{}, new byte[]{}), avgPrice);

            for (Map.Entry<String, Double> entry : rawPrices.entrySet()) {
                String profileId = entry.getKey();
                String resolvedId;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(profileId)) {
                    resolvedId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    resolvedId = profileId;
                }

                PlaceLookup.Place place = null;
                // Without a posLoader no place is resolved, and every key maps to null in the
                // results.
                if (posLoader != null) {
                    boolean isFallbackBid = false;
                    double bidPrice = entry.getValue().doubleValue();
                    // A negative bid is resolved at the top price and marked as a fallback, so its
                    // place also gets the winner's id in description.
                    if (bidPrice < 0.0D) {
                        isFallbackBid = true;
                        bidPrice = topPrice;
                    }

                    LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + resolvedId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    place = PlaceLookup.resolvePlace(this.priorityLevel, this.sourceId, this.slotType, bidPrice, profileId);
                    // The first resolved entry sets the winning place, and the winner's entry then
                    // overrides it, even when that place is null.
                    if (winningPlace == null || profileId.equals(winnerId)) {
                        winningPlace = place;
                    }

                    if (place == null) {
                        LogHelper.warn(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + resolvedId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A price with no matching place asks the config manager to fetch the
                        // position for the posLoader's tag.
                        AdConfigManager.getInstance().requestPosition(posLoader.getTag());
                    } else {
                        place.margin = topPrice;
                        place.latitude = avgPrice;
                        place.address = winnerId;
                        if (isFallbackBid) {
                            place.description = winnerId;
                        }

                        LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + resolvedId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + place.describe());
                        loadConditionChecker.trackEvent(place);
                    }
                }

                placeResults.put(profileId, place);
            }

            // In mode 0, every loader in this node's chain receives a place. Keys with no place
            // get one built from the top price, the average and the winner.
            if (this.mode == 0) {
                AdLoader currentLoader = this.headLoader;
                while (currentLoader != null) {
                    PlaceLookup.Place matchedPlace = placeResults.get(currentLoader.getSourceInfo().getKey());
                    if (matchedPlace == null) {
                        matchedPlace = PlaceLookup.Place.create(this.sourceId, topPrice, avgPrice, winnerId);
                    }
                    currentLoader.applyPlace(matchedPlace, null);
                    currentLoader = currentLoader.getNext();
                }
            }
        } else {
            placeResults = null;
        }

        this.resultMap = placeResults;
        // Ensures a non-null place reaches the request, built from the aggregate values when no
        // lookup matched.
        if (winningPlace == null) {
            winningPlace = PlaceLookup.Place.create(this.sourceId, topPrice, avgPrice, winnerId);
        }

        if (this.getRequest() != null) {
            this.getRequest().applyConfig(this.placementId, winningPlace);
        }

        // Shares the results with posLoader and every node after it. The winning place is set as
        // loadListener only on the later AdPositionLoader nodes, because the node is advanced
        // before that check.
        AdChainNode sibling = posLoader;
        while (sibling != null) {
            sibling.resultMap = placeResults;
            sibling = sibling.nextNode;
            if (sibling instanceof AdPositionLoader) {
                ((AdPositionLoader) sibling).loadListener = winningPlace;
            }
        }
    }

    /**
     * Loader selection is delegated to AdQueryHelper with this node's tag and request.
     */
    public AdLoader pickLoader(AdLoader anchor, boolean throwLoaderLimit) {
        return AdQueryHelper.selectLoader(this.tag, this.request, anchor, throwLoaderLimit);
    }

    public int getSlotType() {
        return this.slotType;
    }

    /**
     * Moves a loader to the front of the chain. It is first unlinked without release from
     * whichever node owns it, then linked before the old head. A loader that is already head
     * returns right after the log entry.
     */
    public void insertLoader(AdLoader newLoader) {
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(newLoader.getSourceId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(newLoader.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (newLoader == this.headLoader) {
            return;
        }

        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.removeFromChain(newLoader, false);
        if (this.headLoader != null) {
            this.headLoader.setPrev(newLoader);
            newLoader.setNext(this.headLoader);
            // If the old head was the only loader, it becomes the tail now that something sits
            // before it.
            if (this.headLoader.getNext() == null) {
                this.tailLoader = this.headLoader;
            }
        } else {
            newLoader.setPrev(null);
            newLoader.setNext(null);
            this.tailLoader = newLoader;
        }

        this.headLoader = newLoader;
        newLoader.setOwner(this);
        // The index is computed after relinking, so a head insert stores 0.
        newLoader.setIndex(this.indexOfLoader(newLoader));
    }

    public boolean isLoaderValid(AdLoader loader) {
        return loader.isValid();
    }

    /**
     * True when the request holds a slot result for this node's placementId. A null request gives
     * false.
     */
    public boolean hasResultFor() {
        return this.getRequest() != null && this.getRequest().isSlotAvailable(this.placementId);
    }

    /**
     * Only the last node of a node chain acts. It reports all done once checkNoCycle passes, which
     * needs every loader in the chain to be valid.
     */
    public void finishIfReady() {
        if (this.nextNode != null) {
            return;
        }

        if (this.checkNoCycle()) {
            LogHelper.debug(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.onAllDone();
        }
    }

    public boolean isDone() {
        return this.done;
    }

    /**
     * Relies on the subclass's pollLoader(false), and compares by identity with the loader it
     * returns.
     */
    public boolean isCurrent(AdLoader loader) {
        AdLoader current = this.pollLoader(false);
        return current != null && current == loader;
    }

    /**
     * True only when every loader has finished and none succeeded. An empty chain also gives true.
     */
    public boolean canFallback() {
        AdLoader candidate;
        for (candidate = this.headLoader; candidate != null; candidate = candidate.getNext()) {
            if (!candidate.loadFinished) {
                return false;
            }
            if (candidate.loadSucceeded) {
                return false;
            }
        }

        return true;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public AdLoader[] collectLoaders(AdLoader anchor, boolean throwLoaderLimit) {
        return AdQueryHelper.selectTopLoaders(this.tag, this.request, anchor, throwLoaderLimit, false);
    }

    public boolean isFilled() {
        return this.filled;
    }

    /**
     * Makes the loader the whole chain, as both head and tail. A loader that already has an owner
     * keeps it, and no owner link is set in that case.
     */
    public void setHead(AdLoader loader) {
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.headLoader = loader;
        this.tailLoader = loader;
        // a loader without an owner is first detached, then taken over by this node
        if (loader.getOwner() == null) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With no owner, detachLoader releases nothing and only logs if stale links remain.
            // Head and tail are set again after that call.
            this.detachLoader(loader);
            this.headLoader = loader;
            this.tailLoader = loader;
            loader.setOwner(this);
        }
    }

    public AdChainNode getNext() {
        return this.nextNode;
    }

    public long getTimeout() {
        return this.timeout;
    }

    /**
     * Walks from the head toward target. It fails if an earlier loader is still loading, or has
     * succeeded without being consumed. The walk stops at the chain's end or before a loader whose
     * priority is above target's. When target is the head, the result is true at once.
     */
    public boolean isLoaderAvailable(AdLoader target) {
        for (AdLoader candidate = this.headLoader; candidate != target; candidate = candidate.getNext()) {
            if (!candidate.loadFinished) {
                return false;
            }
            if (candidate.loadSucceeded && !candidate.consumed) {
                return false;
            }
            if (candidate.getNext() == null || candidate.getNext().getPriority() > target.getPriority()) {
                break;
            }
        }

        return true;
    }

    public String getTag() {
        return this.tag;
    }

    public int countLoaders() {
        int count = 0;

        for (AdLoader loader = this.headLoader; loader != null; loader = loader.getNext()) {
            ++count;
        }

        return count;
    }

    /**
     * Appends source ids from `from` through `last` inclusive, or to the end of the chain if
     * `last` is never reached.
     */
    public void logLoaderChain(AdLoader from, AdLoader last) {
        while (from != null) {
            this.log.append(from.getSourceId());
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (from == last) {
                return;
            }
            from = from.getNext();
        }
    }

    public AdLoader getBestLoader() {
        return this.pollLoader(true);
    }

    public boolean isLoading() {
        return this.loading;
    }

    /**
     * Removal that also releases the loader, when this node owns it.
     */
    public void detachLoader(AdLoader loader) {
        this.removeFromChain(loader, true);
    }

    /**
     * Removes the stored place for this node's placementId. The loader argument is not used.
     */
    public void clearResult(AdLoader loader) {
        this.getRequest().removePlace(this.placementId);
    }

    /**
     * Walks the chain with a set of loaders already seen. An invalid loader gives false at once. A
     * repeated loader causes the path to be logged, its predecessor's next link to be cleared, and
     * an abnormal report with code 1, and the result is true.
     */
    public boolean checkNoCycle() {
        AdLoader slow = this.headLoader;
        Set<AdLoader> visited = new HashSet<>();

        while (slow != null) {
            if (!this.isLoaderValid(slow)) {
                return false;
            }
            if (visited.contains(slow)) {
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.logLoaderChain(this.headLoader, slow);
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoader previous = slow.getPrev();
                if (previous != null) {
                    previous.setNext(null);
                }
                EventReporter3.reportAbnormal(1, this.log.toString());
                return true;
            }
            visited.add(slow);
            slow = slow.getNext();
        }
        return true;
    }

    /**
     * With destroy set, the head loader is destroyed first. Only headLoader is cleared, and
     * tailLoader is left as it was.
     */
    public void clearLoaders(boolean destroy) {
        AdLoader head = this.headLoader;
        if (head == null) {
            return;
        }
        if (destroy) {
            head.destroy();
        }

        this.headLoader = null;
    }

    /**
     * Posts the plain start to the main thread, so onLoaderStart always runs there.
     */
    public void startLoaderAsync(final AdLoader loader) {
        ThreadHelper.runOnMainThread(() -> {
            AdChainNode.this.startLoader(loader);
        }, false);
    }

    public void addObserver(Observer observer) {
    }

    public int getMode() {
        return this.mode;
    }

    public String getPlacementId() {
        return this.placementId;
    }

    /**
     * Position counted from the head, starting at 0. An empty chain gives -1, and a loader not in
     * a non-empty chain gives the chain length; for example, 3 for a chain of 3.
     */
    public int indexOfLoader(AdLoader loader) {
        AdLoader current = this.headLoader;
        if (current == null) {
            return -1;
        }

        int index;
        for (index = 0; current != null; ++index) {
            if (current == loader) {
                return index;
            }
            current = current.getNext();
        }

        return index;
    }

    /**
     * Tries to fill from caches and returns true once a cached loader is installed as the chain. A
     * scheduler loader from a different request is taken when there is no current loader, or when
     * it outranks the current one. With no scheduler loader, the bottom pool is used, but only
     * when no loader is current and the position is allowed.
     */
    public boolean tryFill(AdLoader current) {
        if (this.request == null) {
            return false;
        }

        if (!this.request.canUseCache()) {
            LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        AdLoader cachedLoader = AdCacheHub.getScheduler()
                .obtainLoader(this.request.getLoaderIndexText(), this.request.getPositionId(), this.request.getRequestId(), false);
        if (cachedLoader != null) {
            // A cached loader that belongs to this same request is not reused, and the method
            // returns false.
            if (cachedLoader.getManager() != this.request) {
                LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (current == null) {
                    cachedLoader = AdCacheHub.getScheduler()
                            .getLoader(this.request.getLoaderIndexText(), this.request.getPositionId(), this.request.getRequestId());
                    if (cachedLoader != null) {
                        LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.setHead(cachedLoader);
                        this.filled = true;
                        return true;
                    }
                } else if (current.getPrimaryRank() < cachedLoader.getPrimaryRank()) {
                    LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedLoader = AdCacheHub.getScheduler()
                            .getLoader(this.request.getLoaderIndexText(), this.request.getPositionId(), this.request.getRequestId());
                    if (cachedLoader != null) {
                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.detachLoader(current);
                        this.recordLoader(this.sceneId, current);
                        if (current.getManager() != null) {
                            current.getManager().copyLoaderInfo(current.getCacheKey(), current);
                        }

                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.setHead(cachedLoader);
                        return true;
                    }
                }
            } else {
                LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        } else {
            LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The allowance check runs whatever the current loader is. When it fails, this is only
            // logged.
            boolean allowed = BottomAdPoolManager.getInstance().checkPositionAllowed(this.request.getPositionId(),
                    AdConfigCache.getPositionConfig(this.request.getPositionId()));
            if (current == null && allowed) {
                LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedLoader = AdCacheHub.getReporter().getLoader(this.request.getPositionId());
                if (cachedLoader != null) {
                    LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            cachedLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm());
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.setHead(cachedLoader);
                    this.filled = true;
                    return true;
                }
            } else if (!allowed) {
                LogHelper.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.request.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return false;
    }

    /**
     * Picks the succeeded loader with the highest primary rank, then secondary rank, then
     * priority. On a full tie the earlier loader stays. It returns null for a null or empty list,
     * or when none succeeded.
     */
    public AdLoader selectBest(List<AdLoader> loaders) {
        if (loaders != null && loaders.size() != 0) {
            AdLoader best = null;

            for (AdLoader candidate : loaders) {
                if (candidate.loadSucceeded) {
                    if (best == null) {
                        best = candidate;
                    } else if (best.getPrimaryRank() < candidate.getPrimaryRank()) {
                        best = candidate;
                    } else if (best.getPrimaryRank() == candidate.getPrimaryRank()) {
                        if (best.getSecondaryRank() < candidate.getSecondaryRank()) {
                            best = candidate;
                        } else if (best.getSecondaryRank() == candidate.getSecondaryRank() && best.getPriority() < candidate.getPriority()) {
                            best = candidate;
                        }
                    }
                }
            }

            return best;
        } else {
            return null;
        }
    }

    public void recordLoader(String key, AdLoader loader) {
        this.request.reportLoad(key, loader);
    }

    /**
     * Logs the loader's id and priority, then unlinks it through whichever node owns it.
     */
    public void removeFromChain(AdLoader loader, boolean releaseLoader) {
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.unlinkLoader(loader, releaseLoader);
    }

    /**
     * Links the loader after the tail, or makes it the head of an empty chain. It then takes
     * ownership and stores the loader's position as its index.
     */
    public void appendLoader(AdLoader loader) {
        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPriority()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (this.headLoader == null) {
            this.headLoader = loader;
        } else {
            this.tailLoader.setNext(loader);
            loader.setPrev(this.tailLoader);
        }

        this.tailLoader = loader;
        loader.setOwner(this);
        loader.setIndex(this.indexOfLoader(loader));
    }

    public boolean isCacheOnly() {
        return this.cacheOnly;
    }

    public AdLoader requestLoader(boolean fresh, boolean fromCache) {
        return this.request.pickBestLoader(fresh, fromCache);
    }

    public boolean isEmpty() {
        return this.headLoader == null;
    }

    /**
     * Only a node of the exact same runtime class is accepted, not a subclass. Passing null throws
     * NullPointerException from getClass.
     */
    public void setNext(AdChainNode next) {
        if (next.getClass() != this.getClass()) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        this.nextNode = next;
    }

    /**
     * Posts the reporting start to the main thread.
     */
    public void startAsync(final AdLoader loader) {
        ThreadHelper.runOnMainThread(() -> {
            AdChainNode.this.startWithReport(loader);
        }, false);
    }

    public boolean isReportEnabled() {
        return this.reportEnabled;
    }

    /**
     * Marks this node and every later node as released and drops their listeners. The loaders
     * themselves are left untouched.
     */
    public void release() {
        this.released = true;
        this.listener = null;
        AdChainNode next = this.nextNode;
        if (next != null) {
            next.release();
        }
    }

    public AdLoadManager2 getRequest() {
        return this.request;
    }

    /**
     * Asks the request for its best loader without the cache option.
     */
    public AdLoader loadFirst(boolean fresh) {
        return this.requestLoader(fresh, false);
    }

    public AdLoaderPair getStats() {
        return null;
    }

    /** Still loading (the report waits for it). */
    public boolean isPending() {
        return isLoading();
    }

    /** The worker holds a result for this node's placement. */
    public boolean isAvailable() {
        return hasResultFor();
    }

    /** The node holds loaders of its own (its result is a loader's). */
    public boolean isLoaderBased() {
        return this.headLoader != null;
    }

    public AdLoader getLoader() {
        return this.headLoader;
    }

    /** Takes a loader out of this node's chain as used (a show or a swap consumed it). */
    public void consumeLoader(AdLoader loader) {
        if (loader != null) {
            loader.markUsed();
            detachLoader(loader);
        }
    }
}
