package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdLoader2 {

    private final String positionId2;
    public String positionId;
    private Context appContext;
    private int positionType;

    private ViewStateHolder adCallback;
    private final AdEventReporter reporter;


    private boolean enabled;

    private AdTracker adSource2;

    private DeviceInfo2 adCallback2;
    private AdCachePool adConfig;

    private boolean cancelled;


    private int flags = 0;

    private boolean fallbackEnabled = false;
    private AdLoader cachedLoader = null;
    private String logTag;
    private StringBuilder logBuilder;
    private AdChain adMonitor;
    private AdLoader adLoader;

    public int countNodes() {
        long __t0 = System.currentTimeMillis();
        AdChain cur = adMonitor;
        if (cur instanceof WrapperNode) {
            cur = ((WrapperNode) cur).getNextStage();
        }
        int count = 0;
        while (cur != null) {
            cur = cur.getNext();
            count++;
        }
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    public boolean hasMask128() {
        long __t0 = System.currentTimeMillis();
        boolean __r = hasMask(128);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public void resetAndLoad() {
        long __t0 = System.currentTimeMillis();
        clearState();
        addFlags(512);
        addFlags(32);
        requestAd();
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    public boolean isLoaderReady() {
        long __t0 = System.currentTimeMillis();
        boolean __r = getActiveLoader() != null && getActiveLoader().isReady();
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    @Deprecated
    public void reportSession() {
        long __t0 = System.currentTimeMillis();
        if (AppContext.isDebugBuild()) {
            Toast.makeText(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        reporter.onError(adCallback != null ? adCallback.getTitle() : null);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getSlotLevel(String slotKey) {
        long __t0 = System.currentTimeMillis();
        int __r = getOrCreateSlot(slotKey).getPriority();
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public void loadAd(final Activity activity, final int slotType, ViewStateHolder callback) {
        long __t0 = System.currentTimeMillis();
        if (callback != null) {
            this.adCallback = callback;
        }
        TaskRunner.postToMainThread(() -> showAd(activity, slotType));
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean hasMask512() {
        long __t0 = System.currentTimeMillis();
        boolean __r = hasMask(512);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }


    public boolean shouldFallback() {
        long __t0 = System.currentTimeMillis();
        if (adMonitor != null) {
            if (!adMonitor.isReady()) {
                long __cost = System.currentTimeMillis() - __t0;
                if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            boolean __r = !isEcpmBelowLimit(null, getActiveLoader());
            long __cost = System.currentTimeMillis() - __t0;
            if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return __r;
        } else {
            long __cost = System.currentTimeMillis() - __t0;
            if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }

    public AdRecord getReport() {
        long __t0 = System.currentTimeMillis();
        AdRecord __r = reporter.getAdInfo();
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public void restart() {
        long __t0 = System.currentTimeMillis();
        Logger.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        clearState();
        addFlags(1);
        requestAd();
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void loadDefault(final Activity activity) {
        long __t0 = System.currentTimeMillis();
        loadAd(activity, -1, null);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSlotLevel(String slotKey, int level) {
        long __t0 = System.currentTimeMillis();
        getOrCreateSlot(slotKey).setSize(level);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void bindLoader() {
        long __t0 = System.currentTimeMillis();
        attachLoader(getActiveLoader());
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean hasMask16() {
        long __t0 = System.currentTimeMillis();
        boolean __r = hasMask(16);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public Double getEcpm() {
        long __t0 = System.currentTimeMillis();
        if (adCallback2 == null) {
            long __cost = System.currentTimeMillis() - __t0;
            if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        Double __r = adCallback2.getPrice();
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public void reloadState() {
        long __t0 = System.currentTimeMillis();
        clearState();
        addFlags(2);
        requestAd();
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void reportLoad(String slotKey, AdLoader loader) {
        long __t0 = System.currentTimeMillis();
        getAdSource().trackLoad(slotKey, loader);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean hasMask2048() {
        long __t0 = System.currentTimeMillis();
        boolean __r = hasMask(2048);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public void updateState16() {
        long __t0 = System.currentTimeMillis();
        addFlags(16);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdTracker getAdSource() {
        long __t0 = System.currentTimeMillis();
        if (adSource2 != null) {
            long __cost = System.currentTimeMillis() - __t0;
            if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adSource2;
        }
        if (isBidding()) {
            adSource2 = AdCacheHub.createStrategy(positionId);
        } else if (hasFlag1024()) {
            adSource2 = AdCacheHub.createReporter(positionId);
        } else {
            adSource2 = AdCacheHub.createMonitor(positionId);
        }
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adSource2;
    }

    public AdConfig3 getAdInfo() {
        long __t0 = System.currentTimeMillis();
        AdLoader loader = getActiveLoader();
        if (loader != null) {
            AdConfig3 __r = loader.getAdConfig();
            long __cost = System.currentTimeMillis() - __t0;
            if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return __r;
        }
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public boolean isPositionEnabled(String slotKey) {
        long __t0 = System.currentTimeMillis();
        boolean __r = getOrCreateSlot(slotKey).isDirty();
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    /**
     * 获取缓存的广告加载器
     */
    public AdLoader getActiveLoader() {
        long __t0 = System.currentTimeMillis();
        AdLoader rs;
        if (adMonitor != null) {
            rs = adMonitor.getBestLoader();
        } else {
            rs = null;
        }

        if (rs != null) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rs.isLoaded()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rs.getAdType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rs.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rs.isFinished()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rs.getStatus()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rs.getLoadTime()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rs.getErrorCode()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adMonitor.getPlacementId());
        }

        if (fallbackEnabled && (rs == null || rs.isExpired())) {
            rs = selectLoader();
        }

        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rs;
    }

    public boolean hasMask4() {
        long __t0 = System.currentTimeMillis();
        boolean __r = hasMask(4);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public String getLogText() {
        long __t0 = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder();
        }
        String __r = logBuilder.toString();
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public String getLoaderIndexText() {
        long __t0 = System.currentTimeMillis();
        String __r = String.valueOf(positionType);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    public void setSlotFlag(String slotKey, boolean flag) {
        long __t0 = System.currentTimeMillis();
        getOrCreateSlot(slotKey).getMetadata().setFlag(flag);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isEnabled() {
        long __t0 = System.currentTimeMillis();
        boolean __r = enabled;
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }

    /**
     * Gathers candidate loaders from each source, sorts them and returns the first.
     */
    public AdLoader pickBestLoader(boolean useCache, boolean reverse) {
        long __t0 = System.currentTimeMillis();
        String configText = getSlotKey();

        String loadCountText = getLoadCount();

        String loaderIndexText = getLoaderIndexText();

        String flagsText = getStateFlagsText();


        final List<AdLoader> cacheCandidates = new ArrayList<>();

        if (useCache) {
            // 获取广告缓存策略
            AdLoader adStrategyLoader = AdCacheHub.getStrategy().getLoader(loadCountText, reverse);
            cacheCandidates.add(adStrategyLoader);
        }

        // 获取广告调度
        AdLoader scheduledLoader = AdCacheHub.getScheduler().scheduleLoader(loaderIndexText, getPositionId(), getRequestId(), reverse);
        cacheCandidates.add(scheduledLoader);

        // 获取广告监控
        AdLoader monitorLoader = AdCacheHub.getMonitor().findCachedLoader(configText, reverse);
        cacheCandidates.add(monitorLoader);

        PositionConfigBean config = ConfigManager.getPositionConfig(positionId2);
        boolean isValid = BottomAdPoolManager.getInstance().checkPositionAllowed(positionId2, config);
        if (isValid) {
            AdLoader reporterLoader = AdCacheHub.getReporter().getCachedLoader(flagsText);
            cacheCandidates.add(reporterLoader);
        }

        Collections.sort(cacheCandidates, new LoaderComparator());

        AdLoader __r = cacheCandidates.get(0);
        long __cost = System.currentTimeMillis() - __t0;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __r;
    }
}
