/*
 * Chooses which ad loader to show for one placement and decides whether that loader can still be
 * used, swapping in another loader from the inherited chain when the current one is expired or due
 * for a refresh. isReady and show both start from getBestLoader; when that loader is unusable they
 * get a replacement, swap it in with clearResult and insertLoader, and call themselves again. show
 * also weighs the current loader against the head of loaderList and a picked alternative, starts a
 * background load through dispatchLoad for displaced non-cached loaders, and shows the result only
 * when its eCPM passes the request's limit. bindLoaders moves loaders from another owner into this
 * dispatcher's chain, and all three methods time their own run and print the cost above a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdWaterfallLoader2 extends AbstractAdDispatcher {

    /**
     * Builds slotName from decoded pieces, the inherited tag, the request token and mode; every
     * log line in this class is prefixed with it.
     */
    public AdWaterfallLoader2(ClientConfig request) {
        super(request);
        slotName = StringDecoder.decode(new byte[] {}, new byte[] {}) + tag + StringDecoder.decode(new byte[] {}, new byte[] {}) + request.getToken() + StringDecoder.decode(new byte[] {},
                new byte[] {}) + mode + StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Returns true when a best loader exists and is usable. A loader that is cached, pending or
     * priority is unusable once expired or flagged by LoaderEntry.shouldRefresh. In that case
     * loadFirst supplies an alternative, which is swapped in before the check repeats. A loader
     * with none of those three states counts as ready even if expired.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getBestLoader();
        if (loader != null) {
            // Example: a cached loader with isExpired true takes this branch, while one that is
            // neither cached, pending nor priority skips it and returns true.
            if ((loader.isCached() || loader.isPending() || loader.isPriority()) && (loader.isExpired() || LoaderEntry.shouldRefresh(loader))) {
                // The current loader can no longer be shown; try an alternative one
                AdLoader altLoader = loadFirst(loader.isPriority());
                // loadFirst receives the old loader's priority flag, so the alternative is looked
                // up in the same priority class.
                if (altLoader != null) {
                    LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[] {}, new byte[] {}) + altLoader.getDescription(),
                            ready);
                    log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // The stale loader's result is dropped and the alternative added before the
                    // recursive call, so the repeated check runs against the updated chain.
                    clearResult(loader);
                    insertLoader(altLoader);
                    boolean ret = isReady();
                    long timeCost = System.currentTimeMillis() - startTime;
                    // Elapsed milliseconds are printed only when they exceed the fixed threshold;
                    // each return path repeats this check.
                    if (timeCost > 1715239179988L)
                        System.out.println(timeCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return ret;
                }
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1715239179988L)
                    System.out.println(timeCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1715239179988L)
                System.out.println(timeCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return true;
        }
        // With no loader at all the placement is not ready.
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1715239179988L)
            System.out.println(timeCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return false;
    }

    /**
     * Shows the best loader, or a replacement for it. On the expired or refresh path it may
     * recurse after swapping loaders. Otherwise it picks a target loader, reloads it with this
     * dispatcher's context and listener, and shows it. The listener instead gets an error code
     * when no loader is found, the replacement search fails, or a recently loaded loader is
     * refused.
     */
    @Override
    public void show(Activity activity, int index) {
        long startTime = System.currentTimeMillis();
        LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[] {}, new byte[] {}), ready);
        AdLoader loader = getBestLoader();
        // With no best loader, the first entry from AdQueryHelper.selectTopLoaders is used. An
        // empty array leaves loader null and leads to the error branch below.
        if (loader == null) {
            AdLoader[] topLoaders = AdQueryHelper.selectTopLoaders(tag, request, null, true, false);
            if (topLoaders.length > 0)
                loader = topLoaders[0];
            if (loader != null) {
                filled = true;
                insertLoader(loader);
            } else {
                LogHelper.info(logTag, slotName + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        // The head of loaderList, or null when the list is empty, serves both as a ready
        // replacement for a stale loader and as the candidate compared against it.
        AdLoader nextLoader = null;
        if (loaderList.size() > 0)
            nextLoader = loaderList.get(0);
        if (loader != null) {
            loader.setDispatcher(this);
            LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[] {}, new byte[] {}), ready);
            boolean expired = loader.isExpired();
            boolean needsRefresh = LoaderEntry.shouldRefresh(loader);
            if (expired || needsRefresh) {
                String reason;
                // When the loader is both expired and due for refresh, the expired reason is the
                // one reported.
                if (expired) {
                    reason = StringDecoder.decode(new byte[] {}, new byte[] {});
                } else {
                    reason = StringDecoder.decode(new byte[] {}, new byte[] {});
                }
                LogHelper.infoWithFile(logTag,
                        slotName + reason + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getDescription(), ready);
                // The list head is preferred; only without one is a fresh loader requested from
                // requestLoader.
                if (nextLoader != null) {
                    LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[] {}, new byte[] {}) + nextLoader.getDescription(),
                            ready);
                } else {
                    clearResult(loader);
                    nextLoader = requestLoader(loader.isPriority(), true);
                    // A replacement identical to the stale loader is discarded; otherwise the
                    // remove, insert and recursive show below would act on the same expired loader
                    // again.
                    if (nextLoader == loader)
                        nextLoader = null;
                    if (nextLoader != null)
                        LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[] {}, new byte[] {}) + nextLoader.getDescription(),
                                ready);
                }
                if (nextLoader != null) {
                    log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    removeFromChain(loader, false);
                    insertLoader(nextLoader);
                    // The recursive show re-evaluates with the replacement in the chain, and this
                    // call then returns without showing anything itself.
                    show(activity, index);
                } else {
                    LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[] {}, new byte[] {}), ready);
                    loader.setFailReason(StringDecoder.decode(new byte[] {}, new byte[] {}) + reason);
                    // No replacement exists, so the stale loader is marked failed and the listener
                    // receives code 503 with the reason chosen above.
                    notifyListener(new Tag(503, reason));
                }
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1715239179988L)
                    System.out.println(timeCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return;
            }
            LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getDescription());
            // This flag is passed to pickLoader or collectLoaders and affects which alternative
            // they return.
            boolean extra = AdLoadGate.hasConfig(loader);
            AdLoader targetLoader;
            // Outside cacheOnly mode a single alternative comes from pickLoader; in cacheOnly mode
            // collectLoaders returns a target and a backup.
            if (!cacheOnly) {
                // A negative comparison makes the list head the current loader, so later picks
                // start from it.
                if (compareLoaders(loader, nextLoader) < 0) {
                    log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    clearResult(nextLoader);
                    insertLoader(nextLoader);
                    loader = nextLoader;
                }
                // A non-null result replaces the current loader for display. The displaced loader,
                // if not cached, is recorded for sceneId and a load is dispatched.
                targetLoader = pickLoader(loader, extra);
                if (targetLoader != null)
                {
                    log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    clearResult(loader);
                    insertLoader(targetLoader);
                    if (!loader.isCached())
                    {
                        recordLoader(sceneId, loader);
                        getRequest().dispatchLoad(sceneId);
                    }
                    LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[] {}, new byte[] {}) + targetLoader.getPriceInfo()
                            + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getPriceInfo() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else
                {
                    // With no alternative, a recently loaded loader is refused. filled is cleared,
                    // action 1 is reported, and the loader is recycled if cached or else queued
                    // for loading. onError then gets code -500 and nothing is shown.
                    if (AdLoadGate.isRecentlyLoaded(loader))
                    {
                        StringDecoder.decode(new byte[] {}, new byte[] {});
                        LogHelper.warn(logTag,
                                slotName + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        filled = false;
                        EventReporter3.reportAction(loader.getStatParams(), 1);
                        if (loader.isCached())
                        {
                            LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            loader.recycle();
                        } else
                        {
                            recordLoader(sceneId, loader);
                            getRequest().dispatchLoad(sceneId);
                        }
                        // Reading the field into a local once means the null check and the onError
                        // call use the same reference.
                        AdEventListener eventListener = this.listener;
                        if (eventListener != null)
                            eventListener.onError(new Tag(-500, StringDecoder.decode(new byte[] {}, new byte[] {})));
                        long timeCost = System.currentTimeMillis() - startTime;
                        if (timeCost > 1715239179988L)
                            System.out.println(timeCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        return;
                    }
                    // Otherwise the current loader itself becomes the target.
                    LogHelper.debug(logTag,
                            slotName + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    targetLoader = loader;
                }
            } else
            {
                // Slot 0 holds the target and slot 1 the backup, so the returned array must have
                // at least two elements.
                AdLoader[] pickedLoaders = collectLoaders(loader, extra);
                targetLoader = pickedLoaders[0];
                AdLoader backupLoader = pickedLoaders[1];
                if (targetLoader != null)
                {
                    // Unlike the path above, here a cached displaced loader is recycled before its
                    // result is cleared.
                    if (loader.isCached()) {
                        loader.recycle();
                    }
                    log.append(StringDecoder.decode(new byte[] {}, new byte[] {} ));
                    clearResult(loader);
                    insertLoader(targetLoader);
                    if (!loader.isCached()) {
                        recordLoader(sceneId, loader);
                        getRequest().dispatchLoad(sceneId);
                    }
                    // Even when a target was found, a recently loaded displaced loader still
                    // reports action 1.
                    if (AdLoadGate.isRecentlyLoaded(loader)) {
                        EventReporter3.reportAction(loader.getStatParams(), 1);
                    }
                    LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getPriceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdLoadGate.isRecentlyLoaded(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        LogHelper.warn(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        filled = false;
                        EventReporter3.reportAction(loader.getStatParams(), 1);
                        if (loader.isCached()) {
                            LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.recycle();
                        } else {
                            recordLoader(sceneId, loader);
                            getRequest().dispatchLoad(sceneId);
                        }
                        AdEventListener eventListener = this.listener;
                        if (eventListener != null) {
                            eventListener.onError(new Tag(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long timeCost = System.currentTimeMillis() - startTime;
                        if (timeCost > 1715239179988L) {
                            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    targetLoader = loader;
                }
                // In cacheOnly mode, the target, the displaced loader and the backup are reported
                // together, and only when the target's eCPM is not below the limit.
                if (request != null) {
                    boolean blocked = request.isEcpmBelowLimit(null, targetLoader);
                    if (!blocked) {
                        AdLoadTracker.reportWithFallback(targetLoader, loader, backupLoader);
                    }
                }
            }
            // Final gate for both modes. A null request or an eCPM below the limit sends the
            // target to reportLoss. Otherwise reloadWith builds the loader that is actually shown,
            // and this dispatcher is attached to it before showAd.
            if (request != null && !request.isEcpmBelowLimit(null, targetLoader)) {
                AdLoader showLoader = targetLoader.reloadWith(context, getRequest(), viewState, placementId, listener);
                showLoader.setDispatcher(this);
                showLoader.showAd(activity, index);
            } else {
                reportLoss(targetLoader);
            }
        } else {
            // With no loader found, filled is cleared. The listener gets code 509 when the request
            // reports the slot available for placementId, otherwise 500.
            LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[] {}, new byte[] {}), ready);
            filled = false;
            int errorCode;
            String reason;
            if (getRequest().isSlotAvailable(placementId)) {
                errorCode = 509;
                reason = StringDecoder.decode(new byte[] {}, new byte[] {});
            } else {
                errorCode = 500;
                reason = StringDecoder.decode(new byte[] {}, new byte[] {});
            }
            notifyListener(new Tag(errorCode, reason));
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1715239179988L)
            System.out.println(timeCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Moves loaders into this dispatcher's chain. loader2 may be null; if not, it is cleared from
     * its current owner and, when not cached, recorded for sceneId. loader1 is dereferenced
     * without a check, so it must not be null. A non-cached loader1 is cleared, recorded and
     * inserted here, while a cached loader1 is left untouched.
     */
    @Override
    public void bindLoaders(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        if (loader2 != null) {
            if (loader2.getOwner() != null) {
                log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                loader2.getOwner().clearResult(loader2);
            }
            if (!loader2.isCached())
                recordLoader(sceneId, loader2);
        }
        if (!loader1.isCached()) {
            log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            clearResult(loader1);
            recordLoader(sceneId, loader1);
            insertLoader(loader1);
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1715239179988L)
            System.out.println(timeCost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
