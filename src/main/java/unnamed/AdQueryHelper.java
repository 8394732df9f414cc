/*
 * Chooses which cached ad loader should serve an ad position by gathering candidates from up to
 * four pools: strategy, scheduler, monitor cache and reporter. Each pool is queried only when its
 * own gate allows it for this position. selectBestLoader folds single candidates pairwise by ecpm,
 * while selectTopLoaders ranks candidate arrays in a TreeSet and also reports the next-ranked
 * loader. Both then weigh the winner against the loader currently in use, first by ecpm and on
 * ties by getLoaderPriority, unless a recently loaded current loader forces the switch.
 * getLoaderInfos gathers the state of every loader in the same allowed pools, sorted by
 * ValueComparator.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 广告缓存选择工具。
 * <p>从各个缓存池中按ecpm和广告状态选出广告</p>
 */
public class AdQueryHelper {

    /**
     * 选择指定广告位的{@link AdLoader}
     *
     * @return {@link AdLoader}，无需替换时返回null
     */
    public static AdLoader selectBestLoader(String adPosId, AdLoadManager2 loader2, AdLoader loaderDefault, boolean isFilterUsed, boolean choose) {
        // ts starts the elapsed-time check that is repeated before each return; it prints only
        // when the elapsed milliseconds exceed the fixed constant and does not affect the result.
        long ts = System.currentTimeMillis();
        // -1 stands for "no current loader". With loaderDefault null, a candidate with ecpm 2.5
        // passes both the "less than" and the "equal" tests below and is returned.
        double ecpmDefault = (loaderDefault != null) ? loaderDefault.getEcpm() : -1;
        // positionConfig may be null. The monitor pool is then skipped, and the preload and
        // bottom-pool gates receive the null.
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(adPosId);

        // Each pool is keyed by a different value from loader2: the monitor by slot key, strategy
        // by load count, scheduler by loader index text and reporter by state flags text.
        String key = loader2.getSlotKey();
        String slot = loader2.getLoadCount();
        String scheduler = loader2.getLoaderIndexText();
        String strategy = loader2.getStateFlagsText();
        String TAG = loader2.getTag();

        AdLoader loaderStrategy = null, loaderScheduler = null, loaderCache = null, loaderReport = null;
        // The strategy pool is consulted only when the preloader allows this position; otherwise
        // loaderStrategy stays null and drops out of the comparison.
        if (AdPreloader2.getInstance().isAllowed(adPosId, positionConfig)) {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderStrategy = AdCacheHub.getStrategy().getOrCreateLoader(slot, loaderDefault, isFilterUsed, true);
            if (loaderStrategy != null) {
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderStrategy.getLoaderName());
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderStrategy.getEcpm());
            } else {
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (AdConfigManager.isRewardEnabled()) {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only the scheduler lookup also takes the position id and the request id from
            // loader2, and it is gated by the global reward switch rather than by the position
            // config.
            loaderScheduler = AdCacheHub.getScheduler().getOrCreateLoader(scheduler, adPosId, loader2.getRequestId(), loaderDefault, isFilterUsed, true);
            if (loaderScheduler != null) {
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderScheduler.getLoaderName());
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderScheduler.getEcpm());
            } else {
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The monitor cache is used only when the position has a config with caching enabled.
        if (positionConfig != null && positionConfig.isEnableCache()) {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderCache = AdCacheHub.getMonitor().buildLoader(key, loaderDefault, isFilterUsed, true);
            if (loaderCache != null) {
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderCache.getLoaderName());
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderCache.getEcpm());
            } else {
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (BottomAdPoolManager.getInstance().checkPositionAllowed(adPosId, positionConfig)) {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unlike the other three lookups, the reporter call takes no trailing true flag.
            loaderReport = AdCacheHub.getReporter().getOrCreateLoader(strategy, loaderDefault, isFilterUsed);
            if (loaderReport != null) {
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderReport.getLoaderName());
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderReport.getEcpm());
            } else {
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Candidates are folded so that ties favour the earlier argument, giving precedence cache,
        // then strategy, then reporter, then scheduler at equal ecpm. Example: cache 5.0, strategy
        // 5.0, reporter 8.0 gives reporter; cache 5.0 and strategy 5.0 alone give cache.
        AdLoader loader = pickHigherPriced(loaderReport, loaderScheduler);
        loader = pickHigherPriced(loaderStrategy, loader);
        loader = pickHigherPriced(loaderCache, loader);

        if (loader != null) {
            // A pool may hand back the very object already in use; nothing needs replacing, so
            // null is returned.
            if (loader == loaderDefault) {
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - ts;
                if (cost > 1715239180004L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            double ecpmNew = loader.getEcpm();
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmNew);
            // When filtering is on and the current loader was loaded recently, the ecpm and
            // priority checks are skipped and the candidate replaces it regardless of price.
            if (isFilterUsed && loaderDefault != null && AdLoadGate.isRecentlyLoaded(loaderDefault)) {
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmNew);
            } else if (ecpmNew < ecpmDefault) {
                // A cheaper candidate never replaces the current loader. Example: candidate 3.0
                // against current 4.5 returns null.
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmNew
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmDefault
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - ts;
                if (cost > 1715239180004L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else if (ecpmNew == ecpmDefault) {
                // At equal ecpm the current loader is kept unless the candidate's state priority
                // is strictly higher. Example: current shown (8) against candidate free (9)
                // switches; both free (9, 9) keeps the current one.
                int newPriority = getLoaderPriority(loader);
                int oldPriority = getLoaderPriority(loaderDefault);
                if (oldPriority >= newPriority) {
                    LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmNew
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderDefault.getLoaderName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long cost = System.currentTimeMillis() - ts;
                    if (cost > 1715239180004L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }

            // With choose true the caller only peeks at the winner; otherwise it is marked used
            // before being returned.
            if (!choose) {
                loader.markUsed();
            }

            long cost = System.currentTimeMillis() - ts;
            if (cost > 1715239180004L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }

        // Reached when every pool was gated off or returned null.
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1715239180004L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 返回ecpm较高的广告，相等时返回第一个；其中一个为null时返回另一个
     */
    private static AdLoader pickHigherPriced(AdLoader loader1, AdLoader loader2) {
        long ts = System.currentTimeMillis();
        // If both arguments are null, loader1 (null) is returned.
        if (loader2 == null) {
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1715239180004L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader1;
        }
        if (loader1 == null) {
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1715239180004L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader2;
        }
        // The >= gives ties to loader1, which selectBestLoader relies on for its pool precedence.
        if (loader1.getEcpm() >= loader2.getEcpm()) {
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1715239180004L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader1;
        } else {
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1715239180004L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader2;
        }
    }

    /**
     * 选择指定广告位的{@link AdLoader}
     *
     * @param adPosId             广告位ID
     * @param loadRoused          上下文依赖
     * @param loadingCurrentCache 当前正在使用中的缓存
     * @param filterUsed          是否过滤缓存
     * @return 返回长度为2的AdLoader数组，[0]表示排序找出来的最优广告（不替换时为null）；[1]表示排序中紧随其后的广告，或未替换时的最优广告。
     */
    public static AdLoader[] selectTopLoaders(String adPosId, AdLoadManager2 loadRoused, AdLoader loadingCurrentCache,
                                              boolean filterUsed, boolean useWhenSelect) {
        long ts = System.currentTimeMillis();
        // Same sentinel as in selectBestLoader: -1 means no loader is currently in use.
        double ecpmDefault = loadingCurrentCache != null ? loadingCurrentCache.getEcpm() : -1;
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(adPosId);
        String key = loadRoused.getSlotKey();
        String slot = loadRoused.getLoadCount();
        String scheduler = loadRoused.getLoaderIndexText();
        String strategy = loadRoused.getStateFlagsText();
        String TAG = loadRoused.getTag();

        AdLoader[] loadersStrategy = null, loadersScheduler = null, loadersCache = null, loadersReporter = null;
        if (AdPreloader2.getInstance().isAllowed(adPosId, positionConfig)) {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Pools here return arrays of candidates. Only element [0] is logged, but every
            // non-null element is later ranked.
            loadersStrategy = AdCacheHub.getStrategy().getLoaders(slot, loadingCurrentCache, filterUsed);
            // A null array or empty first slot only changes the log line; non-null later elements
            // are still added to the ranking set.
            if (loadersStrategy == null || loadersStrategy[0] == null) {
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader loader = loadersStrategy[0];
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
            }
        } else {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (AdConfigManager.isRewardEnabled()) {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadersScheduler = AdCacheHub.getScheduler().getLoaders(scheduler, adPosId, loadRoused.getRequestId(), loadingCurrentCache, filterUsed);
            if (loadersScheduler == null || loadersScheduler[0] == null) {
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader loader = loadersScheduler[0];
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
            }
        } else {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (positionConfig != null && positionConfig.isEnableCache()) {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadersCache = AdCacheHub.getMonitor().buildLoaders(key, loadingCurrentCache, filterUsed);
            if (loadersCache == null || loadersCache[0] == null) {
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader loader = loadersCache[0];
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
            }
        } else {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (BottomAdPoolManager.getInstance().checkPositionAllowed(adPosId, positionConfig)) {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadersReporter = AdCacheHub.getReporter().getLoaders(strategy, loadingCurrentCache, filterUsed);
            if (loadersReporter == null || loadersReporter[0] == null) {
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader loader = loadersReporter[0];
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
            }
        } else {
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader topLoader = null, previousLoader = null;
        // Ordering comes from LoaderEcpmComparator, and first() is treated as the best loader.
        // TreeSet keeps just one of any elements whose comparison returns 0.
        NavigableSet<LoaderEcpmComparator> navigableSet = new TreeSet<>();
        // Insertion order is cache, strategy, reporter, scheduler. TreeSet.add never replaces an
        // element that compares equal, so on such ties the earlier pool's loader survives.
        addWrappedLoaders(navigableSet, loadersCache);
        addWrappedLoaders(navigableSet, loadersStrategy);
        addWrappedLoaders(navigableSet, loadersReporter);
        addWrappedLoaders(navigableSet, loadersScheduler);

        LoaderEcpmComparator metaTop = null, metaHigher = null;
        if (!navigableSet.isEmpty()) {
            // The top is read before the current loader is added, so the current loader can only
            // rank as runner-up, unless a pool itself returned it.
            metaTop = navigableSet.first();
            topLoader = (metaTop != null) ? metaTop.loader : null;
        }
        // 加入当前广告后再取排在最优广告之后的一个
        addWrappedLoaders(navigableSet, loadingCurrentCache);
        if (metaTop != null && !navigableSet.isEmpty()) {
            // higher() gives the element strictly after the top in set order, possibly the current
            // loader, or null when the top is the only element. Example: pools give A and B, the
            // current is C, and the order is A, C, B; then higher(A) is C.
            metaHigher = navigableSet.higher(metaTop);
        }
        if (metaHigher != null) {
            previousLoader = metaHigher.loader;
        }

        // By default [0] stays null (no switch) and [1] holds the runner-up. Both are null when no
        // pool produced a candidate.
        AdLoader[] result = new AdLoader[2];
        result[0] = null;
        result[1] = previousLoader;

        if (topLoader != null) {
            // The top is the loader already in use, so [0] stays null and [1] keeps the runner-up.
            if (topLoader == loadingCurrentCache) {
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - ts;
                if (cost > 1715239180004L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            double ecpmNew = topLoader.getEcpm();
            LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getCacheType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmNew);
            // As in selectBestLoader, a recently loaded current loader under filtering forces the
            // switch without the price checks.
            if (filterUsed && loadingCurrentCache != null && AdLoadGate.isRecentlyLoaded(loadingCurrentCache)) {
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmNew);
            } else if (ecpmNew < ecpmDefault) {
                LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmNew
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmDefault
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The best candidate is cheaper than the current loader, so it is reported in [1]
                // instead of the runner-up, with [0] still null.
                result[1] = topLoader;
                long cost = System.currentTimeMillis() - ts;
                if (cost > 1715239180004L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } else if (ecpmNew == ecpmDefault) {
                // Ties in ecpm fall back to state priority. The current loader is kept when its
                // priority is at least the candidate's, leaving [1] as the runner-up.
                int newPriority = getLoaderPriority(topLoader);
                int oldPriority = getLoaderPriority(loadingCurrentCache);
                if (oldPriority >= newPriority) {
                    LogHelper.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmNew
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getLoaderName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadingCurrentCache.getLoaderName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long cost = System.currentTimeMillis() - ts;
                    if (cost > 1715239180004L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }

            // useWhenSelect true leaves the winner unmarked, as choose does in selectBestLoader.
            if (!useWhenSelect) {
                topLoader.markUsed();
            }

            // Only this path fills [0]; [1] still holds the loader ranked after the top.
            result[0] = topLoader;
        }

        long cost = System.currentTimeMillis() - ts;
        if (cost > 1715239180004L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always passes choose false, so any returned loader is marked used before the caller gets it.
     */
    public static AdLoader selectLoader(String adPosId, AdLoadManager2 loader2, AdLoader loaderDefault, boolean isFilterUsed) {
        long ts = System.currentTimeMillis();
        AdLoader adLoader = selectBestLoader(adPosId, loader2, loaderDefault, isFilterUsed, false);
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1715239180004L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 广告对象简单排序
     *
     * @param loader 需要排序的广告对象
     * @return 返回当前广告状态的优先值：
     * <ul>
     *     <li>null：-1</li>
     *     <li>不可用状态：10</li>
     *     <li>空闲状态：9</li>
     *     <li>已展示：8</li>
     *     <li>已点击：7</li>
     *     <li>已出错：6</li>
     *     <li>其他情况：0</li>
     * </ul>
     */
    private static int getLoaderPriority(@Nullable AdLoader loader) {
        long ts = System.currentTimeMillis();
        if (loader == null) {
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1715239180004L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        // Each state flag is read once here, but the first branch below calls isAvailable() again
        // rather than using isAvailable.
        boolean isShown = loader.isShown();
        boolean isClicked = loader.isClicked();
        boolean isError = loader.hasError();
        boolean isAvailable = loader.isAvailable();
        // Free means available and not yet shown, clicked or in error.
        boolean isFree = isAvailable && !isShown && !isClicked && !isError;

        int result = 0;
        // Branches are tested in order, so the first match wins. Example: an available loader that
        // was both shown and clicked gets 8, and an unavailable one gets 10 whatever its other
        // flags.
        if (!loader.isAvailable()) {
            result = 10;
        } else if (isFree) {
            result = 9;
        } else if (isShown) {
            result = 8;
        } else if (isClicked) {
            result = 7;
        } else if (isError) {
            result = 6;
        }

        long cost = System.currentTimeMillis() - ts;
        if (cost > 1715239180004L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unlike the selectors, this reports every loader in each allowed pool rather than choosing
     * one, using the same four gates. strategy is the pool key for all but the monitor cache.
     */
    public static List<AdLoaderState> getLoaderInfos(@NonNull String adPosId, int strategy) {
        long ts = System.currentTimeMillis();
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(adPosId);
        String key = null;
        if (positionConfig != null) {
            // The monitor cache is keyed by the position's configured virtual id when present.
            key = positionConfig.getVAdPosId();
        }
        // Falls back to the raw position id when there is no config or the configured id is null
        // or empty.
        if (TextUtils.isEmpty(key)) {
            key = adPosId;
        }
        // str, str1 and str2 hold the same text, so the scheduler, strategy and reporter pools are
        // all looked up with the same key.
        String str = String.valueOf(strategy);
        String str1 = String.valueOf(strategy);
        String str2 = String.valueOf(strategy);
        List<AdLoaderState> loaderStateList = new ArrayList<>();
        boolean isPreloadAllow = AdPreloader2.getInstance().isAllowed(adPosId, positionConfig);
        boolean isSchedulerAllow = AdConfigManager.isRewardEnabled();
        boolean isCacheAllow = (positionConfig != null && positionConfig.isEnableCache());
        boolean isBottomAllow = BottomAdPoolManager.getInstance().checkPositionAllowed(adPosId, positionConfig);

        // Entries are appended pool by pool in the order cache, preload, bottom, scheduler.
        if (isCacheAllow) {
            addLoaderInfos(loaderStateList, AdCacheHub.getMonitor().getLoaderEntries(key, true));
        }
        if (isPreloadAllow) {
            addLoaderInfos(loaderStateList, AdCacheHub.getStrategy().getLoaderEntries(str1, true));
        }
        if (isBottomAllow) {
            addLoaderInfos(loaderStateList, AdCacheHub.getReporter().getLoaderEntries(str2, true));
        }
        if (isSchedulerAllow) {
            addLoaderInfos(loaderStateList, AdCacheHub.getScheduler().getLoaderEntries(str, true));
        }

        // Collections.sort is stable, so entries ValueComparator treats as equal keep the pool
        // order in which they were appended.
        Collections.sort(loaderStateList, new ValueComparator());
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1715239180004L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderStateList;
    }

    /**
     * A null array and null elements are both skipped, so callers can pass pool results and the
     * current loader unchecked. Each loader is wrapped before insertion so the set can order it.
     */
    private static void addWrappedLoaders(Collection<LoaderEcpmComparator> loaderArray, AdLoader... loaders) {
        long ts = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    loaderArray.add(new LoaderEcpmComparator(loader));
                }
            }
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1715239180004L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty set adds nothing. Otherwise each entry's loader is wrapped in an
     * AdLoaderState, in the set's own iteration order.
     */
    private static void addLoaderInfos(List<AdLoaderState> loaderStateList, Set<LoaderEntry> loaders) {
        long ts = System.currentTimeMillis();
        if (loaders == null || loaders.size() == 0) {
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1715239180004L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (LoaderEntry loaderEntry : loaders) {
            loaderStateList.add(new AdLoaderState(loaderEntry.loader));
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1715239180004L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
