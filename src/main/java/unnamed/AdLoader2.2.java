package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoader2 {


    private final static int FLAG_1 = 0b00000001;

    private final static int FLAG_2 = 0b00000010;

    private final static int FLAG_4 = 0b00000100;

    private final static int FLAG_16 = 0b00010000;

    private final static int FLAG_32 = 0b00100000;

    private final static int FLAG_64 = 0b01000000;

    private final static int FLAG_128 = 0b10000000;

    private final static int FLAG_256 = 0b100000000;
    private final static int FLAG_512 = 0b1000000000;
    private final static int FLAG_1024 = 0b10000000000;
    private final static int FLAG_2048 = 0b100000000000;

    @Deprecated
    public static final String logTag3 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private final static int DEFAULT_RETRY_COUNT = 8;

    public static long TIMEOUT_MS = 5000L;

    private int flags = 0;

    private final Handler mainHandler;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private AdLoader adLoader;
    private final String positionId2;
    private final String slotId;
    private Context context;
    public           String positionId;
    private          String logTag;
    private long positionTypeId;

    private ViewStateHolder adCallback;

    private AdRequestParams adSource;
    private AdListener5 listener;
    private AdChain adMonitor;
    private AdLoadHandler loadHandler;
    private AdCachePool configCallback;
    private AdStatRecorder statRecorder;
    private final AtomicBoolean loadingFlag2;
    public volatile boolean failed;

    private StringBuilder logBuilder;

    private int positionType;
    private long startTime;
    private long lastUpdateTime;
    private long requestTime;

    private boolean loaded;
    private boolean shown;
    private boolean paused;

    private String adTag;

    private String logTag2;
    private String extraTag;
    private AdLoadRequest adCache;
    private AdEventReporter reporter;

    private List<AdLoadRecord> loadRecords = new CopyOnWriteArrayList<>();

    private final AtomicBoolean loadingFlag = new AtomicBoolean();

    private final Map<String, AdTracker2> trackers = new ConcurrentHashMap<>();

    public AdLoader2(Context context, @NonNull AdRequestParams adSource2) {
        this(context, adSource2, null, null);
    }

    private boolean fallbackEnabled = false;

    private AdLoader cachedLoader = null;

    private void finishLoad() {
        long z = System.currentTimeMillis();
        Logger.debug(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (adCache != null && adCache.getItem() != null) {
            String deviceId = AdReporter.getDeviceId();
            AdTracker2 slot = getOrCreateSlot(deviceId);
            slot.setTimestamp(SystemClock.uptimeMillis());
            if (adCache.getItem().isSuccess()) {
                ConfigLoadListener adX = new ConfigLoadListener(this, deviceId);
                adX.onPositionConfig(adCache.getItem());
            } else {
                ConfigLoadListener adX = new ConfigLoadListener(this, deviceId);
                adX.notifyError(-1, adCache.getItem().errorMsg);
            }
        } else {
            AdListener5 mAdLoadListener = listener;
            if (mAdLoadListener != null) {
                mAdLoadListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long z1 = System.currentTimeMillis() - z;
        if (z1 > 1715239180043L)
             System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void updateStatusOn(AdLoader2 loader2, String adx) {
        long z = System.currentTimeMillis();
        loader2.updateStatus(adx);
        long z1 = System.currentTimeMillis() - z;
        if (z1 > 1715239180044L)
             System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private AdLoader resolveLoader(PositionConfigBean cfg, boolean queueMode) {
        long z = System.currentTimeMillis();
        String countId = getSlotKey();
        String countId2 = getLoadCount();
        String positionId = getLoaderIndexText();

        boolean adView = getAdCallback() != null && getAdCallback().getActive();
        AdLoader fromPreCache = null;

        if (!adView && AdManager.getInstance().checkAdAllowed(this.positionId2, cfg)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            fromPreCache = AdCacheHub.getStrategy().takeLoader(countId2, false);

            if (fromPreCache != null) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + fromPreCache.liilli1iI());
                Logger.info(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + fromPreCache.ilIlI11i());
            } else {
                Logger.info(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                AdManager.getInstance().preloadIfReady(countId2);
            }
        } else {
            if (adView) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                Logger.info(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        AdLoader fromPositionCache = AdCacheHub.getScheduler().obtainLoader(positionId, getPositionId(), getRequestId(), false);
        boolean hasPositionCache = AdCacheHub.getScheduler().hasAvailableLoader(countId, positionId);

        if (fromPositionCache != null) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + fromPositionCache.liilli1iI());
            Logger.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + fromPositionCache.ilIlI11i());
        } else {
            Logger.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        AdLoader fromSession = null;

        if (cfg.isEnableCache()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            fromSession = AdCacheHub.getMonitor().findCachedLoader(countId);

            if (fromSession != null) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + fromSession.liilli1iI());
                Logger.info(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + fromSession.ilIlI11i());
            } else {
                Logger.info(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            Logger.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        // Pick the better of the three sources
        AdLoader candidate0 = fromSession;
        AdLoader candidate1 = pickBetterLoader(fromPreCache, fromPositionCache);
        AdLoader candidate2 = pickBetterLoader(candidate0, candidate1);

        if (fromPreCache == null && fromSession == null && !hasPositionCache) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            candidate2 = null;
        }

        if (candidate2 != null) {
            if (fromPreCache != null && candidate2 != fromPreCache) {
                fromPreCache.i1il1li().IllI(fromPreCache.ilIlI11i());

                double liIlllill = candidate2.ilIlI11i();
                fromPreCache.i1il1li().IlIIllIii(liIlllill);
            }
            Logger.info(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + candidate2.liilli1iI());

            if (!queueMode) {
                candidate2.lIil1();
            }

            if (candidate2.iII1i()) {
                this.positionId = countId2;
            }

            if (candidate2.IIiiiiiI()) {
                this.positionId = positionId;
            }
            this.positionId = countId;

            long z1 = System.currentTimeMillis() - z;
            if (z1 > 1715239180043L)
                 System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return candidate2;
        }
        long z1 = System.currentTimeMillis() - z;
        if (z1 > 1715239180043L)
             System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    private void releaseResources() {
        long z = System.currentTimeMillis();
        Logger.debug(logTag,
                this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadingFlag.set(true);

        AdListener5 listener2 = listener;
        AdListener5 b = listener2;
        if (b != null) {
            b.setDelegate(null);
        }

        AdLoader active = getActiveLoader();
        if (active != null) {
            if (!AdCacheRegistry.getInstance().shouldRequest(this)) {
                Logger.debug(logTag, this +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            } else {
                if (active.li1liI()) {
                    Logger.debug(logTag, this +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{})
                            + active);
                    detachLoader(active);
                }
            }
        }

        context = null;
        adCallback = null;
        long z1 = System.currentTimeMillis() - z;
        if (z1 > 1715239180043L)
             System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String assignLogTag(AdLoader2 loader2, String log) {
        long z = System.currentTimeMillis();
        loader2.logTag2 = log;
        long z1 = System.currentTimeMillis() - z;
        if (z1 > 1715239180044L)
                 System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return log;
    }

    public static String getSlotId(AdLoader2 loader2) {
        long z = System.currentTimeMillis();
        String lid = loader2.slotId;
        long z1 = System.currentTimeMillis() - z;
        if (z1 > 1715239180044L)
             System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return lid;
    }

    public static int assignPositionType(AdLoader2 loader2, int posType) {
        long z = System.currentTimeMillis();
        loader2.positionType = posType;
        long z1 = System.currentTimeMillis() - z;
        if (z1 > 1715239180044L)
                 System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return posType;
    }

    private void notifyLoaderDone(AdLoader adLoader) {
        long z = System.currentTimeMillis();
        reporter.handleResponse(this);

        if (loadingFlag2.get()) {
            runAsync(new AdError2(500, StringDecoder.decode(new byte[]{},
                    new byte[]{})));
        }
        long z1 = System.currentTimeMillis() - z;
        if (z1 > 1715239180043L)
             System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean assignPaused(AdLoader2 loader2, boolean paused) {
        long z = System.currentTimeMillis();
        loader2.paused = paused;
        long z1 = System.currentTimeMillis() - z;
        if (z1 > 1715239180043L)
             System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return paused;
    }

    public static String getAdTag(AdLoader2 loader2) {
        long z = System.currentTimeMillis();
        String adTag2 = loader2.adTag;
        long z1 = System.currentTimeMillis() - z;
        if (z1 > 1715239180044L)
             System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adTag2;
    }

    public static Handler getMainHandler(AdLoader2 loader2) {
        long z = System.currentTimeMillis();
        Handler mainHandler2 = loader2.mainHandler;
        long z1 = System.currentTimeMillis() - z;
        if (z1 > 1715239180044L)
             System.out.println(z1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mainHandler2;
    }
}
