/*
 * Acts as the last node of an ad loading chain, keeping one loader chain through the fields
 * headLoader and tailLoader and turning loader events into listener callbacks. Loader events
 * (onLoaderStart, onLoaded, or onTimeout through runTimeout) all go to dispatchLoader, which sets
 * the shared filled flag and then calls notifyLoaded or notifyFailed on a background thread.
 * Callers then use isReady, pollLoader or show. Each of these reads filled and the best loader,
 * and may swap a stale loader for a replacement before answering. Build nodes with create, because
 * the constructor on its own only builds the slotName log prefix and attaches no loader.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Every log line in this class starts with slotName, and most write through LogHelper.infoWithFile
 * with the ready flag, so one slot's messages can be grepped together.
 */
public class TerminalNode extends AdChainNode {

    /**
     * Runs on the background executor posted by dispatchLoader. The listener field is read here,
     * when the task runs, not when it was posted, so a listener set in between still gets the
     * call.
     */
    private void notifyLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.infoWithFile(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).toString(), ready);
        // Copied into a local so that a listener cleared by another thread after the null check
        // cannot cause a NullPointerException.
        AdEventListener callBack = TerminalNode.this.listener;
        if (callBack != null) {
            callBack.onAdLoaded();
        }
        // Timing trace; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179989L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure counterpart of notifyLoaded, also posted by dispatchLoader, and it reads the
     * listener at run time for the same reason. A null listener means the failure is dropped with
     * no log.
     */
    private void notifyFailed() {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener callBack = TerminalNode.this.listener;
        if (callBack != null) {
            callBack.onAdFailed(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179989L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted to the main thread by onTimeout. It reads headLoader when it runs, not when it was
     * posted, and passes it through the normal onLoaded path, so a timeout is judged by that
     * loader's loadSucceeded flag like any other load.
     */
    private void runTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        TerminalNode.this.onLoaded(TerminalNode.this.headLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179989L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only builds slotName from the request. Nothing is attached here, so headLoader stays unset
     * until attachLoader runs from create.
     */
    public TerminalNode(ClientConfig adRequest) {
        super(adRequest);
        String readyLabel = StringCipher.decrypt(new byte[]{}, new byte[]{});
        // The switch chooses which label goes into slotName, so log lines show which mode the node
        // was built under.
        if (AdSwitchConfig.isSwitchOn()) {
            readyLabel = StringCipher.decrypt(new byte[]{}, new byte[]{});
        }
        // slotName is built from fixed text pieces joined with tag, the request token, mode and
        // the chosen label, in that order. It is computed once here and never rebuilt, so a later
        // token change does not appear in the logs.
        StringBuilder append3 = new StringBuilder().append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(tag).append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        StringBuilder append4 = append3.append(adRequest.getToken()).append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        this.slotName = append4.append(mode).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(readyLabel).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).toString();
    }

    /**
     * Makes the given loader both head and tail of the chain, so the chain starts with exactly
     * this one loader. It must run before any method that reads headLoader.
     */
    private void attachLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        this.headLoader = adLoader;
        tailLoader = adLoader;
        // A loader with no owner, or one owned by some other kind of node, is taken over. A loader
        // already owned by any TerminalNode is kept with its current owner, and setOwner is not
        // called for it.
        if (adLoader.getOwner() == null || !(adLoader.getOwner() instanceof TerminalNode)) {
            StringBuffer loadLog = this.log;
            String reason = StringCipher.decrypt(new byte[]{}, new byte[]{});
            loadLog.append(reason);
            // detachLoader runs on the loader that was just stored, so head and tail are set again
            // right after. Whatever detach changed, the node still points at this loader when the
            // method returns.
            detachLoader(adLoader);
            this.headLoader = adLoader;
            tailLoader = adLoader;
            // Claiming ownership comes last, after the loader has been detached from its previous
            // place and stored here.
            adLoader.setOwner(this);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179989L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The intended way to build a node: construct it, then attach. The result already has its head
     * and tail loaders set.
     */
    public static TerminalNode create(ClientConfig adRequest, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        TerminalNode terminal = new TerminalNode(adRequest);
        terminal.attachLoader(adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179989L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return terminal;
    }

    /**
     * Shared end point for start, load and timeout events. It sets filled from the loader's
     * loadSucceeded flag and then notifies the listener off the calling thread.
     */
    private void dispatchLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // With an empty chain, filled is left as it was and no listener call is made, so the
        // caller gets no answer at all.
        if (isEmpty()) {
            // nothing to dispatch
        } else if (adLoader.loadSucceeded) {
            // Set before the background task is posted, so a show or pollLoader call made on
            // another thread at once already sees the node as filled.
            filled = true;
            AdLoader bestLoader = getBestLoader();
            String bestLog = "";
            // The summary of the best loader is optional. If there is no best loader, an empty
            // string is logged in its place.
            if (bestLoader != null) {
                bestLog = new StringBuilder().append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(bestLoader.getSourceType()).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(bestLoader.getPositionId()).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(bestLoader.getPriceLabel()).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).toString();
            }
            LogHelper.infoWithFile(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(adLoader.getSourceName()).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).toString(), ready);
            LogHelper.infoWithFile(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(bestLog).toString(), ready);
            BackgroundExecutor.execute(() -> {
                notifyLoaded();
            });
        } else {
            // A failed load clears filled. This turns away later show and pollLoader calls until
            // some loader succeeds again.
            filled = false;
            BackgroundExecutor.execute(() -> {
                notifyFailed();
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179989L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the loader's source and position, then handles it in the same way as a finished load. A
     * loader that has already succeeded by the time it starts can therefore fill the node at once.
     */
    @Override
    public void onLoaderStart(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.infoWithFile(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(adLoader.getSourceName()).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).toString(), ready);
        dispatchLoader(adLoader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179989L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a loader only while filled is true. Example: filled is true and headLoader is null,
     * with z false, which gives null. The same case with z true asks loadFirst(false) for one,
     * inserts it, and returns getBestLoader.
     */
    @Override
    public AdLoader pollLoader(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (filled) {
            AdLoader adLoader = this.headLoader;
            if (adLoader != null) {
                // When a head exists, the choice goes to the head loader's own pickBest and not to
                // this node's getBestLoader.
                AdLoader best = adLoader.pickBest();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239179989L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return best;
            } else if (!z) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239179989L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                // The argument false is passed, unlike isReady and show, which pass the best
                // loader's isBackup flag. Here no best loader is known to take it from.
                AdLoader loadFirst = loadFirst(false);
                if (loadFirst != null) {
                    LogHelper.infoWithFile(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(loadFirst.getPositionId()).toString(), ready);
                    // The loader is inserted before getBestLoader is called, so the new loader is
                    // one of the candidates that call can return.
                    insertLoader(loadFirst);
                    AdLoader bestLoader = getBestLoader();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715239179989L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return bestLoader;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179989L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Nothing is done on finish. Only the elapsed-time check runs.
     */
    @Override
    public void onFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179989L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A timeout on an empty chain is ignored. Otherwise the head loader is logged and handed to
     * onLoaded on the main thread, which makes the node fill or fail using whatever state that
     * loader has at that point.
     */
    @Override
    public void onTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239179989L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.info(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(headLoader.getPositionId()).toString());
        // The second argument is false in the call to ThreadHelper.runOnMainThread, and onTimeout
        // returns without waiting for runTimeout to finish.
        ThreadHelper.runOnMainThread(() -> {
            runTimeout();
        }, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179989L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing is done when all loads are done. Only the elapsed-time check runs.
     */
    @Override
    public void onAllDone() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179989L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no best loader the result is false. A best loader that is not stale gives true. A stale
     * one is replaced through loadFirst, and the check then runs again on the new chain.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader bestLoader = getBestLoader();
        if (bestLoader != null) {
            // Ready if the loader was loaded live (not from cache, not preloaded, not a backup),
            // whatever its age. Otherwise it must be both unexpired and not due for refresh.
            // Example: a cached loader that has expired fails both parts and goes on to
            // replacement.
            if ((!bestLoader.isFromCache() && !bestLoader.isPreloaded() && !bestLoader.isBackup()) || (!bestLoader.isExpired() && !LoaderEntry.shouldRefresh(bestLoader))) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239179989L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // The best loader's backup flag is passed on, so a stale backup is replaced by asking
            // for a backup and a stale primary by asking for a primary.
            AdLoader loadFirst = loadFirst(bestLoader.isBackup());
            if (loadFirst != null) {
                LogHelper.infoWithFile(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(loadFirst.getPositionId()).toString(), ready);
                StringBuffer loadLog = this.log;
                loadLog.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // The stale loader is detached before the new one is inserted, so the recursive
                // check below cannot choose the stale loader again.
                detachLoader(bestLoader);
                insertLoader(loadFirst);
                // The answer is whatever the check on the updated chain returns. That check may
                // itself replace the next stale loader in turn.
                boolean isReady = isReady();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239179989L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return isReady;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239179989L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            // No replacement was available, so the stale best loader stays attached and the node
            // reports not ready.
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179989L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Shows the best loader after making sure it can be used. An expired or refresh-due loader is
     * replaced and show is called again. A usable one may be swapped for a loader chosen by
     * pickLoader or collectLoaders. The chosen loader is then reloaded and shown, or reported as a
     * loss when the eCPM check fails.
     */
    @Override
    public void show(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.infoWithFile(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).toString(), ready);
        if (filled) {
            AdLoader bestLoader = getBestLoader();
            // filled is true but no loader can be shown. Error 506 is sent straight to the
            // listener only when the request exists, has flag 8 set and a listener is present. All
            // other cases go through notifyListener with 509.
            if (bestLoader == null) {
                AdEventListener callBack = this.listener;
                if ((getRequest() == null || !getRequest().hasFlag8()) || callBack == null) {
                    LogHelper.infoWithFile(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).toString(), ready);
                    notifyListener(new Tag(509, StringCipher.decrypt(new byte[]{}, new byte[]{})));
                } else {
                    callBack.onError(new Tag(506, StringCipher.decrypt(new byte[]{}, new byte[]{})));
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239179989L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The best loader is claimed for this node before any check, including when it is then
            // found stale and detached.
            bestLoader.setOwner(this);
            LogHelper.infoWithFile(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).toString(), ready);
            boolean expired = bestLoader.isExpired();
            boolean unusable = LoaderEntry.shouldRefresh(bestLoader);
            // Example: an expired loader gets the expired reason text. A loader that is not
            // expired but for which shouldRefresh is true gets the other text. That reason appears
            // in the log and in the 503 error.
            if (expired || unusable) {
                String failReason = expired ? StringCipher.decrypt(new byte[]{}, new byte[]{}) : StringCipher.decrypt(new byte[]{}, new byte[]{});
                LogHelper.infoWithFile(logTag, new StringBuilder().append(slotName).append(failReason).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(bestLoader.getPositionId()).toString(), ready);
                detachLoader(bestLoader);
                // A replacement is asked for before giving up. The second argument is true here,
                // and the stale loader's backup flag is passed as the first.
                AdLoader requestLoader = requestLoader(bestLoader.isBackup(), true);
                AdLoader reloaded = requestLoader;
                // Getting the stale loader back counts as no replacement. Without this, the
                // recursive show below would loop on the same stale loader.
                if (requestLoader == bestLoader) {
                    reloaded = null;
                }
                if (reloaded != null) {
                    LogHelper.infoWithFile(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(reloaded.getPositionId()).toString(), ready);
                    StringBuffer loadLog = this.log;
                    String log2 = StringCipher.decrypt(new byte[]{}, new byte[]{});
                    loadLog.append(log2);
                    removeFromChain(bestLoader, false);
                    // After the stale loader is removed from the chain and the new one inserted,
                    // show runs again with the same activity and argument, and the new loader goes
                    // through every check once more.
                    insertLoader(reloaded);
                    show(activity, i);
                } else {
                    LogHelper.infoWithFile(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).toString(), ready);
                    // With no replacement, the stale loader is marked as failed to show in both
                    // branches. The request's flag 8 and a non-null listener decide between error
                    // 506 straight to the listener and 503 with the reason through notifyListener.
                    if ((getRequest() == null || !getRequest().hasFlag8()) || this.listener == null) {
                        bestLoader.markShowFailed(new StringBuilder().append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(failReason).toString());
                        notifyListener(new Tag(503, failReason));
                    } else {
                        bestLoader.markShowFailed(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        this.listener.onError(new Tag(506, StringCipher.decrypt(new byte[]{}, new byte[]{})));
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239179989L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AdLoader requestLoader2;
            LogHelper.debug(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(bestLoader.getPositionId()).toString());
            // preferBid comes from AdLoadGate config for the best loader and steers pickLoader or
            // collectLoaders toward a different candidate.
            boolean preferBid = AdLoadGate.hasConfig(bestLoader);
            // useCache chooses between two ways of picking: a single pickLoader result, or the
            // pair from collectLoaders, which also feeds the fallback report.
            if (!useCache) {
                requestLoader2 = pickLoader(bestLoader, preferBid);
                if (requestLoader2 != null) {
                    StringBuffer loadLog = this.log;
                    String log2 = StringCipher.decrypt(new byte[]{}, new byte[]{});
                    loadLog.append(log2);
                    detachLoader(bestLoader);
                    insertLoader(requestLoader2);
                    // Only a loader that did not come from cache is recorded under sceneId and
                    // starts a new load for the scene, which refills the slot it leaves empty.
                    if (!bestLoader.isFromCache()) {
                        recordLoader(sceneId, bestLoader);
                        getRequest().dispatchLoad(sceneId);
                    }
                    LogHelper.debug(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(requestLoader2.getSummary()).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(bestLoader.getSummary()).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).toString());
                } else if (!AdLoadGate.isRecentlyLoaded(bestLoader)) {
                    LogHelper.debug(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).toString());
                    requestLoader2 = bestLoader;
                } else {
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    LogHelper.warn(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).toString());
                    // When no alternative exists and the loader was recently loaded, the show is
                    // refused. A cached copy is removed from cache, the action is reported, filled
                    // is cleared and the listener gets error -500.
                    if (bestLoader.isFromCache()) {
                        LogHelper.debug(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).toString());
                        bestLoader.removeFromCache();
                    }
                    EventReporter3.reportAction(bestLoader.getReportKey(), 1);
                    filled = false;
                    AdEventListener callBack = this.listener;
                    if (callBack != null) {
                        callBack.onError(new Tag(-500, StringCipher.decrypt(new byte[]{}, new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715239179989L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                // Slot 0 holds the replacement to show and slot 1 another candidate. Slot 1 is
                // used only in the fallback report below.
                AdLoader[] bestZcpm = collectLoaders(bestLoader, preferBid);
                AdLoader requestLoader3 = bestZcpm[0];
                AdLoader requestLoader4 = bestZcpm[1];
                if (requestLoader3 != null) {
                    // removeFromCache runs before the isFromCache check a few lines down, so
                    // whatever that call does to the flag decides whether the load is recorded and
                    // a new load for the scene dispatched.
                    if (bestLoader.isFromCache()) {
                        bestLoader.removeFromCache();
                    }
                    StringBuffer loadLog2 = this.log;
                    String log4 = StringCipher.decrypt(new byte[]{}, new byte[]{});
                    loadLog2.append(log4);
                    detachLoader(bestLoader);
                    insertLoader(requestLoader3);
                    if (!bestLoader.isFromCache()) {
                        recordLoader(sceneId, bestLoader);
                        getRequest().dispatchLoad(sceneId);
                    }
                    // A recently loaded loader that is swapped out is still reported through
                    // EventReporter3, which the pickLoader path does not do.
                    if (AdLoadGate.isRecentlyLoaded(bestLoader)) {
                        EventReporter3.reportAction(bestLoader.getReportKey(), 1);
                    }
                    LogHelper.debug(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(requestLoader3.getSummary()).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(bestLoader.getSummary()).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).toString());
                    requestLoader2 = requestLoader3;
                } else if (!AdLoadGate.isRecentlyLoaded(bestLoader)) {
                    LogHelper.debug(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).toString());
                    requestLoader2 = bestLoader;
                } else {
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    LogHelper.warn(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).toString());
                    if (bestLoader.isFromCache()) {
                        LogHelper.debug(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).toString());
                        bestLoader.removeFromCache();
                    }
                    EventReporter3.reportAction(bestLoader.getReportKey(), 1);
                    filled = false;
                    AdEventListener callBack = this.listener;
                    if (callBack != null) {
                        callBack.onError(new Tag(-500, StringCipher.decrypt(new byte[]{}, new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715239179989L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // On the cache path the eCPM check runs twice: once here, to decide on the
                // fallback report, and again below, to decide whether to show.
                AdLoadManager2 ecpmFilter = this.request;
                if (ecpmFilter != null && !ecpmFilter.isEcpmBelowLimit(null, requestLoader2)) {
                    AdLoadTracker.reportWithFallback(requestLoader2, bestLoader, requestLoader4);
                }
            }
            // If request is null the condition is false, so the loader is reported as a loss and
            // not shown.
            AdLoadManager2 ecpmFilter = this.request;
            if (ecpmFilter != null && !ecpmFilter.isEcpmBelowLimit(null, requestLoader2)) {
                // The loader shown is the one reloadWith returns, not requestLoader2 itself. That
                // is why ownership is set on the returned loader before showAd.
                AdLoader clearLoader = requestLoader2.reloadWith(context, getRequest(), viewState, placementId, TerminalNode.this.listener);
                clearLoader.setOwner(this);
                clearLoader.showAd(activity, i);
            } else {
                reportLoss(requestLoader2);
            }
        } else {
            // Nothing has filled the node, so the listener gets error -500 through notifyListener
            // and no loader is touched.
            LogHelper.infoWithFile(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).toString(), ready);
            notifyListener(new Tag(-500, StringCipher.decrypt(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179989L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for a finished load. A null loader is ignored. Any other loader is logged and
     * passed to dispatchLoader, which sets filled and notifies the listener.
     */
    @Override
    public void onLoaded(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            // nothing to report
        } else {
            LogHelper.infoWithFile(logTag, new StringBuilder().append(slotName).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(adLoader.getSourceName()).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).toString(), ready);
            dispatchLoader(adLoader);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179989L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
