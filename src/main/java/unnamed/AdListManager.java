/*
 * Turns a placement's configured ad entries into ranked items that each carry a ready loader, then
 * hands them to a caller on the main thread. requestAds moves the work to a background thread,
 * where loadAndDeliver runs buildAdList, sortAds, rankByEcpm and loadAds in that order, so ranks
 * are only assigned after the items are sorted by descending ecpm. loadAds builds one shared
 * request from the chain node and config, then asks AdLoaderFactory for a loader for each item. It
 * keeps only the items that got one and appends each such loader to the chain node. Each method
 * times itself and prints only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 广告列表相关的数据处理；
 */
public class AdListManager implements AdListStrategy {
    /**
     * createLoaderConfig copies this into the request's isBidMode flag; nothing else here reads
     * it.
     */
    public boolean useCache;
    public ClientConfig adSource;
    /**
     * Both log fields stay null until setLogInfo runs; Java string concatenation then writes the
     * text "null" into log lines instead of failing.
     */
    public String logPrefix;
    public String logTag;
    /**
     * setPositionConfig replaces this; buildAdList dereferences it, so it must be non-null before
     * requestAds runs.
     */
    public PositionConfigBean positionConfig;
    /**
     * Supplies the placement id, context, request, strategy, slot type and tag for each load, and
     * receives every created loader through appendLoader.
     */
    public AdChainNode adRequestContext;

    /**
     * The log tag and prefix are not set here; call setLogInfo first if log lines should carry
     * them.
     */
    public AdListManager(AdChainNode adRequestContext,
                         PositionConfigBean positionConfig,
                         ClientConfig adSource,
                         boolean useCache) {
        this.useCache = useCache;
        this.positionConfig = positionConfig;
        this.adRequestContext = adRequestContext;
        this.adSource = adSource;
    }

    /**
     * Runs on the worker thread started by requestAds. The steps must stay in this order, because
     * rankByEcpm only gives equal ecpm values a shared rank when they sit next to each other after
     * the descending sort.
     */
    private void loadAndDeliver(final AdResultCallback<List<AdItem>> callback) {
        // 耗时统计：超过阈值时输出
        long startTime = System.currentTimeMillis();
        LogHelper.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // buildAdList returns a fresh mutable list, so sorting it in place is allowed.
        List<AdItem> adItems = sortAds(buildAdList(), new EcpmComparator());

        // 按 ecpm 分配排名
        adItems = rankByEcpm(adItems);

        LogHelper.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItems.size());

        // 创建广告的 Loader
        List<AdItem> result = loadAds(adItems);

