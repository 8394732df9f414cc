package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 负责广告位的加载流程
 */
public class AdLoader2 {

    /**
     * 开始加载广告：依次检查初始化、加载状态、关闭广告位、缓存与并发，最后发起配置请求
     */
    private void requestAd() {
        long mylog1_startTime = System.currentTimeMillis();
        if (!SdkEntry.isInitialized()) {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long mylog1_endTime = System.currentTimeMillis();
            long mylog1_costTime = mylog1_endTime - mylog1_startTime;
            if (mylog1_costTime > 1715239180043L) {
                System.out.println(mylog1_costTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isLoading()) {
            LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long mylog1_endTime = System.currentTimeMillis();
            long mylog1_costTime = mylog1_endTime - mylog1_startTime;
            if (mylog1_costTime > 1715239180043L) {
                System.out.println(mylog1_costTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        failed = false;
        fallbackEnabled = false;

        // 广告位在关闭列表中时直接失败
        AdStrategyConfig adStrategyConfig = AdConfigCache.loadAdConfig();
        List<String> closePositionList = adStrategyConfig != null ? adStrategyConfig.closePositionList : null;
        if (closePositionList != null && closePositionList.size() > 0) {
            if (closePositionList.contains(positionId2)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper.warn(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long mylog1_endTime = System.currentTimeMillis();
                long mylog1_costTime = mylog1_endTime - mylog1_startTime;
                if (mylog1_costTime > 1715239180043L) {
                    System.out.println(mylog1_costTime
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }

        reporter.reset();

        if (isRequesting()) {
            LogHelper.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2);
            final AdLoader2 self = this;
            BackgroundExecutor2.getInstance().execute(() -> self.postResultAsync());
            long mylog1_endTime = System.currentTimeMillis();
            long mylog1_costTime = mylog1_endTime - mylog1_startTime;
            if (mylog1_costTime > 1715239180043L) {
                System.out.println(mylog1_costTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (hasFlag1024()) {
            LogHelper.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2);
            final AdLoader2 self = this;
            BackgroundExecutor2.getInstance().execute(() -> self.postDeferredAsync());
            long mylog1_endTime = System.currentTimeMillis();
            long mylog1_costTime = mylog1_endTime - mylog1_startTime;
            if (mylog1_costTime > 1715239180043L) {
                System.out.println(mylog1_costTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        lastRequestTime = SystemClock.uptimeMillis();

        PositionConfigBean cachedBeanA = AdConfigCache.getPositionConfig(positionId2);
        int mylog1_biddingType = cachedBeanA != null ? cachedBeanA.getBidStrategyType() : 0;
        LogHelper.debug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + Measurement.stateLabel(mylog1_biddingType));

        String mylog1_homeCardId = EventReporter3.getDeviceId();
        adSlotName = mylog1_homeCardId;

        if (isLoadAllowed()) {
            AdPositionConfig mylog1_baseReport = new AdPositionConfig();
            mylog1_baseReport.setPositionId(positionId2);
            mylog1_baseReport.setDeviceId(mylog1_homeCardId);
            EventReporter3.reportInfo(mylog1_baseReport);

            if (cachedBeanA != null) {
                this.adTag = cachedBeanA.getVAdPosId();
                this.positionType = cachedBeanA.getAdPositionType();
                logTag2 = cachedBeanA.getAdPositionTypeName();
                reporter.bindConfig(cachedBeanA, mylog1_homeCardId);

                positionId = getSlotKey();
                if (!TextUtils.isEmpty(adTag)) {
                    boolean mylog1_accepted = AdLoadQueue.getInstance().enqueueRequest(adTag, this);
                    if (mylog1_accepted) {
                        LogHelper.verbose(logTag, positionId2 + " " + adTag
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long mylog1_endTime = System.currentTimeMillis();
                        long mylog1_costTime = mylog1_endTime - mylog1_startTime;
                        if (mylog1_costTime > 1715239180043L) {
                            System.out.println(mylog1_costTime + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    } else {
                        LogHelper.verbose(logTag, positionId2 + " " + adTag
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            // CAS 获取加载权
            if (!loadingFlag2.compareAndSet(false, true)) {
                LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long mylog1_endTime = System.currentTimeMillis();
                long mylog1_costTime = mylog1_endTime - mylog1_startTime;
                if (mylog1_costTime > 1715239180043L) {
                    System.out.println(mylog1_costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }

            if (!isChainComplete()) {
                // 已有可用的Loader时直接回调加载成功
                AdLoader mylog1_heldLoader = getActiveLoader();
                if (mylog1_heldLoader != null && !mylog1_heldLoader.isExpired()
                        && !isEcpmBelowLimit(cachedBeanA, mylog1_heldLoader)) {
                    if (!LoaderEntry.shouldRefresh(mylog1_heldLoader)) {
                        LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                        long mylog1_endTime = System.currentTimeMillis();
                        long mylog1_costTime = mylog1_endTime - mylog1_startTime;
                        if (mylog1_costTime > 1715239180043L) {
                            System.out.println(mylog1_costTime + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                }
            }
            String mylog1_squareIdA = getAdCallback() != null ? getAdCallback().getTitle() : null;
            reporter.updateAdIdAndLoad(mylog1_squareIdA);

            if (cachedBeanA != null) {
                this.adTag = cachedBeanA.getVAdPosId();
                this.positionType = cachedBeanA.getAdPositionType();
                logTag2 = cachedBeanA.getAdPositionTypeName();
                AdLoader mylog1_loader = resolveLoader(cachedBeanA, false);
                if (mylog1_loader != null) {
                    if (!isEcpmBelowLimit(cachedBeanA, mylog1_loader)) {
                        startLoadRequest(cachedBeanA, mylog1_loader, mylog1_homeCardId);
                        if (!Measurement.isStateActive(mylog1_biddingType)) {
                            Measurement mylog1_dataA = Measurement.builder()
                                    .withTitle(title)
                                    .withDescription(positionId2)
                                    .withLabel(mylog1_homeCardId)
                                    .withScore(getEcpm())
                                    .withCount(getStateCode())
                                    .withMode(mylog1_biddingType)
                                    .build();
                            AdPositionConfigManager.getInstance(context).loadPositionConfig(mylog1_dataA);
                        }
                        long mylog1_endTime = System.currentTimeMillis();
                        long mylog1_costTime = mylog1_endTime - mylog1_startTime;
                        if (mylog1_costTime > 1715239180043L) {
                            System.out.println(mylog1_costTime
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
        }

        if (hasFlag8() && cachedBeanA != null) {
            this.adTag = cachedBeanA.getVAdPosId();
            this.positionType = cachedBeanA.getAdPositionType();
            logTag2 = cachedBeanA.getAdPositionTypeName();

            positionId = getSlotKey();
            AdLoader mylog1_loader2 = this.adLoader;
            if (mylog1_loader2 != null) {
                prepareLoadRequest(cachedBeanA, mylog1_loader2);
                LogHelper.verbose(logTag,
                        positionId2 + " " + adTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long mylog1_endTime = System.currentTimeMillis();
            long mylog1_costTime = mylog1_endTime - mylog1_startTime;
            if (mylog1_costTime > 1715239180043L) {
                System.out.println(mylog1_costTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (canUseCache() && cachedBeanA != null) {
            this.adTag = cachedBeanA.getVAdPosId();
            AdLoader mylog1_dispatcher = resolveLoader(cachedBeanA, true);
            if (mylog1_dispatcher != null) {
                if (!isEcpmBelowLimit(cachedBeanA, mylog1_dispatcher)) {
                    LogHelper.debug(logTag, positionId2 + " " + adTag
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reporter.applyLocalConfig(cachedBeanA);
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    long mylog1_endTime = System.currentTimeMillis();
                    long mylog1_costTime = mylog1_endTime - mylog1_startTime;
                    if (mylog1_costTime > 1715239180043L) {
                        System.out.println(mylog1_costTime
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        // 发起广告位配置请求
        LogHelper.verbose(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

        PageInfo mylog1_cardSlot = getOrCreateSlot(mylog1_homeCardId);
        mylog1_cardSlot.setTimestamp(SystemClock.uptimeMillis());

        Measurement.Builder mylog1_bidBuilder = Measurement.builder()
                .withTitle(title)
                .withDescription(positionId2)
                .withLabel(mylog1_homeCardId)
                .withScore(getEcpm())
                .withCount(getStateCode())
                .withMode(mylog1_biddingType)
                .withListener(new ConfigLoadListener(this, mylog1_homeCardId));

        boolean mylog1_pausedFlag = adCallback != null && adCallback.getPaused();
        Measurement mylog1_finalData = mylog1_bidBuilder.withActive(mylog1_pausedFlag).build();
        AdPositionConfigManager.getInstance(context).loadPositionConfig(mylog1_finalData);
        long mylog1_endTime = System.currentTimeMillis();
        long mylog1_costTime = mylog1_endTime - mylog1_startTime;
        if (mylog1_costTime > 1715239180043L) {
            System.out.println(mylog1_costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static final int FLAG_256 = 0x0100;
    private static final int FLAG_512 = 0x0200;
    private static final int FLAG_8 = 0x0008;
    private static final int FLAG_1 = 0x0001;
    private static final int FLAG_16 = 0x0010;
    private static final int FLAG_2048 = 0x0800;
    private static final int FLAG_4 = 0x0004;
    private static final int FLAG_1024 = 0x0400;
    private static final int FLAG_128 = 0x0080;
    private static final int FLAG_2 = 0x0002;
    private static final int FLAG_64 = 0x0040;
    private static final int FLAG_32 = 0x0020;

    @Deprecated
    public static final String LEGACY_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long loadTimeoutMillis = 5000L;

    private long startTime;
    public String positionId;
    private LoaderHolder loaderHolder;
    private long lastRequestTime;
    private LoadTracker loadTracker;
    private String adSlotName;
    private AdLoader adLoader;
    private CompositeAdListener listener;
    private String logTag2;
    private String adTag;
    private long recordTime;
    private int positionType;
    private boolean fallbackEnabled = false;
    private Context context;
    private final String title;
    private final String positionId2;
    private Metadata adCallback;
    private String logTag;
    private final AtomicBoolean loadingFlag2;
    private final AdLoadController3 reporter;
    public volatile boolean failed;
}
