/*
 * Turns one ad position's configuration into a linked chain of load stages and returns its head.
 * buildAdChain first walks the bid configs and gathers each bid-capable platform loader into one
 * shared dispatcher: a bidding strategy in bid mode, a waterfall loader otherwise. It then walks
 * the waterfall configs and groups runs of items with equal priority into chain nodes linked
 * through setNext. prepareItemLoader and createPlatformLoader do the per-item checks and setup,
 * and obtainLoader picks the concrete loader from two factories before it falls back. When a
 * dispatcher exists it becomes the head and the waterfall chain becomes its next stage; otherwise
 * the first waterfall node is returned, or null if no node was built.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * Holds only static methods and nested value types and keeps no state of its own, so each build is
 * independent of earlier calls.
 */
public class AdLoaderFactory {

    /**
     * Builds the stages in two passes. The bid pass must run first, because the waterfall nodes
     * made in the second pass register the finished dispatcher as an observer. The result is the
     * dispatcher when one was created, otherwise the first waterfall node, or null when neither
     * pass produced anything.
     */
    public static AdChainNode buildAdChain(AdLoadRequest request) {
        // Start time for the elapsed-time check repeated before every return in this class; the
        // duration is printed only when it exceeds the fixed threshold.
        long __testStart = System.currentTimeMillis();
        String pos = request.sceneId;
        boolean getIsBid = request.isBidMode;
        Context getContext = request.context;
        PositionConfigBean getPositionConfig = request.positionConfig;
        AdLoadManager2 adLoader2 = request.sceneConfig;
        String actualPid = adLoader2.getPositionId();
        String positionKey = request.positionKey;
        AdEventListener getAdCallback = adLoader2.getListener();
        ViewStateHolder adCallback3 = adLoader2.getAdCallback();
        TextHolder textHolder = request.listener;
        long getLoadTimeout = request.loadTimeout;
        boolean hasFilteredAds = false;
        int adStrategyType = getPositionConfig.getAutoStrategyType();
        boolean isAutoStrategy = getPositionConfig.isAutoStrategy();
        boolean isBidStrategy = getPositionConfig.isBidStrategy();
        // True only for a bid strategy whose non-empty bid list comes fresh rather than from
        // cache. It switches the waterfall pass to a single placeholder node and picks the cache
        // and node types further down.
        boolean useDefaultArray = isBidStrategy && (getPositionConfig.getBidConfigs() != null) && (getPositionConfig.getBidConfigs().size() > 0) && !getPositionConfig.isConfigFromCache();
        // Warns only when bidding is configured but was not used, with one message for cached
        // config and another for an empty or missing bid list.
        if (LogHelper.isEnabled() && isBidStrategy && !useDefaultArray) {
            if (getPositionConfig.isConfigFromCache()) {
                LogHelper.warn(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + actualPid + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.warn(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + actualPid + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        String strategyId = getPositionConfig.getAutoStrategyId();
        // Collects the waterfall loaders that pass preparation, so they can be handed to the
        // dispatcher after both passes, and only when the strategy is not automatic.
        AdLoadTracker2 adLoadTracker = new AdLoadTracker2(actualPid);

        int adPositionType = getPositionConfig.getAdPositionType();
        // The per-position-type settings give two values. expireTime reaches each loader through
        // createPlatformLoader as its priority, and overTime becomes the timeout of the dispatcher
        // and of every chain node.
        AdStrategyConfig.PositionAdTypeConfig getAdTypeConfig = AdConfigManager.getInstance().getPositionConfig(adPositionType);
        int getMaxCacheSize = getAdTypeConfig.expireTime;
        int timeout = getAdTypeConfig.overTime;

        // Null lists become empty ones, so the loops below simply do nothing instead of failing.
        ArrayList<PositionConfigBean.PositionConfigItem> dispatchDropInterceptor = getPositionConfig.getBidConfigs() != null ? getPositionConfig.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> deprecatedConstructor = getPositionConfig.getAdConfig() != null ? getPositionConfig.getAdConfig() : new ArrayList<>();
        // With bidding in effect the real waterfall items are dropped and one empty item stands
        // in. The second loop then runs exactly once and creates one node that carries no loader.
        if (useDefaultArray) {
            deprecatedConstructor = new ArrayList<>();
            deprecatedConstructor.add(new PositionConfigBean.PositionConfigItem());
        }
        // The platform filter exists only in debug builds; in release builds no item is ever
        // skipped by it.
        AdPlatformFilter adPlatformFilter = null;
        if (SdkEntry.isDebugBuild()) {
            adPlatformFilter = new AdPlatformFilter();
        }
        // One counter object is shared by every ClientConfig built below, so all stages of this
        // chain see the same meta holder and timestamp.
        ClientConfig.StatusCounter getStatusCounter = new ClientConfig.StatusCounter();
        getStatusCounter.setMeta(textHolder);
        getStatusCounter.setTimestamp(getLoadTimeout);
        // Both dispatchers are created lazily, on the first loader that qualifies; at most one of
        // them is ever non-null, chosen by the bid-mode flag.
        AdWaterfallLoader2 onRewardVerify = null;
        BiddingAdStrategy dispatchTouchInterceptor = null;
        for (PositionConfigBean.PositionConfigItem positionConfigItem : dispatchDropInterceptor) {
            // A filtered item only sets the flag that later triggers the toast; it builds no
            // loader and reports nothing.
            if (adPlatformFilter != null && adPlatformFilter.shouldSkip(positionConfigItem)) {
                hasFilteredAds = true;
                continue;
            }
            // The scene id is passed as the tag and the scene config's position id as the ad id. A
            // null result covers both an unknown platform and a platform no factory can build.
            AdLoader adLoader = createPlatformLoader(pos, getContext, positionConfigItem, getAdCallback, adCallback3, textHolder, getLoadTimeout, actualPid, adLoader2, getMaxCacheSize);
            if (adLoader == null) {
                String tag = positionConfigItem.getAdPlatform();
                LogHelper.error(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + tag);
                LogHelper.error(null, tag + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                continue;
            }
            // The whole position config is attached before the block checks, so the status reports
            // sent from them already carry it.
            adLoader.setPositionConfig(getPositionConfig);

            LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), positionConfigItem.getAdId());

            // The three checks run in a fixed order. The first one that is true reports its status
            // (1, 2 or 3) on the loader's report info and drops the item.
            BlockRuleChecker src = new BlockRuleChecker();
            if (src.isBlockedPlatform(positionConfigItem)) {
                EventReporter3.reportWithStatus(adLoader.getReportInfo(), 1);

                LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                continue;
            }
            if (src.isRejectedPlatform(positionConfigItem)) {
                EventReporter3.reportWithStatus(adLoader.getReportInfo(), 2);

                LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                continue;
            }
            if (src.isBlockedByRule(positionConfigItem)) {
                EventReporter3.reportWithStatus(adLoader.getReportInfo(), 3);

                LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                continue;
            }

            LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            // Loaders that cannot bid are silently left out of the bid pass; no report or log is
            // made for them.
            if (adLoader.isBidCapable()) {
                ClientConfig clientConfig = new ClientConfig();
                clientConfig.setCallback(adLoader2);
                // Port 0 marks the bid stage. Waterfall nodes use their priority here instead.
                clientConfig.setPort(0);
                clientConfig.setHost(actualPid);
                clientConfig.setUrl(positionKey);
                clientConfig.setProfile(getAdCallback);
                clientConfig.setContext(getContext);
                clientConfig.setOptions(adCallback3);
                clientConfig.setToken(getPositionConfig.getStgId());
                clientConfig.setCount(adPositionType);
                clientConfig.setLabel(pos);
                clientConfig.setTimeout(getPositionConfig.getFillAdTargetNum());
                clientConfig.setCounter(getStatusCounter);
                clientConfig.setActive(isAutoStrategy);
                clientConfig.setLevel(adStrategyType);
                clientConfig.setName(strategyId);
                clientConfig.setEnabled(isBidStrategy);
                // In bid mode only available loaders join the bidding strategy. In non-bid mode
                // availability is not checked and every bid-capable loader joins the waterfall
                // dispatcher.
                if (getIsBid) {
                    if (adLoader.isAvailable()) {
                        // Only the first qualifying item's ClientConfig is used to build the
                        // strategy. The configs built for later items are discarded, which is
                        // harmless because they differ in nothing but the loader.
                        if (dispatchTouchInterceptor == null) {
                            dispatchTouchInterceptor = new BiddingAdStrategy(clientConfig);
                            dispatchTouchInterceptor.setTimeout(timeout);
                            dispatchTouchInterceptor.setStrategy(createAdCache(dispatchTouchInterceptor, isAutoStrategy, useDefaultArray));
                        }
                        dispatchTouchInterceptor.appendLoader(adLoader);
                        // Copies the dispatcher's timeout, which is the overTime set just above,
                        // into the report info, narrowed to int.
                        adLoader.getReportInfo().setTimeout((int) dispatchTouchInterceptor.getTimeout());
                    } else {
                        // Marks the loader unavailable and reports failure code 508. The loader is
                        // then dropped from this build.
                        adLoader.setAvailable(false);
                        EventReporter3.reportFailure(adLoader.getReportInfo(), 508, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        LogHelper.error(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform());
                    }
                } else {
                    if (onRewardVerify == null) {
                        onRewardVerify = new AdWaterfallLoader2(clientConfig);
                        onRewardVerify.setTimeout(timeout);
                        onRewardVerify.setStrategy(createAdCache(onRewardVerify, isAutoStrategy, useDefaultArray));
                    }
                    onRewardVerify.appendLoader(adLoader);
                    adLoader.getReportInfo().setTimeout((int) onRewardVerify.getTimeout());
                }
            }
        }
        // innerContainer keeps the first waterfall node, and previousStage keeps the node the last
        // item went into. height holds the priority of the most recently opened node and is -1
        // before any node exists.
        AdChainNode innerContainer = null;
        int height = -1;
        AdChainNode previousStage = null;
        for (PositionConfigBean.PositionConfigItem adInfo : deprecatedConstructor) {
            // In automatic or bidding modes no per-item loader is prepared, so a node is made for
            // its strategy type alone.
            boolean isBlockedPlatform = isAutoStrategy || useDefaultArray;
            AdLoader loader = null;
            if (!isBlockedPlatform) {
                // Runs the same platform, ecpm, availability, block and show-count checks as the
                // bid pass, plus the show-count and ecpm rules, and returns a loader only when
                // every check passes.
                ItemLoadResult prepareResult = prepareItemLoader(request, adInfo, getAdTypeConfig, adPlatformFilter);
                // Only the debug filter sets skipped; other rejections leave the toast flag
                // unchanged.
                hasFilteredAds |= prepareResult.skipped;
                loader = prepareResult.loader;
                if (loader == null) {
                    continue;
                }
                // An item rejected by preparation is skipped here, so it neither opens a node nor
                // breaks a run of equal priorities.
                adLoadTracker.onLoaderReady(loader);
            }
            int priorityS = adInfo.getPriorityS();
            // A forced priority of 1 makes every item after the first land in the same node. With
            // the single placeholder item this gives exactly one node.
            if (isBlockedPlatform) {
                priorityS = 1;
            }
            AdChainNode adChain;
            // Only adjacent items are grouped, with no sorting. For example, priorities 1, 1, 2, 1
            // give three nodes in order: one holding two loaders, then one for priority 2, then a
            // new priority-1 node.
            if (height != priorityS) {
                ClientConfig clientConfig = new ClientConfig();
                clientConfig.setCallback(adLoader2);
                clientConfig.setPort(priorityS);
                clientConfig.setHost(actualPid);
                clientConfig.setUrl(positionKey);
                clientConfig.setProfile(getAdCallback);
                clientConfig.setContext(getContext);
                clientConfig.setOptions(adCallback3);
                clientConfig.setToken(getPositionConfig.getStgId());
                clientConfig.setLabel(pos);
                clientConfig.setCounter(getStatusCounter);
                clientConfig.setCount(adPositionType);
                clientConfig.setTimeout(getPositionConfig.getFillAdTargetNum());
                clientConfig.setCounter(getStatusCounter);
                clientConfig.setActive(isAutoStrategy);
                clientConfig.setLevel(adStrategyType);
                clientConfig.setName(strategyId);
                clientConfig.setEnabled(isBidStrategy);
                // The node class depends on the strategy (automatic, bidding, or plain waterfall)
                // and on bid mode. Only the automatic and bidding variants receive the full
                // position config.
                if (isAutoStrategy) {
                    if (getIsBid) {
                        adChain = new DefaultAdStrategy2(clientConfig, getPositionConfig);
                    } else {
                        adChain = new InterstitialAdController(clientConfig, getPositionConfig);
                    }
                } else if (useDefaultArray) {
                    if (getIsBid) {
                        adChain = new FullScreenAdLoader(clientConfig, getPositionConfig);
                    } else {
                        adChain = new InterstitialAdHandler(clientConfig, getPositionConfig);
                    }
                } else {
                    if (getIsBid) {
                        adChain = new AdCallbackHandler(clientConfig);
                    } else {
                        adChain = new AdChainManager(clientConfig);
                    }
                }
                // Every new node observes the same dispatcher from the bid pass, when there is
                // one.
                AbstractAdDispatcher abstractAdDispatcher = getIsBid ? dispatchTouchInterceptor : onRewardVerify;
                if (abstractAdDispatcher != null) {
                    adChain.addObserver(abstractAdDispatcher);
                }
                // Each node gets overTime, the same timeout as the dispatcher.
                adChain.setTimeout(timeout);
                // The first node becomes the head. Every later node is linked after the node the
                // previous item used, building a singly linked list in config order.
                if (innerContainer == null) {
                    innerContainer = adChain;
                } else {
                    previousStage.setNext(adChain);
                }
                height = priorityS;
            } else {
                // Same priority as the previous item: reuse that node so the loader below joins
                // it.
                adChain = previousStage;
            }
            // Nodes in automatic or bidding modes stay without loaders; only prepared loaders are
            // appended.
            if (!isBlockedPlatform && loader != null) {
                adChain.appendLoader(loader);
            }
            previousStage = adChain;

        }

        // Shows one short toast per build when the debug filter skipped any item, whether in the
        // bid or the waterfall pass.
        if (hasFilteredAds) {
            ToastUtils.showShort(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        AbstractAdDispatcher abstractAdDispatcher = getIsBid ? dispatchTouchInterceptor : onRewardVerify;
        // The tracker passes the collected waterfall loaders to the dispatcher of the current
        // mode, which may be null if the bid pass produced none.
        if (!isAutoStrategy) {
            adLoadTracker.propagateLoader(abstractAdDispatcher, actualPid);
        }
        // The dispatcher runs first and hands over to the waterfall chain through setNextStage;
        // without waterfall nodes it is returned alone.
        if (abstractAdDispatcher != null) {
            if (innerContainer != null) {
                abstractAdDispatcher.setNextStage(innerContainer);
            }
            AdChainNode adChain = abstractAdDispatcher;
            long __testEnd = System.currentTimeMillis();
            long __testDuration = __testEnd - __testStart;
            if (__testDuration > 1715239179990L) {
                System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return adChain;
        }
        long __testEnd = System.currentTimeMillis();
        long __testDuration = __testEnd - __testStart;
        if (__testDuration > 1715239179990L) {
            System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // Reached only without a dispatcher; null when every waterfall item was rejected or the
        // list was empty.
        return innerContainer;
    }

    /**
     * Outcome of preparing one waterfall item: a non-null loader means it passed every check, and
     * errorMessage stays null in that case.
     */
    public static final class ItemLoadResult {
        /**
         * Set only on the success path, at the very end of prepareItemLoader.
         */
        @Nullable
        public AdLoader loader;
        /**
         * True only when the debug platform filter rejected the item; buildAdChain ORs it into its
         * toast flag.
         */
        public boolean skipped;
        /**
         * Set on every rejection path, whether the item was filtered, beaten on ecpm, had no
         * loader, was unavailable, was blocked, or hit its show cap.
         */
        @Nullable
        public String errorMessage;
    }

    /**
     * Inputs for one build. buildAdChain and prepareItemLoader only read these fields, so one
     * request can be reused across both.
     */
    public static final class AdLoadRequest {
        public Context context;
        /**
         * Used as the ClientConfig label and, through createPlatformLoader, as every loader's tag
         * and report position key.
         */
        public String sceneId;
        /**
         * Goes into each ClientConfig as its url; loaders never see it.
         */
        public String positionKey;
        /**
         * Must be non-null; its strategy flags, config lists and limits are read without checks.
         */
        public PositionConfigBean positionConfig;
        /**
         * Must be non-null; it supplies the position id, both listeners and, in prepareItemLoader,
         * the current ecpm.
         */
        public AdLoadManager2 sceneConfig;
        public TextHolder listener;
        /**
         * Stored in the shared counter's timestamp and set as each loader's load timeout.
         */
        public long loadTimeout;
        /**
         * Selects the bidding dispatcher and bid-mode node types, and in prepareItemLoader adds
         * the availability check.
         */
        public boolean isBidMode;
    }

    /**
     * Per-item block checks, each logging first and taking the item's platform name where it needs
     * one. A true result makes the caller report a numbered status and drop the item.
     */
    public static final class BlockRuleChecker {

        /**
         * Private, but the enclosing class may still construct it, which both passes do once per
         * item.
         */
        private BlockRuleChecker() {
        }

        /**
         * Caller reports status 1 and drops the item when this returns true. The platform must be
         * non-null, since equals is called on it.
         */
        public boolean isBlockedPlatform(PositionConfigBean.PositionConfigItem positionConfigItem) {
            long __testStart = System.currentTimeMillis();
            LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            String platform = positionConfigItem.getAdPlatform();

            // The matching branch logs one extra line before returning.
            if (platform.equals(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))) {
                LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                {
                    long __testEnd = System.currentTimeMillis();
                    long __testDuration = __testEnd - __testStart;
                    if (__testDuration > 1715239179990L) {
                        System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }

            {
                long __testEnd = System.currentTimeMillis();
                long __testDuration = __testEnd - __testStart;
                if (__testDuration > 1715239179990L) {
                    System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }

        }

        /**
         * Caller reports status 3 and drops the item on true; this check does not read the item.
         */
        public boolean isBlockedByRule(PositionConfigBean.PositionConfigItem positionConfigItem) {
            long __testStart = System.currentTimeMillis();
            LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            {
                long __testEnd = System.currentTimeMillis();
                long __testDuration = __testEnd - __testStart;
                if (__testDuration > 1715239179990L) {
                    System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        /**
         * Caller reports status 2 and drops the item on true. Like the first check, it calls
         * equals on the platform, which must be non-null.
         */
        public boolean isRejectedPlatform(PositionConfigBean.PositionConfigItem positionConfigItem) {
            long __testStart = System.currentTimeMillis();
            LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            String platform = positionConfigItem.getAdPlatform();

            positionConfigItem.getAdPositionType();

            if (platform.equals(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))) {
                LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                {
                    long __testEnd = System.currentTimeMillis();
                    long __testDuration = __testEnd - __testStart;
                    if (__testDuration > 1715239179990L) {
                        System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }

            {
                long __testEnd = System.currentTimeMillis();
                long __testDuration = __testEnd - __testStart;
                if (__testDuration > 1715239179990L) {
                    System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
    }

    /**
     * Picks the cache strategy attached to a dispatcher. Automatic strategy wins over bidding, so
     * both true gives AdLoadController, bidding alone gives AdLoadTask, and neither gives
     * AdLoadController2.
     */
    private static AdCache createAdCache(
            AbstractAdDispatcher adStrategy, boolean interceptGroup, boolean isBidOn) {
        long __testStart = System.currentTimeMillis();
        AdCache adStrategy2;
        if (interceptGroup) {
            adStrategy2 = new AdLoadController(adStrategy);
        } else if (isBidOn) {
            adStrategy2 = new AdLoadTask(adStrategy);
        } else {
            adStrategy2 = new AdLoadController2(adStrategy);
        }
        {
            long __testEnd = System.currentTimeMillis();
            long __testDuration = __testEnd - __testStart;
            if (__testDuration > 1715239179990L) {

                System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return adStrategy2;
        }
    }

    /**
     * Returns a fully configured loader, or null after reporting why. Code 501 means the platform
     * is not registered, and 502 means the platform is registered but no factory supports it.
     * requiredTag receives the scene id, and adCacheExpireTime ends up as the loader's priority.
     */
    private static AdLoader createPlatformLoader(
            String requiredTag, Context targetContext,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdEventListener adCallback, ViewStateHolder adCallback3,
            TextHolder textHolder, long timeout, String adId,
            AdLoadManager2 adLoader2, int adCacheExpireTime) {
        long __testStart = System.currentTimeMillis();
        String adPlatform = positionConfigItem.getAdPlatform();
        // Looks up the registered platform by the item's platform name.
        AdLifecycle adPlatform1 = AdSourceManager.getExistingInstance().getLoader(adPlatform);

        if (adPlatform1 == null) {
            LogHelper.error(null, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adPlatform);
            // The platform is wrapped by name only so a fallback loader can be built and its
            // report info carries the platform for the failure report; that loader is never
            // returned.
            adPlatform1 = new NamedAdPlatform(adPlatform);

            // 上报渠道没匹配上
            EventReporter3.reportFailure(new KuaishouInfoAd(targetContext, adPlatform1, positionConfigItem, adCallback, adCallback3, adId).getReportInfo(), 501, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            {
                long __testEnd = System.currentTimeMillis();
                long __testDuration = __testEnd - __testStart;
                if (__testDuration > 1715239179990L) {
                    System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
        // obtainLoader never returns null, so the setters below run without a check.
        AdLoader adLoader = obtainLoader(targetContext, adPlatform1, positionConfigItem,
                adCallback, adCallback3, adId);
        adLoader.setTextHolder(textHolder);
        adLoader.setLoadTimeout(timeout);
        // Gives the loader both the scene config and the scene id; the same id also becomes its
        // tag and report position key.
        adLoader.setPositionInfo(adLoader2, requiredTag);
        adLoader.setTag(requiredTag);
        // The position type's expireTime is stored as the loader's priority.
        adLoader.setPriority(adCacheExpireTime);
        adLoader.getReportInfo().setPositionKey(requiredTag);
        // The fallback type from obtainLoader means neither factory knew this platform, so it is
        // reported with 502 and treated like a missing loader.
        if (adLoader instanceof KuaishouInfoAd) {
            EventReporter3.reportFailure(adLoader.getReportInfo(), 502, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            {
                long __testEnd = System.currentTimeMillis();
                long __testDuration = __testEnd - __testStart;
                if (__testDuration > 1715239179990L) {
                    System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
        {
            long __testEnd = System.currentTimeMillis();
            long __testDuration = __testEnd - __testStart;
            if (__testDuration > 1715239179990L) {
                System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
    }

    /**
     * Runs every waterfall check in a fixed order and returns at the first failure. The order is:
     * debug filter, ecpm floor, loader creation, bid availability, the three block checks, and
     * then the daily show cap. Checks after loader creation send status or failure reports through
     * the loader's report info; the earlier ones only fill errorMessage.
     */
    public static ItemLoadResult prepareItemLoader(AdLoadRequest request, PositionConfigBean.PositionConfigItem positionConfigItem,
                                                   AdStrategyConfig.PositionAdTypeConfig getAdTypeConfig,
                                                   @Nullable AdBlockFilter adPlatformFilter) {
        long __testStart = System.currentTimeMillis();
        ItemLoadResult result = new ItemLoadResult();
        String pos = request.sceneId;
        boolean getIsBid = request.isBidMode;
        Context getContext = request.context;
        PositionConfigBean getPositionConfig = request.positionConfig;
        AdLoadManager2 adLoader2 = request.sceneConfig;
        String actualPid = adLoader2.getPositionId();
        AdEventListener getAdCallback = adLoader2.getListener();
        ViewStateHolder adCallback3 = adLoader2.getAdCallback();
        TextHolder textHolder = request.listener;
        long getLoadTimeout = request.loadTimeout;
        int getMaxCacheSize = getAdTypeConfig.expireTime;
        int timeout = getAdTypeConfig.overTime;
        // Returns before any loader is built, so a filtered item leaves no report.
        if (adPlatformFilter != null && adPlatformFilter.shouldSkip(positionConfigItem)) {
            result.skipped = true;
            result.errorMessage = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

            {
                long __testEnd = System.currentTimeMillis();
                long __testDuration = __testEnd - __testStart;
                if (__testDuration > 1715239179990L) {
                    System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        Double targetEcpm = positionConfigItem.getThirdEcpm();
        // Drops the item when the scene config has flag 4 and its current ecpm already reaches the
        // item's third-party ecpm. For example, a current 50.0 against an item at 30.0 skips it,
        // while an item at 80.0 goes on. If either value is null, the check is passed.
        if (adLoader2.hasMask4() && (adLoader2.getEcpm() != null) && (targetEcpm != null) && (adLoader2.getEcpm() >= targetEcpm)) {
            result.errorMessage = lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + targetEcpm + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader2.getEcpm() + lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

            {
                long __testEnd = System.currentTimeMillis();
                long __testDuration = __testEnd - __testStart;
                if (__testDuration > 1715239179990L) {
                    System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        // Uses the same arguments as the bid pass, so tag, timeout and priority are set
        // identically.
        AdLoader adLoader = createPlatformLoader(pos, getContext, positionConfigItem,
                getAdCallback, adCallback3, textHolder, getLoadTimeout, actualPid, adLoader2, getMaxCacheSize);
        if (adLoader == null) {
            String tag = positionConfigItem.getAdPlatform();

            result.errorMessage = lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + tag;
            LogHelper.error(null, result.errorMessage);
            {
                long __testEnd = System.currentTimeMillis();
                long __testDuration = __testEnd - __testStart;
                if (__testDuration > 1715239179990L) {
                    System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        adLoader.setPositionConfig(getPositionConfig);
        // Only bid mode requires availability. Code 508 matches the report for bid-pass loaders.
        if (getIsBid && !adLoader.isAvailable()) {
            adLoader.setAvailable(false);
            EventReporter3.reportFailure(adLoader.getReportInfo(), 508, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            result.errorMessage = lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform();
            LogHelper.error(null, result.errorMessage);

            {
                long __testEnd = System.currentTimeMillis();
                long __testDuration = __testEnd - __testStart;
                if (__testDuration > 1715239179990L) {
                    System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), positionConfigItem.getAdId());
        // The same three checks and status codes as in buildAdChain's bid pass.
        BlockRuleChecker src = new BlockRuleChecker();
        if (src.isBlockedPlatform(positionConfigItem)) {
            EventReporter3.reportWithStatus(adLoader.getReportInfo(), 1);

            LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            result.errorMessage = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
            {
                long __testEnd = System.currentTimeMillis();
                long __testDuration = __testEnd - __testStart;
                if (__testDuration > 1715239179990L) {
                    System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        if (src.isRejectedPlatform(positionConfigItem)) {
            EventReporter3.reportWithStatus(adLoader.getReportInfo(), 2);

            LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            result.errorMessage = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
            {
                long __testEnd = System.currentTimeMillis();
                long __testDuration = __testEnd - __testStart;
                if (__testDuration > 1715239179990L) {
                    System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        if (src.isBlockedByRule(positionConfigItem)) {
            EventReporter3.reportWithStatus(adLoader.getReportInfo(), 3);

            LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            result.errorMessage = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
            {
                long __testEnd = System.currentTimeMillis();
                long __testDuration = __testEnd - __testStart;
                if (__testDuration > 1715239179990L) {
                    System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        // Default for loaders that are not capped; turned on below only when the cap rule applies.
        adLoader.setShowLimited(false);

        LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        // Without a show-count key the cap is not applied and the loader stays unlimited.
        String key = positionConfigItem.getRecordShowCountKey();
        if (key == null) {
            LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + key);
            // The limit is narrowed to int before comparison; a limit equal to Integer.MAX_VALUE
            // turns the cap off.
            int getEcpmLimit = (int) getPositionConfig.getEcpmLimit();
            LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + getEcpmLimit);
            if (getEcpmLimit == Integer.MAX_VALUE) {
                LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + targetEcpm);
                // A missing item ecpm also turns the cap off.
                if (targetEcpm != null) {
                    // Items priced at or above the limit are capped. For example, with limit 100,
                    // an item at 120, a maximum of 5 and 5 recorded shows, the item is rejected
                    // with status 4. With 4 recorded shows it is kept and marked show-limited.
                    if (targetEcpm >= getEcpmLimit) {
                        LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        int getMaxDayShowCount = positionConfigItem.getMaxShowCount();
                        LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + getMaxDayShowCount);
                        int cachedCount = AdStatistics.getInstance().getCachedCount(key);
                        LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + cachedCount);
                        // Marked before the count comparison, so a loader that passes still
                        // carries the limit for later show counting.
                        adLoader.setShowLimited(true);
                        if (cachedCount >= getMaxDayShowCount) {
                            EventReporter3.reportWithStatus(adLoader.getReportInfo(), 4);
                            LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                            LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                            LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                            LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                            result.errorMessage = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});
                            {
                                long __testEnd = System.currentTimeMillis();
                                long __testDuration = __testEnd - __testStart;
                                if (__testDuration > 1715239179990L) {
                                    System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                                }
                                return result;
                            }
                        }
                    } else {
                        LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                        LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                } else {
                    LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        }
        LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        LogHelper.info(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        // Waterfall loaders report overTime directly, while the bid pass copies the dispatcher's
        // timeout; both come from the same overTime.
        adLoader.getReportInfo().setTimeout(timeout);
        result.loader = adLoader;
        {
            long __testEnd = System.currentTimeMillis();
            long __testDuration = __testEnd - __testStart;
            if (__testDuration > 1715239179990L) {
                System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Tries AdLoaderFactory3, then AdLoaderFactory8, and returns the first non-null loader. When
     * both return null it builds the fallback loader, so the result is never null, and
     * createPlatformLoader tells the fallback apart by its type.
     */
    public static AdLoader obtainLoader(Context context, AdLifecycle platformLoader, PositionConfigBean.PositionConfigItem positionConfigItem,
                                        AdListener2 adListener, ViewStateHolder adCallback3, String adId) {
        long __testStart = System.currentTimeMillis();
        AdLoader adLoader = AdLoaderFactory3.createLoader(context, platformLoader, positionConfigItem, adListener, adCallback3, adId);
        if (adLoader != null) {
            long __testEnd = System.currentTimeMillis();
            long __testDuration = __testEnd - __testStart;
            if (__testDuration > 1715239179990L) {
                System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }

        AdLoader src = AdLoaderFactory8.createAdLoader(context, platformLoader, positionConfigItem, adListener, adCallback3, adId);
        if (src != null) {
            long __testEnd = System.currentTimeMillis();
            long __testDuration = __testEnd - __testStart;
            if (__testDuration > 1715239179990L) {
                System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return src;
        }
        // 没有工厂支持该平台时返回后备 Loader
        KuaishouInfoAd kuaishouInfoAd = new KuaishouInfoAd(context, platformLoader, positionConfigItem, adListener, adCallback3, adId);
        {
            long __testEnd = System.currentTimeMillis();
            long __testDuration = __testEnd - __testStart;
            if (__testDuration > 1715239179990L) {
                System.out.println(__testDuration + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return kuaishouInfoAd;
        }
    }
}