        // 结果回调
        ThreadHelper.postToMainThread(() -> {
            // Times only the caller's callback on the main thread, separately from the outer
            // timing of the worker steps.
            long callbackStart = System.currentTimeMillis();
            callback.onResult(result);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1715239180003L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        // Measured right after the post, so it excludes the callback's own run time.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * loadAds calls this with the unmodifiable list; it only logs and times, and the list itself
     * is not read.
     */
    public void reportAds(List<AdItem> ads) {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Assigns dense ranks in list order: a new rank starts only when an item's ecpm differs from
     * the previous item's. For ecpms 5.0, 5.0, 3.0, 3.0, 1.0 the ranks are 1, 1, 2, 2, 3. The list
     * is changed in place and returned; an empty list comes back unchanged.
     */
    @Override
    public List<AdItem> rankByEcpm(List<AdItem> ads) {
        long startTime = System.currentTimeMillis();
        int rank = 0;
        // Sentinel so the first item opens rank 1, unless its ecpm is exactly -999, in which case
        // it gets rank 0.
        double lastEcpm = -999;
        for (AdItem adItem : ads) {
            double newEcpm = adItem.configItem.getEcpmPrice();
            // Exact double comparison, so prices that differ only by rounding get separate ranks.
            if (lastEcpm != newEcpm) {
                rank++;
            }
            adItem.rank = rank;
            if (LogHelper.isEnabled()) {
                LogHelper.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adItem.configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newEcpm +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + rank);
            }
            lastEcpm = newEcpm;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ads;
    }

    /**
     * Wraps each config entry in a new AdItem in config order, with no filtering or deduplication;
     * a null or empty entry list gives an empty list.
     */
    @Override
    public List<AdItem> buildAdList() {
        long startTime = System.currentTimeMillis();
        List<AdItem> validNodes = new ArrayList<>();

        // 从配置中生成广告的数据结构
        List<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();

        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem configItem : adConfig) {
                AdItem adItem = new AdItem();
                adItem.configItem = configItem;
                validNodes.add(adItem);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return validNodes;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the item's rank onto the loader before attaching it, so later readers of loader.rank
     * see the value computed by rankByEcpm.
     */
    public void bindLoader(AdItem adItem, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.rank = adItem.rank;
        adItem.loader = loader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The argument order is tag first, then prefix.
     */
    @Override
    public void setLogInfo(String tag, String prefix) {
        long startTime = System.currentTimeMillis();
        this.logPrefix = prefix;
        this.logTag = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to AdLoaderFactory.prepareItemLoader and, when no loader comes back, logs a
     * non-empty error message with the prefix. Either way the factory's result is returned as is,
     * so callers check result.loader and result.skipped themselves.
     */
    public AdLoaderFactory.ItemLoadResult createLoader(PositionConfigBean.PositionConfigItem configItem,
                                                       AdStrategyConfig.PositionAdTypeConfig positionConfig,
                                                       AdLoaderFactory.AdLoadRequest loaderConfig,
                                                       @Nullable AdBlockFilter blockListener) {
        long startTime = System.currentTimeMillis();
        AdLoaderFactory.ItemLoadResult result = AdLoaderFactory.prepareItemLoader(loaderConfig, configItem, positionConfig, blockListener);
        if (result.loader == null) {
            // error message
            if (!TextUtils.isEmpty(result.errorMessage)) {
                LogHelper.debug(logTag, logPrefix + result.errorMessage);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180003L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns at once; the whole build, sort, rank and load chain runs through
     * ThreadHelper.execute, and the callback arrives later through ThreadHelper.postToMainThread.
     */
    @Override
    public void requestAds(@MainThread final AdResultCallback<List<AdItem>> callback) {
        long startTime = System.currentTimeMillis();
        // 异步加载广告
        ThreadHelper.execute(() -> loadAndDeliver(callback));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Built once per loadAds call and shared by every item's loader; the placement id, context,
     * request, listener and timeout all come from the chain node and its strategy.
     */
    public AdLoaderFactory.AdLoadRequest createLoaderConfig() {
        long startTime = System.currentTimeMillis();
        AdLoaderFactory.AdLoadRequest requestConfig = new AdLoaderFactory.AdLoadRequest();

        requestConfig.sceneId = adRequestContext.placementId;
        // The useCache flag passed to the constructor drives the bid mode setting here.
        requestConfig.isBidMode = useCache;
        requestConfig.context = adRequestContext.context;
        requestConfig.positionConfig = positionConfig;
        requestConfig.sceneConfig = adRequestContext.request;
        requestConfig.listener = adRequestContext.strategy.getMeta();
        requestConfig.loadTimeout = adRequestContext.strategy.getTimestamp();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestConfig;
    }

    /**
     * Items whose factory result has no loader are dropped; the rest keep their incoming order,
     * which after loadAndDeliver is descending ecpm. Each kept loader is also appended to the
     * chain node in that same order.
     */
    @Override
    public List<AdItem> loadAds(List<AdItem> nodes) {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 实例化 广告数据 对象 -- 创建各个广告的loader
        List<AdItem> loadingNodes = new ArrayList<>();

        // 获取广告类型
        AdStrategyConfig.PositionAdTypeConfig adTypeConfig = AdConfigManager.getInstance().getPositionConfig(adRequestContext.getSlotType());

        // 广告的公共配置
        AdLoaderFactory.AdLoadRequest loaderConfig = createLoaderConfig();

        // 广告过滤
        boolean hasBlock = false;
        AdBlockFilter blockListener = null;
        // The filter is passed only in debug builds; other builds pass null to the factory.
        if (SdkEntry.isDebugBuild()) {
            blockListener = new AdPlatformFilter();
        }

        AdLoadTracker2 loadTracker = new AdLoadTracker2(adRequestContext.getTag());

        for (AdItem adItem : nodes) {
            AdLoaderFactory.ItemLoadResult result = createLoader(adItem.configItem, adTypeConfig, loaderConfig, blockListener);

            // OR-accumulated, so a single skipped item is enough to show the one toast after the
            // loop, however many items were skipped.
            hasBlock |= result.skipped;

            AdLoader adLoader = result.loader;
            if (adLoader != null) {
                // Binding comes before appendLoader, so the loader already carries its rank when
                // the chain node receives it.
                bindLoader(adItem, adLoader);
                loadingNodes.add(adItem);

                // loader 统计
                loadTracker.onLoaderReady(adLoader);

                // 绑定上节点 需要 直接尾插广告loader
                adRequestContext.appendLoader(adLoader);

            }
        }

        if (hasBlock) {
            ToastUtil.showToast(SdkEntry.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Checked first, so the per-item string building is skipped when logging is off.
        if (LogHelper.isEnabled()) {
            if (loadingNodes.size() > 0) {
                for (AdItem node : loadingNodes) {
                    LogHelper.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            node.configItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            node.loader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            node.loader.rank +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        // Read-only view over loadingNodes; a caller that gets it through the callback hits
        // UnsupportedOperationException on add or remove.
        List<AdItem> readOnly = Collections.unmodifiableList(loadingNodes);

        reportAds(readOnly);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readOnly;
    }

    /**
     * Sorts the given list in place with EcpmComparator and returns that same list;
     * Collections.sort is stable, so items with equal ecpm keep their config order.
     */
    @Override
    public List<AdItem> sortAds(List<AdItem> ads, Comparator<AdItem> comparator) {
        long startTime = System.currentTimeMillis();
        Collections.sort(ads, new EcpmComparator());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ads;
    }

    /**
     * Raw Comparator: compare casts both arguments to AdItem, so any other element type throws
     * ClassCastException.
     */
    public static final class EcpmComparator implements Comparator  {


        @Override
        public int compare(Object o1, Object o2) {
            long startTime = System.currentTimeMillis();
            int cmp = compareEcpm((AdItem)o1, (AdItem)o2);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180002L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cmp;
        }

        /**
         * Sorts by descending ecpm by swapping the arguments to Double.compare. With x at 2.0 and
         * y at 5.0, Double.compare(5.0, 2.0) is positive, so x sorts after y. Equal prices return
         * 0, which keeps their relative order under a stable sort.
         */
        public int compareEcpm(AdItem x, AdItem y) {
            long startTime = System.currentTimeMillis();
            double left = x.configItem.getEcpmPrice();
            double right = y.configItem.getEcpmPrice();

            // 同一对象返回 0
            if (x == y) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239180002L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }

            // ecpm 高的排在前面，相等时返回 0
            int compare = Double.compare(right, left);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180002L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compare;
        }
    }
}
