/*
 * Picks and shows an ad from one node of a chain of loader nodes, and reports whether the node can
 * show one. show hands off to the static displayAd, which takes the node's next loader, falls back
 * to a query and then to the next node, and calls the listener's failure callback when nothing is
 * left. A loader that is expired or due for refresh is swapped for the best-ranked entry of
 * loaderList or for a newly requested loader, and the node is shown again. Otherwise a cache or
 * pick step may replace the loader. The result is then reloaded and shown, or passed to reportLoss
 * when the request is null or says its eCPM is below the limit. isReady follows the same chain,
 * swapping stale loaders in place and recursing.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 广告链节点：展示时选取可用的 AdLoader，过期或需刷新时切换备选，无可用时交给下一节点或回调失败
 */
public class AdChainManager extends BaseAdChain {

    /**
     * super(request) must run first, because tag and mode are inherited fields read only after it.
     * slotName joins tag, the request token and mode between decoded separators, and it opens
     * every log line written below.
     */
    public AdChainManager(ClientConfig request) {
        super(request);
        StringBuilder prefixBuilder = new StringBuilder();
        prefixBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(tag)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(request.getToken())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(mode)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        slotName = prefixBuilder.toString();
    }

    /**
     * 依次按 getPriority、getWeight、getLoadTime 比较，选出各键值最大的 AdLoader
     */
    private static AdLoader selectBestLoader(List<AdLoader> list) {
        long start = System.currentTimeMillis();
        // best stays null for an empty list. The first entry seeds best, and each later entry
        // replaces it only when it is strictly greater on the first key that differs.
        AdLoader best = null;
        for (AdLoader entry : list) {
            if (best == null) {
                best = entry;
            } else {
                if (best.getPriority() == entry.getPriority()) {
                    if (best.getWeight() == entry.getWeight()) {
                        // Strict comparisons keep the earlier entry on a full tie. Example:
                        // A(priority 2, weight 5, load time 100) then B(2, 5, 200) gives B. A
                        // later C(3, 1, 0) then wins on priority alone, despite its lower weight.
                        if (best.getLoadTime() < entry.getLoadTime()) {
                            best = entry;
                        }
                    } else if (best.getWeight() < entry.getWeight()) {
                        best = entry;
                    }
                } else if (best.getPriority() < entry.getPriority()) {
                    best = entry;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        // Timing only: the elapsed milliseconds are printed when they exceed this fixed constant,
        // and the result is unaffected. The same guard closes every exit of the methods below.
        if (elapsed > 1715239179991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Works on any BaseAdChain, not only this class. Each path ends in one of these: handing off
     * to nextNode, a failure callback when a listener is set, a rerun of mgr.show after a swap,
     * showing the reloaded loader, or reportLoss.
     */
    public static void displayAd(BaseAdChain mgr, Activity activity, int layout) {
        long start = System.currentTimeMillis();
        LogHelper.info(mgr.logTag, new StringBuilder(mgr.slotName)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString());
        // 1. 选取第一个 loader
        AdLoader primary = mgr.pollNextLoader(true);
        // 2. 按排序键选出最佳的 loader
        AdLoader high = selectBestLoader(mgr.loaderList);
        // 列表非空时清理场景结果
        if (mgr.loaderList.size() > 0) {
            // high is ranked from loaderList before any swap below, so the stale-loader branch
            // uses the list as it stood on entry. The scene's place is cleared whenever the list
            // holds anything.
            mgr.getRequest().removePlace(mgr.sceneId);
        }
        // 3. 若无 loader，尝试补充
        if (primary == null) {
            // Only the first returned loader is used. filled is set true only on this path and is
            // reset to false on the failure paths below. The loader is inserted so that the chain
            // holds it.
            AdLoader[] tmp = AdQueryHelper.selectTopLoaders(mgr.tag, mgr.request, null, true, false);
            primary = tmp.length > 0 ? tmp[0] : null;
            if (primary != null) {
                mgr.filled = true;
                mgr.insertLoader(primary);
            } else {
                LogHelper.info(mgr.logTag, new StringBuilder(mgr.slotName)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
            }
        }
        // 4. 无可用 loader：转下一节点或上报失败
        if (primary == null) {
            // With no loader at all, a linked next node takes over the whole show call, and this
            // node sends no callback of its own.
            if (mgr.nextNode != null) {
                LogHelper.info(mgr.logTag, new StringBuilder(mgr.slotName)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
                mgr.nextNode.show(activity, layout);
            } else {
                LogHelper.info(mgr.logTag, new StringBuilder(mgr.slotName)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
                mgr.filled = false;
                int code;
                String cause;
                // Code 509 when the request still reports the placement's slot as available, 500
                // otherwise. The listener is optional, so with none set the failure appears only
                // in the log.
                if (mgr.getRequest().isSlotAvailable(mgr.placementId)) {
                    code = 509;
                    cause = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    code = 500;
                    cause = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (mgr.listener != null) {
                    mgr.listener.onAdFailed(new Tag(code, cause));
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179991L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 5. 存在候选 loader
        primary.setOwner(mgr);
        LogHelper.info(mgr.logTag, new StringBuilder(mgr.slotName)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString());
        // 6. 刷新或过期逻辑
        boolean expired = primary.isExpired();
        boolean refresh = LoaderEntry.shouldRefresh(primary);
        // Both an expired loader and one that LoaderEntry asks to refresh take the replacement
        // path. reason only records which check fired, and expired wins when both are true.
        if (expired || refresh) {
            String reason = expired
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogHelper.info(mgr.logTag, new StringBuilder(mgr.slotName)
                    .append(reason)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(primary.getDescription())
                    .toString());
            AdLoader fallback = null;
            // The best-ranked list entry is preferred, and it is removed from loaderList so it
            // cannot be picked again. Only when the list gave none is primary detached and a fresh
            // loader requested with primary's bidding flag.
            if (high != null) {
                mgr.loaderList.remove(high);
                fallback = high;
                LogHelper.infoWithFile(mgr.logTag, new StringBuilder(mgr.slotName)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(fallback.getDescription())
                        .toString(), mgr.ready);
            } else {
                mgr.detachLoader(primary);
                AdLoader n = mgr.requestLoader(primary.isBidding(), true);
                // A request that hands back primary itself counts as no replacement.
                fallback = (n == primary ? null : n);
                if (fallback != null) {
                    LogHelper.infoWithFile(mgr.logTag, new StringBuilder(mgr.slotName)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(fallback.getDescription())
                            .toString(), mgr.ready);
                }
            }
            if (fallback != null) {
                LogHelper.info(mgr.logTag, new StringBuilder(mgr.slotName)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(fallback.getDescription())
                        .toString());
                mgr.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // primary leaves the chain and the fallback is inserted before mgr.show reruns the
                // whole selection, so the rerun sees the fallback. That pass can swap again if the
                // fallback is stale too.
                mgr.removeFromChain(primary, false);
                mgr.insertLoader(fallback);
                mgr.show(activity, layout);
            } else {
                LogHelper.info(mgr.logTag, new StringBuilder(mgr.slotName)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
                // Without a replacement the stale loader is not shown. Its fail reason and the 503
                // callback both carry the same reason text.
                primary.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                if (mgr.listener != null) {
                    mgr.listener.onAdFailed(new Tag(503, reason));
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179991L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 7. 缓存策略
        LogHelper.debug(mgr.logTag, new StringBuilder(mgr.slotName)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(primary.getDescription())
                .toString());
        AdLoader[] combined;
        AdLoader target;
        AdLoader fallback = null;
        // immediate comes from AdLoadGate's config check on primary and is passed to whichever of
        // collectLoaders or pickLoader runs.
        boolean immediate = AdLoadGate.hasConfig(primary);
        if (mgr.useCache) {
            // collectLoaders returns a pair. Slot 0 is the loader to show instead of primary, or
            // null to keep primary. Slot 1 is a fallback used only in the tracking report below.
            combined = mgr.collectLoaders(primary, immediate);
            target = combined[0];
            fallback = combined[1];
            if (target != null) {
                // A cached primary being replaced is released before it is detached. An uncached
                // one is kept by recordLoader under sceneId instead, and the scene's place is
                // cleared.
                if (primary.isCached()) {
                    primary.release();
                }
                mgr.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mgr.detachLoader(primary);
                mgr.insertLoader(target);
                if (!primary.isCached()) {
                    mgr.recordLoader(mgr.sceneId, primary);
                    mgr.getRequest().removePlace(mgr.sceneId);
                }
                // Even on a successful swap, a primary that AdLoadGate counts as recently loaded
                // is reported with action 1.
                if (AdLoadGate.isRecentlyLoaded(primary)) {
                    EventReporter3.reportAction(primary.getPositionId(), 1);
                }
                LogHelper.debug(mgr.logTag, new StringBuilder(mgr.slotName)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(target.getPriority())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(primary.getPriority())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
            } else if (!AdLoadGate.isRecentlyLoaded(primary)) {
                LogHelper.debug(mgr.logTag, new StringBuilder(mgr.slotName)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
                // No replacement and primary not recently loaded: primary itself goes on to be
                // shown.
                target = primary;
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper.warn(mgr.logTag, new StringBuilder(mgr.slotName)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
                // No replacement and primary recently loaded: after the action report, primary is
                // recorded for the scene or, if cached, released. The show is then refused with
                // code -500 and filled cleared.
                EventReporter3.reportAction(primary.getPositionId(), 1);
                if (!primary.isCached()) {
                    mgr.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mgr.detachLoader(primary);
                    mgr.recordLoader(mgr.sceneId, primary);
                    mgr.getRequest().removePlace(mgr.sceneId);
                } else {
                    LogHelper.debug(mgr.logTag, new StringBuilder(mgr.slotName)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .toString());
                    primary.release();
                }
                mgr.filled = false;
                if (mgr.listener != null) {
                    mgr.listener.onAdFailed(new Tag(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179991L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // This tracking report is made only in the cache branch. It uses the same condition as
            // the final show step, so it fires on the same target that step will show.
            if (mgr.request != null && !mgr.request.isEcpmBelowLimit(null, target)) {
                AdLoadTracker.reportWithFallback(target, primary, fallback);
            }
        } else {
            // Without the cache, pickLoader alone chooses a replacement. Unlike the cache branch,
            // primary is never released here, a successful swap sends no recently-loaded report,
            // and fallback stays null.
            target = mgr.pickLoader(primary, immediate);
            if (target != null) {
                mgr.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mgr.detachLoader(primary);
                mgr.insertLoader(target);
                if (!primary.isCached()) {
                    mgr.recordLoader(mgr.sceneId, primary);
                    mgr.getRequest().removePlace(mgr.sceneId);
                }
                LogHelper.debug(mgr.logTag, new StringBuilder(mgr.slotName)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(target.getPriority())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(primary.getPriority())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
            } else if (!AdLoadGate.isRecentlyLoaded(primary)) {
                LogHelper.debug(mgr.logTag, new StringBuilder(mgr.slotName)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
                target = primary;
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper.warn(mgr.logTag, new StringBuilder(mgr.slotName)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
                // Same refusal as in the cache branch: action report, record or release, then code
                // -500.
                EventReporter3.reportAction(primary.getPositionId(), 1);
                if (!primary.isCached()) {
                    mgr.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mgr.detachLoader(primary);
                    mgr.recordLoader(mgr.sceneId, primary);
                    mgr.getRequest().removePlace(mgr.sceneId);
                } else {
                    LogHelper.debug(mgr.logTag, new StringBuilder(mgr.slotName)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .toString());
                    primary.release();
                }
                mgr.filled = false;
                if (mgr.listener != null) {
                    mgr.listener.onAdFailed(new Tag(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179991L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // target is primary or its replacement. reloadWith yields the loader actually shown, which
        // replaces primary and is bound to mgr before showAd. Otherwise target goes to reportLoss,
        // and this method sends no listener callback on that path.
        if (mgr.request != null && !mgr.request.isEcpmBelowLimit(null, target)) {
            primary = target.reloadWith(mgr.context, mgr.getRequest(), mgr.viewState, mgr.placementId, mgr.listener);
            primary.setAdChain(mgr);
            primary.showAd(activity, layout);
        } else {
            mgr.reportLoss(target);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers from the head loader only, swapping out a stale head on the way, so calling it can
     * change the chain's contents.
     */
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        AdLoader top = pollNextLoader(true);
        if (top != null) {
            // Only cached, preloaded or bidding loaders are checked for staleness. Any other
            // polled loader counts as ready even if expired.
            if ((top.isCached() || top.isPreloaded() || top.isBidding())
                    && (top.isExpired() || LoaderEntry.shouldRefresh(top))) {
                // A stale head is swapped for loadFirst's result, using the same bidding flag, and
                // the whole check runs again. Recursion ends at a fresh head, at a head of another
                // kind, or when loadFirst returns null, which yields false.
                AdLoader alt = loadFirst(top.isBidding());
                if (alt != null) {
                    LogHelper.infoWithFile(logTag, new StringBuilder(slotName)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(alt.getDescription())
                            .toString(), ready);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(top);
                    insertLoader(alt);
                    boolean readyFlag = isReady();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715239179991L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return readyFlag;
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179991L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179991L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        // An empty node defers to the next node's own check. With no next node the answer is
        // false.
        if (nextNode != null) {
            boolean ready1 = nextNode.isReady();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239179991L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready1;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Runs displayAd with this node as mgr, so the mgr.show rerun inside displayAd comes back
     * through here.
     */
    @Override
    public void show(Activity activity, int layout) {
        long start = System.currentTimeMillis();
        displayAd(this, activity, layout);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
