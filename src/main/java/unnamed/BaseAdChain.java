/*
 * Runs one node of a chain of ad-loading nodes, where each node owns a list of loaders and hands
 * off to nextNode when it finishes. Loader callbacks (onLoaderStart, onLoaded) all pass through
 * handleLoadedAd, which either caches the loader, commits it at once, keeps the higher-priced one
 * as currentLoader, or calls handleReplacement on failure. onTimeout starts a node: it resets its
 * loaders and may post selectAndLoad on the main looper after the node's timeout. onFinish then
 * passes control to the next node's onTimeout, or on the last node calls requestLoad to report
 * success or failure. When observers are registered, several steps send them an AdSpec instead of
 * calling the listener directly; selection, currentLoader, fallbackUsed, filled and the log buffer
 * carry state between these calls.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observable;
import java.util.Observer;

public abstract class BaseAdChain extends AdChainNode {

    /**
     * Holds a head and a selected loader. chooseBestLoaders, onTimeout and trackSuccess write it,
     * and findSelection returns it when no later chain node has a head.
     */
    public final AdLoaderPair selection;
    /**
     * Stays null until the first addObserver call, which is why hasObservers checks for null
     * before counting.
     */
    public TrackedObservable observers;
    /**
     * Bound to the main looper so selectAndLoad always runs on the main thread; every
     * removeCallbacksAndMessages(null) on it drops the pending delayed selection once a loader is
     * committed or the chain is released.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Becomes true after one loader is committed through the immediate-fill branch, after
     * handleReplacement commits currentLoader, or after requestLoad on the last node; once true,
     * later successes only compete on price for currentLoader.
     */
    public boolean fallbackUsed;
    /**
     * Set by onTimeout to the eCPM of the node's last loader; onFinish sends it to observers only
     * when it is zero or more.
     */
    public double fallbackWaitMillis;
    /**
     * Best successful loader seen while no immediate fill was possible; chooseBestLoaders prefers
     * it as selection.selected, and handleReplacement commits it when a later loader fails.
     */
    public AdLoader currentLoader;
    public volatile boolean cancelled;

    public BaseAdChain(ClientConfig request) {
        super(request);
        // The -1 start value keeps onFinish from notifying observers with a weight until onTimeout
        // has recorded one.
        fallbackWaitMillis = -1;
        cancelled = false;
        selection = new AdLoaderPair();
    }


    /**
     * Closes this node. Observers first get the recorded eCPM as an AdSpec weight when one exists.
     * A middle node then empties its log and starts the next node through its onTimeout. The last
     * node calls requestLoad to report the final result and sets fallbackUsed so no later success
     * takes the immediate-fill branch.
     */
    @Override
    public void onFinish() {
        long i = System.currentTimeMillis();
        if (hasObservers()) {
            if (fallbackWaitMillis >= 0) {
                AdSpec n = new AdSpec(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                n.weight = fallbackWaitMillis;
                observers.notifyObservers(n);
            }
        }
        if (nextNode != null) {
            LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), ready);
            // Empties this node's log buffer before handing off, so getLogBuffer no longer shows
            // this node's entries.
            log.setLength(0);
            nextNode.onTimeout();
        } else {
            LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), ready);
            requestLoad();
            fallbackUsed = true;
        }
        long e = System.currentTimeMillis() - i;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when the strategy value is positive and differs from mode. With mode 2: value 1
     * gives true, 2 gives false, 0 gives false. handleLoadedAd uses it to commit a successful
     * loader straight away.
     */
    public boolean hasPendingRetry() {
        long i = System.currentTimeMillis();
        boolean v = (strategy.getValue() > 0) && (strategy.getValue() != mode);
        long e = System.currentTimeMillis() - i;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Runs on TaskRunner after notifyLoaderChosen has set the head. When a request exists, it
     * appends the best loader's config id, mode, price, the request's enabled flag and name to the
     * request log, then tells the listener the ad loaded.
     */
    private void notifyAdLoaded() {
        long i = System.currentTimeMillis();
        if (request != null) {
            AdLoader ll = getBestLoader();
            if (ll != null) {
                request.appendLog(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + ll.getConfig().getId());
                request.appendLog(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + mode);
                request.appendLog(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + ll.getPrice());
                request.appendLog(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + request.isEnabled());
                request.appendLog(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + ll.getName());
            }
        }
        AdLoader loader = getBestLoader();
        // getBestLoader can return null here, so the log line falls back to an empty name rather
        // than dereferencing it.
        String loaderName = loader != null ? loader.getName() : "";
        LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loaderName
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), ready);
        AdListener2 listener;
        // Reads the listener into a local once, so the null check and the call use the same
        // reference even if the field changes on another thread.
        if ((listener = this.listener) != null) {
            listener.onAdLoaded();
        }
        long e = System.currentTimeMillis() - i;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * False both before any addObserver call (field still null) and after release has deleted
     * every observer.
     */
    public boolean hasObservers() {
        long i = System.currentTimeMillis();
        Observable observable = observers;
        boolean has = observable != null && observable.countObservers() > 0;
        long e = System.currentTimeMillis() - i;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return has;
    }

    /**
     * Walks the active prefix of this node's loaders and stops at the first inactive one. The
     * first loader becomes selection.head; a later loader replaces it only while the current head
     * has not succeeded and the later loader's isAvailable() is false. Example: A, B active and C
     * inactive with head unset gives head A; if A has not succeeded and B is unavailable, head
     * becomes B; C is never looked at. selection.head is not cleared between calls, so an earlier
     * head counts as prev.
     */
    public void chooseBestLoaders() {
        long r = System.currentTimeMillis();
        AdLoader i = this.headLoader;
        while (i != null && i.active) {
            AdLoader prev;
            if ((prev = selection.head) != null) {
                if (!prev.success) {
                    if (!i.isAvailable()) {
                        selection.head = i;
                    }
                }
            } else {
                selection.head = i;
            }
            i = i.getNext();
        }
        AdLoader head = selection.head;
        // The selected loader is chosen only when a head exists: currentLoader wins, then the
        // head's successor, then the next node's head loader.
        if (head != null) {
            if (currentLoader != null) {
                selection.selected = currentLoader;
            } else {
                AdLoader next = head.getNext();
                if (next != null) {
                    selection.selected = next;
                } else if (nextNode != null && nextNode.headLoader != null) {
                    selection.selected = nextNode.headLoader;
                }
            }
        }
        long e = System.currentTimeMillis() - r;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by scheduleSelect after the node's timeout. It turns on reportEnabled, so later
     * successes go to addLoader. It prefers the request's current loader when that loader's
     * placement matches this node; otherwise it uses the loader found for sceneId. A found loader
     * is committed and onAllDone runs. Only the last node falls back to previously stored loaders.
     * onFinish then runs unless the node is filled with a strategy value at or above loadLimit.
     */
    private void selectAndLoad() {
        long r = System.currentTimeMillis();
        reportEnabled = true;
        filled = false;
        AdLoader h = findLoaderByKey(sceneId, 0);
        AdLoader cl = request.getCurrentLoader();
        // getPlacementId() is called on the current loader's value directly, so that id must be
        // non-null or equals throws a NullPointerException.
        if (cl != null && cl.getPlacementId().equals(placementId)) {
            LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), ready);
            h = cl;
        }
        if (h != null) {
            LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + h.getName(), ready);
            insertLoader(h);
            filled = true;
            notifyLoaderChosen(h);
            LogHelper.debug(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            onAllDone();
        } else {
            LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), ready);

            // A middle node skips this block and leaves filled false, so the check below always
            // sends it to onFinish and on to the next node.
            if (nextNode == null) {
                //  本次没有加载到，取之前排名高的
                AdChainNode store = getRequest().getAdStore();
                // Scans the stored nodes in order and stops at the first one whose non-empty
                // loaderList yields a loader from selectBest; that loader is committed and this
                // node's own loaderList is emptied.
                while (store != null) {
                    if (store.loaderList.size() > 0) {
                        h = selectBest(store.loaderList);
                        if (h != null) {
                            LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + h.getName(), ready);
                            insertLoader(h);
                            filled = true;
                            loaderList.clear();
                            notifyLoaderChosen(h);
                            break;
                        }
                    }
                    store = store.getNext();
                }
                LogHelper.debug(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                onAllDone();
            }
        }
        // Example with loadLimit 3: filled with strategy value 1 still calls onFinish; filled with
        // value 3 does not; unfilled always does.
        if (!filled || strategy.getValue() < loadLimit) {
            onFinish();
        }
        long e = System.currentTimeMillis() - r;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * True only when o2's price is strictly higher than o1's, so a tie keeps the existing loader.
     * Prices 5 and 5 give false; 5 and 6 give true. Both arguments must be non-null.
     */
    public boolean isHigherPriced(AdLoader o1, AdLoader o2) {
        long i = System.currentTimeMillis();
        boolean isHigherPriced = o2.getPrice() > o1.getPrice();
        long e = System.currentTimeMillis() - i;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return isHigherPriced;
    }


    @Override
    public void release() {
        long i = System.currentTimeMillis();

        // Drops any pending selectAndLoad first, so a delayed selection cannot run on a released
        // node. Then observers are detached before the parent release runs.
        mainHandler.removeCallbacksAndMessages(null);
        TrackedObservable current = observers;
        if (current != null) {
            current.deleteObservers();
        }

        super.release();
        long e = System.currentTimeMillis() - i;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts this node, as called from the previous node's onFinish. It empties loaderList, and in
     * cache-only mode finishes at once. Otherwise it resets every loader and raises the request's
     * load count for the placement once per loader, so three loaders add three. It records the
     * last loader's eCPM and schedules selectAndLoad when no retries are left. Finally it points
     * selection.selected back at headLoader.
     */
    @Override
    public void onTimeout() {
        long i = System.currentTimeMillis();

        loaderList.clear();
        if (isCacheOnly()) {
            onFinish();
        } else {
            AdLoader l = headLoader;
            while (l != null) {
                LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + l.getType()
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + l.getName()
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + l.getConfig().getId()
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), ready);
                log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).append(getMode())
                        .append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                l.reset();
                getRequest().increaseLoadCount(placementId);
                AdLoader next = l.getNext();
                // Only the loader with no successor writes fallbackWaitMillis, so after the walk
                // it holds the tail loader's eCPM.
                if (next == null) {
                    fallbackWaitMillis = l.getEcpm();
                }
                l = next;
            }
            // With mode 2: strategy value 0 or 3 schedules the delayed selection; value 1 or 2
            // only logs and leaves the loaders to report on their own.
            if (!hasRetriesLeft()) {
                scheduleSelect();
            } else {
                LogHelper.debug(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            selection.selected = headLoader;
        }
        long e = System.currentTimeMillis() - i;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether to ask the request to load the placement again. With observers, they are
     * only sent an AdSpec and nothing else happens. Without observers, the branches below pick the
     * case; a node that matches none of them does nothing.
     */
    @Override
    public void onAllDone() {
        long i = System.currentTimeMillis();
        if (hasObservers()) {
            AdSpec n = new AdSpec(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            observers.notifyObservers(n);
            long e = System.currentTimeMillis() - i;
            if (e > 1715239179974L) {
                System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When canFallback holds, only the last node asks for a load; a middle node does nothing.
        if (canFallback()) {
            if (nextNode == null) {
                getRequest().loadAd(placementId);
            }
        } else {
            // Not filled and checkNoCycle true: the last node loads, a middle node returns without
            // loading, and reportEnabled is never looked at.
            if (checkNoCycle() && !filled) {
                if (nextNode == null) {
                    getRequest().loadAd(placementId);
                }
                long e = System.currentTimeMillis() - i;
                if (e > 1715239179974L) {
                    System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // After selectAndLoad: a best loader makes any node ask for a load, while no best
            // loader lets only the last node ask.
            if (reportEnabled) {
                if (getBestLoader() != null) {
                    getRequest().loadAd(placementId);
                    long e = System.currentTimeMillis() - i;
                    if (e > 1715239179974L) {
                        System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (nextNode == null) {
                    getRequest().loadAd(placementId);
                    long e = System.currentTimeMillis() - i;
                    if (e > 1715239179974L) {
                        System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // Filled nodes, and reportEnabled nodes that are not last and have no best loader,
            // still load whenever checkNoCycle holds.
            if (checkNoCycle()) {
                getRequest().loadAd(placementId);
                long e = System.currentTimeMillis() - i;
                if (e > 1715239179974L) {
                    System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long e = System.currentTimeMillis() - i;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleSelect() {
        long i = System.currentTimeMillis();
        // postDelayed counts super.timeout in milliseconds; the callback is dropped by any later
        // removeCallbacksAndMessages(null) on mainHandler.
        mainHandler.postDelayed(this::selectAndLoad, super.timeout);
        long e = System.currentTimeMillis() - i;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void markStarted() {
        long i = System.currentTimeMillis();
        long e = System.currentTimeMillis() - i;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void afterDispatch() {
        long i = System.currentTimeMillis();
        long e = System.currentTimeMillis() - i;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared by onLoaded and onLoaderStart. In cache-only mode, a loader that succeeded and has
     * not failed is recorded and dispatched when a result exists, and nothing else happens.
     * Otherwise, chooseBestLoaders refreshes the selection first, and the loader's success flag
     * splits the work. A success is tracked, then cached when reportEnabled, committed at once on
     * a pending retry or on the first available fill, or else only kept if it outbids
     * currentLoader. A failure goes to handleReplacement unless reportEnabled.
     */
    public void handleLoadedAd(AdLoader loader) {
        long i = System.currentTimeMillis();
        if (isCacheOnly()) {
            LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), ready);
            if (loader.success && !loader.isFailed()) {
                notifyLoader(loader);
                recordLoader(sceneId, loader);
                if (hasResultFor()) {
                    request.dispatchLoad(sceneId);
                }
            }
            long e = System.currentTimeMillis() - i;
            if (e > 1715239179974L) {
                System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            chooseBestLoaders();
            log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            log.append(loader.getName());
            log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            log.append(loader.getPrice());
            log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            if (loader.success) {
                trackSuccess(loader);

                // The strategy is reset before hasPendingRetry and logFallbackState read its value
                // below, so both see the value after the reset.
                strategy.reset();

                // Once selectAndLoad has run, successes are only added to the cached list, and
                // none of the commit branches below apply.
                if (reportEnabled) {
                    addLoader(loader);
                    long e = System.currentTimeMillis() - i;
                    if (e > 1715239179974L) {
                        System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (hasPendingRetry()) {
                    LogHelper.info(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loadLimit
                            + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + strategy.getValue());
                    // Cancels the delayed selectAndLoad, since this loader now fills the node.
                    mainHandler.removeCallbacksAndMessages(null);
                    filled = true;
                    notifyLoader(loader);
                    recordLoader(sceneId, loader);
                    insertLoader(loader);
                    currentLoader = loader;
                    if (hasResultFor()) {
                        request.dispatchLoad(sceneId);
                    }
                } else if (!fallbackUsed && isLoaderAvailable(loader)) {
                    mainHandler.removeCallbacksAndMessages(null);
                    filled = true;
                    log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    notifyLoader(loader);
                    recordLoader(sceneId, loader);
                    insertLoader(loader);
                    LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getType()
                            + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName()
                            + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName(), ready);
                    currentLoader = loader;
                    notifyLoaderChosen(loader);
                    fallbackUsed = true;
                    strategy.setThreshold(mode);
                } else {
                    // Keeps the more expensive loader: with currentLoader at price 4, a success at
                    // 6 replaces it, and one at 4 or 3 does not.
                    if (currentLoader == null || isHigherPriced(currentLoader, loader)) {
                        currentLoader = loader;
                    }
                    LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getType()
                            + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName()
                            + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName(), ready);
                    log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    notifyLoader(loader);
                    recordLoader(sceneId, loader);
                }
                // Runs after every success branch except reportEnabled; it may call onFinish when
                // the strategy value is still below loadLimit.
                logFallbackState(loader);
                long e = System.currentTimeMillis() - i;
                if (e > 1715239179974L) {
                    System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getType()
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName()
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName(), ready);
                LogHelper.info(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loadLimit
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName()
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + strategy.getValue());
                // A failure after selectAndLoad has run is only logged; earlier failures may
                // commit currentLoader or fall back through handleReplacement.
                if (reportEnabled) {
                    LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), ready);
                } else {
                    handleReplacement(loader);
                    long e = System.currentTimeMillis() - i;
                    if (e > 1715239179974L) {
                        System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        long e = System.currentTimeMillis() - i;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * True only for strategy values from 1 up to mode inclusive. With mode 2, values 1 and 2 give
     * true, while 0 and 3 give false.
     */
    private boolean hasRetriesLeft() {
        long i = System.currentTimeMillis();
        boolean has = strategy.getValue() > 0 && (strategy.getValue() <= mode);
        long e = System.currentTimeMillis() - i;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return has;
    }

    /**
     * Runs on TaskRunner from requestLoad when no best loader exists. It appends to the request
     * log when there is a request, then reports the failure to the listener.
     */
    private void notifyAllFailed() {
        long r = System.currentTimeMillis();
        AdLoadManager2 ctrl = request;
        if (ctrl != null) {
            ctrl.appendLog(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), ready);

        AdListener2 cb = this.listener;
        if (cb != null) {
            cb.onAdFailed(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        long e = System.currentTimeMillis() - r;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on TaskRunner from requestLoad once a best loader exists. The loader is used only for
     * its name in the log before the listener hears of the load.
     */
    private void deliverLoadedAd(AdLoader l) {
        long r = System.currentTimeMillis();
        LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + l.getName()
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), ready);
        AdListener2 cb = this.listener;
        if (cb != null) {
            cb.onAdLoaded();
        }
        long e = System.currentTimeMillis() - r;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final reporting step, reached from onFinish on the last node. Observers, when present, get
     * an AdSpec and nothing else happens. Otherwise, tryFill may mark the node filled, and a best
     * loader sets done and filled before delivery is handed to TaskRunner. Without a best loader,
     * the failure callback is handed over instead. dispatchLoad is then called on the current
     * thread whatever the outcome.
     */
    public void requestLoad() {
        long i = System.currentTimeMillis();
        if (hasObservers()) {
            AdSpec n = new AdSpec(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            observers.notifyObservers(n);
        } else {
            if (tryFill(null)) {
                filled = true;
            }
            AdLoader loader = getBestLoader();
            if (loader != null) {
                done = true;
                filled = true;
                LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), ready);
                TaskRunner.execute(() -> deliverLoadedAd(loader));
            } else {
                LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), ready);
                TaskRunner.execute(() -> notifyAllFailed());
            }
            AdLoadManager2 ctl = request;
            if (ctl != null) {
                ctl.dispatchLoad(sceneId);
            }
        }
        afterDispatch();
        long e = System.currentTimeMillis() - i;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the loader's type, name and eCPM, then lets handleLoadedAd act on it. Unless
     * reportEnabled is on, a node with no head loader only notifies observers, and one with a head
     * runs onAllDone.
     */
    @Override
    public void onLoaded(AdLoader adLoader) {
        long i = System.currentTimeMillis();
        LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getType()
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getName()
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getEcpm(), ready);
        log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).append(adLoader.getKey())
                .append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))
                .append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).append(adLoader.getName())
                .append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).append(adLoader.getPrice())
                .append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        // handleLoadedAd may commit, cache or replace the loader, and the onAllDone decision below
        // reads the flags it has just set.
        handleLoadedAd(adLoader);
        if (!reportEnabled) {
            if (headLoader == null) {
                if (hasObservers()) {
                    AdSpec n = new AdSpec(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(n);
                }
            } else {
                onAllDone();
            }
        }
        long e = System.currentTimeMillis() - i;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same routing as onLoaded: the loader goes through handleLoadedAd, so a loader whose success
     * flag is already set at this point is treated as a completed load.
     */
    @Override
    public void onLoaderStart(AdLoader l) {
        long i = System.currentTimeMillis();
        LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + l.getType()
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + l.getName()
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), ready);
        log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).append(l.getKey())
                .append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))
                .append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).append(l.getName())
                .append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{})).append(l.getPrice())
                .append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        handleLoadedAd(l);
        if (!reportEnabled) {
            if (headLoader == null) {
                if (hasObservers()) {
                    AdSpec n = new AdSpec(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(n);
                }
            } else {
                onAllDone();
            }
        }
        long e = System.currentTimeMillis() - i;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addObserver(Observer o) {
        long i = System.currentTimeMillis();
        // Creates the observable on the first registration only; every later observer joins the
        // same instance, which release empties.
        if (observers == null) {
            observers = new TrackedObservable();
        }
        observers.addObserver(o);
        long e = System.currentTimeMillis() - i;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader pollLoader(boolean all) {
        long i = System.currentTimeMillis();
        AdLoader loader;
        if ((loader = pollNextLoader(all)) != null) {
            long e = System.currentTimeMillis() - i;
            if (e > 1715239179974L) {
                System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        if (nextNode != null) {
            loader = nextNode.pollLoader(all);
            long e = System.currentTimeMillis() - i;
            if (e > 1715239179974L) {
                System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return loader;
        } else {
            long e = System.currentTimeMillis() - i;
            if (e > 1715239179974L) {
                System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Yields a loader only from a filled node. With a head loader, it returns that loader's
     * findNextLoader result. Without one, it returns null unless all is true; in that case
     * loadFirst(false) supplies a loader, which is inserted before this method polls itself again.
     */
    public AdLoader pollNextLoader(boolean all) {
        long i = System.currentTimeMillis();
        if (filled) {
            if (headLoader != null) {
                AdLoader nextLoader = headLoader.findNextLoader();
                long e = System.currentTimeMillis() - i;
                if (e > 1715239179974L) {
                    System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return nextLoader;
            }
            if (!all) {
                long e = System.currentTimeMillis() - i;
                if (e > 1715239179974L) {
                    System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            AdLoader l = loadFirst(false);
            if (l != null) {
                LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + l.getName(), ready);
                filled = true;
                insertLoader(l);
                AdLoader n = pollNextLoader(all);

                long e = System.currentTimeMillis() - i;
                if (e > 1715239179974L) {
                    System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return n;
            }
        }
        long e = System.currentTimeMillis() - i;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Called on a failed load while reportEnabled is off. When a currentLoader is available and no
     * immediate fill has happened, it commits that loader, sets fallbackUsed and returns after
     * logFallbackState. When canFallback holds and there is no currentLoader, it cancels the
     * pending selection, clears the node's loaders and unfills the node, and calls onFinish while
     * reportEnabled is still off. finishIfReady runs on both non-returning paths.
     */
    public void handleReplacement(AdLoader loader) {
        long r = System.currentTimeMillis();
        if (currentLoader != null && !fallbackUsed && isLoaderAvailable(currentLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getType()
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getName()
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + currentLoader.getName(), ready);
            insertLoader(currentLoader);
            notifyLoaderChosen(currentLoader);
            fallbackUsed = true;
            strategy.setThreshold(mode);
            logFallbackState(loader);
            long e = System.currentTimeMillis() - r;
            if (e > 1715239179974L) {
                System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (canFallback() && currentLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = false;
            markStarted();
            clearLoaders(true);
            if (!reportEnabled) {
                LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), ready);
                onFinish();
            }
        }
        finishIfReady();

        long e = System.currentTimeMillis() - r;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Descends through consecutive BaseAdChain nodes and returns the deepest selection that has a
     * head. Otherwise it returns this node's own selection. Example: N1 to N2 to N3 with N3's head
     * null and N2's set returns N2's selection, even if N1 also has a head. A next node that is
     * not a BaseAdChain stops the descent.
     */
    public AdLoaderPair findSelection() {
        long r = System.currentTimeMillis();
        AdChainNode next = nextNode;
        if (next != null && next instanceof BaseAdChain) {
            BaseAdChain chain = (BaseAdChain) next;
            AdLoaderPair ctl = chain.findSelection();
            if (ctl.head != null) {
                long e = System.currentTimeMillis() - r;
                if (e > 1715239179974L) {
                    System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return ctl;
            }
        }
        AdLoaderPair ctl = selection;
        long e = System.currentTimeMillis() - r;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return ctl;
    }

    @Override
    public AdLoaderPair getStats() {
        long r = System.currentTimeMillis();
        AdLoaderPair aRet = findSelection();

        long e = System.currentTimeMillis() - r;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return aRet;
    }

    /**
     * Publishes the committed result. Observers get an AdSpec whose config is this chain, and they
     * pick the loader themselves. Without observers, the best loader is marked selected and made
     * the head. The listener callback then goes to TaskRunner, and dispatchLoad is called for the
     * scene when a request exists.
     */
    public void notifyLoaderChosen(AdLoader loader) {
        long r = System.currentTimeMillis();
        if (hasObservers()) {
            if (loadLimit > 1) {
                LogHelper.debug(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loadLimit
                        + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + strategy.getValue());
            }
            AdSpec n = new AdSpec(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            n.config = this;
            observers.notifyObservers(n);
        } else {
            AdLoader best = getBestLoader();
            if (best != null) best.markSelected();
            setHead(best);
            LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), ready);
            TaskRunner.execute(() -> notifyAdLoaded());
            AdLoadManager2 ctl = request;
            if (ctl != null) ctl.dispatchLoad(sceneId);
        }
        afterDispatch();
        long e = System.currentTimeMillis() - r;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether a success still needs the next node. Example with loadLimit 3 and
     * checkNoCycle true: strategy value 1 calls onFinish, which moves on to the next node or to
     * requestLoad; value 3 only warns. With loadLimit 1 or less, it only logs, and nothing happens
     * when checkNoCycle is false.
     */
    public void logFallbackState(AdLoader loader) {
        long r = System.currentTimeMillis();
        if (strategy.getValue() < loadLimit && checkNoCycle()) {
            LogHelper.warn(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + strategy.getValue()
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loadLimit
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            onFinish();
        } else if (checkNoCycle() && (loadLimit > 1) && strategy.getValue() >= loadLimit) {
            LogHelper.warn(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + strategy.getValue()
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loadLimit
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        } else if (checkNoCycle() && loadLimit <= 1) {
            LogHelper.info(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        long e = System.currentTimeMillis() - r;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used for successes after selectAndLoad has run. A non-null loader is notified, recorded and
     * appended, then sets cacheOnly and joins loaderList, which onTimeout empties. It is
     * dispatched when hasResultFor holds. A null loader is only logged. finishIfReady runs in both
     * cases.
     */
    public void addLoader(AdLoader loader) {
        long r = System.currentTimeMillis();
        if (loader != null) {
            LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getType()
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName()
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getName(), ready);
            log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            notifyLoader(loader);
            recordLoader(sceneId, loader);
            log.append(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            appendLoader(loader);
            cacheOnly = true;
            loaderList.add(loader);

            if (hasResultFor()) {
                request.dispatchLoad(sceneId);
            }
        } else {
            LogHelper.infoWithFile(logTag, slotName + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), ready);
        }
        finishIfReady();
        long e = System.currentTimeMillis() - r;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public StringBuffer getLogBuffer() {
        long i = System.currentTimeMillis();
        // Returns the node's own StringBuffer rather than a copy, so callers see later appends and
        // the reset that onFinish performs on hand-off.
        StringBuffer s = log;
        long e = System.currentTimeMillis() - i;
        if (e > 1715239179974L) {
            System.out.println(e + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return s;
    }


    /** Tells the observing dispatcher this chain holds a loaded loader; it takes the chain's best. */
    public void notifyLoader(AdLoader loader) {
        // Without observers this does nothing; the direct listener path runs through
        // notifyLoaderChosen and requestLoad instead.
        if (hasObservers()) {
            AdSpec n = new AdSpec(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            n.config = this;
            observers.notifyObservers(n);
        }
    }

    /** Keeps the highest-priced loaded loader of this round as the selection. */
    public void trackSuccess(AdLoader loader) {
        // The first success fills an empty selection, and later ones replace it only at a strictly
        // higher price. With prices 3, then 5, then 5, the first loader at 5 stays selected.
        if (selection.selected == null || isHigherPriced(selection.selected, loader)) {
            selection.selected = loader;
        }
    }
}
