package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告控制器
 */
public class AdLoadManager2 {
    /**
     * flags的标志位
     */
    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_128 = 128;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2048 = 2048;
    private static final int CHUNK_SIZE = 64;
    private static final int BATCH_SIZE = 32;
    @Deprecated
    public static final String logTag3 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private CompositeAdListener listener;
    private AdLoader adLoader;
    private AdChainNode adMonitor;
    private AdLoader cachedLoader;

    private final String positionId2;
    private String adSlotName;
    private Metadata adCallback2;
    private AdCallback adConfig;
    private String logTag;
    public String positionId;
    private long lastRequestTime;

    private int positionType;
    private long lastUpdateTime;

    private String logTag2;

    private String adTag;
    private boolean cancelled;
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    private int flags = 0; // 处理过程中的状态标志位
    public volatile boolean failed; // 是否失败
    private AdLoadController3 adSource;
    private ViewStateHolder adCallback;

    private void clearFlags(int i) {
        long start = System.currentTimeMillis();
        this.flags = (~i) & this.flags;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void refreshStateOf(AdLoadManager2 manager) {
        long start = System.currentTimeMillis();
        manager.refreshState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180044L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getStateFlagsText() {
        long start = System.currentTimeMillis();
        String valueOf = String.valueOf(this.positionType);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return valueOf;
    }

    public String getRequestId() {
        long start = System.currentTimeMillis();
        String str = this.adTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public String getPositionId() {
        long start = System.currentTimeMillis();
        String str = this.positionId2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public boolean isRequesting() {
        long start = System.currentTimeMillis();
        boolean result = hasFlags(1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public boolean isShowing() {
        long start = System.currentTimeMillis();
        boolean result = hasFlags(256);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public boolean isBidding() {
        long start = System.currentTimeMillis();
        boolean result = hasFlags(64);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 广告链为空或链中所有节点都已完成时返回true
     */
    public boolean isChainComplete() {
        long start = System.currentTimeMillis();
        AdChainNode chainNode = adMonitor;
        if (chainNode == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        for (; chainNode != null; chainNode = chainNode.getNext()) {
            if (!chainNode.isComplete()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    public AdInfo getAdInfo() {
        long start = System.currentTimeMillis();
        AdLoader loader = getActiveLoader();
        AdInfo adInfo = loader != null ? loader.getAdInfo() : null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adInfo;
    }

    /**
     * 由广告链首节点判断该加载器，没有广告链时返回false
     */
    public boolean offerLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (this.adMonitor != null) {
            boolean isCurrent = this.adMonitor.isCurrent(loader);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180043L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return isCurrent;
        }
        long elapsed2 = System.currentTimeMillis() - start;
        if (elapsed2 <= 1715239180043L) return false;
        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    public String getTag() {
        long start = System.currentTimeMillis();
        String str = this.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public void setCurrentLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        updateRequestTime();
        addFlags(8);
        this.adLoader = loader;
        submitRequest();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setAdCallback(Metadata metadata) {
        long start = System.currentTimeMillis();
        updateRequestTime();
        addFlags(4);
        this.adCallback2 = metadata;
        submitRequest();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void addListener(AdListener2 adListener) {
        long start = System.currentTimeMillis();
        this.listeners.add(adListener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void requestAd(Activity activity, int i) {
        long start = System.currentTimeMillis();
        if (isLoading() || this.flags == 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        PositionConfigBean positionConfigBean = AdConfigCache.getPositionConfig(this.positionId2);
        if (positionConfigBean == null) {
            this.adConfig = new AdCallback() {

                @Override
                public void onConfigFailed(int code, String message) {
                    long start = System.currentTimeMillis();
                    if (AdLoadManager2.getListener(AdLoadManager2.this) != null) {
                        Tag tag = new Tag();
                        tag.setCode(code);
                        tag.setLabel(message);
                        AdLoadManager2.getListener(AdLoadManager2.this).loadAd(tag);
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715239180041L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onConfigLoaded(PositionConfigBean bean) {
                    long start = System.currentTimeMillis();
                    AdLoadManager2.onConfigReady(AdLoadManager2.this, activity, i, bean);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715239180041L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
            if (this.cancelled) {
                LogHelper.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId2);
                this.adConfig.onConfigFailed(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId2);
            }
        } else {
            LogHelper.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId2);
            loadFromConfig(activity, i, positionConfigBean);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return;
    }

    public void loadWithConfig(Activity activity, ViewStateHolder viewStateHolder) {
        long start = System.currentTimeMillis();
        loadAd(activity, -1, viewStateHolder);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAdSlotName() {
        long start = System.currentTimeMillis();
        String str = this.adSlotName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public void startLoading(AdListener2 adListener) {
        long start = System.currentTimeMillis();
        this.listener = new CompositeAdListener(adListener, this.listeners) {

            @Override
            public void loadAd(Tag tag) {
                long start = System.currentTimeMillis();
                AdTrackReporter.reportSlotGroup(AdLoadManager2.getAdPosKey(AdLoadManager2.this), tag);
                AdLoadManager2.dispatchResult(AdLoadManager2.this, tag);
                super.loadAd(tag);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239180041L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void initialize() {
                long start = System.currentTimeMillis();
                AdTrackReporter.reportMessage(AdLoadManager2.getAdPosKey(AdLoadManager2.this));
                ThreadHelper.postToMainThread(() -> notifyReporter());
                super.initialize();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239180041L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                AdLoader loader = AdLoadManager2.this.getActiveLoader();
                LogHelper.debug(AdLoadManager2.getLogTag(AdLoadManager2.this), AdLoadManager2.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader != null ? loader.getLoaderIndex() : -1));
                if (AdLoadManager2.this.isEcpmBelowLimit(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715239180041L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                if (AdLoadManager2.this.isRequesting())
                    AdTrackReporter.reportLoader(AdLoadManager2.getAdPosKey(AdLoadManager2.this), AdLoadManager2.this.getActiveLoader());
                AdLoadManager2.runPendingTask(AdLoadManager2.this);
                super.onAdLoaded();
                if (AdLoadManager2.this.isLoading() && loader != null && !loader.isCached() && !loader.isUsed() && loader.getCacheDuration() != 0) {
                    if (AdLoadManager2.this.isBidding()) {
                        AdCacheManager2.getStrategy().cacheLoader(AdLoadManager2.this.positionId, loader);
                    } else {
                        AdCacheManager2.getMonitor().addLoader(AdLoadManager2.this.positionId, loader);
                    }
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239180041L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdFailed(String str) {
                long start = System.currentTimeMillis();
                LogHelper.debug(AdLoadManager2.getLogTag(AdLoadManager2.this), new StringBuilder().append(AdLoadManager2.this).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                if (AdLoadManager2.this.isRequesting()) {
                    AdTrackReporter.reportStgResult(AdLoadManager2.getAdPosKey(AdLoadManager2.this), str);
                }
                AdLoadManager2.runPendingTask(AdLoadManager2.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                    AdLoadManager2.this.failed = true;
                }
                super.onAdFailed(str);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239180041L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            private void notifyReporter() {
                long start = System.currentTimeMillis();
                AdLoadManager2.getReporter(AdLoadManager2.this).report(AdLoadManager2.this, AdLoadManager2.this.getActiveLoader());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239180041L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClosed() {
                long start = System.currentTimeMillis();
                AdLoadManager2.setCancelled(AdLoadManager2.this, true);
                super.onAdClosed();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239180041L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
