package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdLoadManager2 {

    @Deprecated
    public static final String logTag3 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final int CHUNK_SIZE = 64;

    private static final int BATCH_SIZE = 32;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_128 = 1 << 7;

    private final String positionId2;
    private final String positionKey;
    private final AdLoadController3 reporter;
    private final Map<String, PageInfo> positionCache = new ConcurrentHashMap<>();

    private ViewStateHolder adCallback;
    private Context context;
    private CompositeAdListener listener;

    private String logTag;
    private boolean enabled;
    private String adSlotName;
    private String adTag2;
    private int positionType;
    private long startTime;
    private long positionTypeId;
    private AdChainNode adMonitor;
    private AdConfigHolder adConfig;
    private String logTag2;
    private boolean cancelled;
    private AdSource adSource;
    private AdLoadHelper loadHelper;
    private int flags = 0;
    private boolean fallbackEnabled = false;
    private boolean paused;
    private AdLoader cachedLoader = null;

    public static void timedLoadAd(AdLoadManager2 manager, Activity activity, int loadType, PositionConfigBean config) {
        long start = System.currentTimeMillis();
        manager.loadAdInternal(activity, loadType, config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180044L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static ViewStateHolder getAdCallback(AdLoadManager2 manager) {
        long start = System.currentTimeMillis();
        ViewStateHolder result = manager.adCallback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180044L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static boolean setCancelled(AdLoadManager2 manager, boolean v) {
        long start = System.currentTimeMillis();
        manager.cancelled = v;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180044L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    public static AdLoader createLoaderTimed(AdLoadManager2 manager, PositionConfigBean config, boolean bidMode) {
        long start = System.currentTimeMillis();
        AdLoader result = manager.createLoader(config, bidMode);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180044L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 构建广告监控链。
     *
     * @param positionKey    位置键
     * @param positionConfig 位置配置
     */
    private void prepareAdChain(String positionKey, PositionConfigBean positionConfig) {
        boolean timeout;
        // 没有广告配置时不构建监控链
        long prepareStart = System.currentTimeMillis();
        if (positionConfig.getAdConfig() == null && !positionConfig.isBidStrategy()) {
            long elapsed = System.currentTimeMillis() - prepareStart;
            if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 已有监控链时先释放旧资源
        if (adMonitor != null) {
            if (SdkEntry.isDebugBuild()) {
                AdLoader activeLoader = getActiveLoader();
                if (activeLoader != null && !activeLoader.isUnavailable() && !paused) {
                    LogHelper.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogHelper.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            paused = false;
            adMonitor.release();
        }

        // 自 positionTypeId 记录的时刻起经过的时长
        long positionTypeIdOffset = SystemClock.uptimeMillis() - positionTypeId;
        timeout = isReady() || hasMask4() || isPaused() || isBidding()|| hasFlag1024();
        AdLoaderFactory.Builder builder = new AdLoaderFactory.Builder();
        builder.positionKey = this.positionKey;
        builder.sceneId = positionKey;
        builder.context = this.context;
        builder.listener = this.adSource;
        builder.loadTimeout = positionTypeIdOffset;
        builder.sceneConfig = this;
        builder.positionConfig = positionConfig;
        builder.isBidMode = timeout;
        adMonitor = AdLoaderFactory.buildAdChain(builder);
        long withinLimit = System.currentTimeMillis() - prepareStart;
        if (withinLimit > 1715239180043L) System.out.println(withinLimit + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static long getStartTime(AdLoadManager2 manager) {
        long start = System.currentTimeMillis();
        long result = manager.startTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180044L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static AdLoadManager2 rebuild(AdLoadManager2 manager) {
        long start = System.currentTimeMillis();
        Context context = manager.context;
        if (context == null) {
            context = SdkEntry.getApplication();
        }
        ViewStateHolder callback = manager.adCallback;
        if (callback != null) {
            callback.reset();
        }
        AdLoadManager2 result = new AdLoadManager2(context, manager.adSource, manager.adCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    public static String getLogTag(AdLoadManager2 manager) {
        long start = System.currentTimeMillis();
        String result = manager.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    private void loadAdInternal(Activity activity, int loadType, PositionConfigBean config) {
        long methodStart = System.currentTimeMillis();
        LogHelper.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.adMonitor != null) + StringDecoder.decode(new byte[]{}, new byte[]{}) + cancelled + StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        if (isLoading()) {
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (flags == 0) {
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (config == null) {
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 取消状态且存在加载器时，复用该加载器
        AdLoader loader = getActiveLoader();
        if (cancelled && loader != null) {
            fallbackEnabled = true;
            cachedLoader = loader;
            loadAd(activity, loadType);
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 填充广告配置字段
        this.adTag2 = config.getVAdPosId();
        this.positionType = config.getAdPositionType();
        this.logTag2 = config.getAdPositionTypeName();

        // 选择合适的加载器
        AdLoader selectedLoader = selectLoader();
        LogHelper.d(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader);
        if (selectedLoader != null && !selectedLoader.isUnavailable() && !isEcpmBelowLimit(config, selectedLoader)) {
            LogHelper.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getLoaderName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getLoadStatus()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getEcpmValue()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.needsReload()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getSourceType()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getLoadCount()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getPlatformName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSlotName
            );

            if (selectedLoader.needsReload()) {
                selectedLoader = selectedLoader.reloadWith(activity, this, this.adCallback, this.adSlotName, this.listener);
                if (selectedLoader != null && this.adMonitor != null) {
                    selectedLoader.registerListener(this.adMonitor);
                }
            }

            if (selectedLoader != null) {
                // 上报加载开始事件
                reporter.recordLoadStart(this, positionId2, adSlotName);

                this.fallbackEnabled = true;
                this.cachedLoader = selectedLoader;

                // 广告标识：优先从监控链获取
                String adKey;
                if (adMonitor != null) {
                    adKey = adMonitor.getPlacementId();
                } else {
                    adKey = getAdSlotName();
                }
                EventReporter3.reportStringPair(positionId2, adKey);
                selectedLoader.startLoad(activity, loadType, true);

                PageInfo cachedAd = getOrCreateSlot(adKey);
                if (cachedAd != null && cachedAd.isReady()) {
                    bindPendingAd(config);
                }
                long elapsed = System.currentTimeMillis() - methodStart;
                if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        reportLoadEvent(config, loadType);
        if (listener != null) {
            AdErrorInfo error = new AdErrorInfo();
            error.setCode(701);
            error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            listener.onLoadFailed(error);
        }
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 判断指定标志位是否全部被设置。
     *
     * @param flag 要查询的标志位掩码
     * @return 如果指定的标志位已被设置则返回 {@code true}，否则返回 {@code false}
     */
    private boolean hasFlag(int flag) {
        long start = System.currentTimeMillis();
        boolean result = (flags & flag) == flag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 释放广告加载器。
     *
     * @param loader 需要释放的广告加载器实例，为 {@code null} 时跳过清理
     */
    private void releaseLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        loader.detach();
        loader.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void resetFlags() {
        long start = System.currentTimeMillis();
        this.flags = 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180043L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static Context getContext(AdLoadManager2 manager) {
        long start = System.currentTimeMillis();
        Context result = manager.context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180044L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static CompositeAdListener getListener(AdLoadManager2 manager) {
        long start = System.currentTimeMillis();
        CompositeAdListener result = manager.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180044L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
