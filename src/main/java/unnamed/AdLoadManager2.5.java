package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadManager2 {
    private static final int DEFAULT_RETRY_COUNT = 8;
    private final String positionId2;

    private AdLoader adLoader;
    private AdLoader cachedLoader = null;

    private long lastRequestTime;
    private long startTime;
    public String positionId;

    private boolean enabled;
    private AdCallback adCallback2;
    private AdMonitor adMonitor;
    private BottomAdPoolItemHolder adCache;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;

    private final AdLoadController3 reporter;


    /** 刷新广告 */
    public void refresh() {
        long methodStart = System.currentTimeMillis();
        resetState();
        addFlags(0x100);
        addFlags(32);
        requestAd();
        long __cost = System.currentTimeMillis() - methodStart;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void dispatchLoad(String positionId) {
        long methodStart = System.currentTimeMillis();
        AdSource adResponse = getAdSource();
        if (isBidding()) {
            AdCacheManager2.getStrategy().store(positionId, adResponse);
        } else if (hasFlag1024()) {
            AdCacheManager2.getReporter().store(positionId, adResponse);
        } else {
            AdCacheManager2.getMonitor().store(positionId, adResponse);
        }
        long __cost = System.currentTimeMillis() - methodStart;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public Double getBidLimitEcpm() {
        long methodStart = System.currentTimeMillis();
        if (highEcpmConfig == null) {
            long __cost = System.currentTimeMillis() - methodStart;
            if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        Double _r = highEcpmConfig.bidLimitEcpm;
        long __cost = System.currentTimeMillis() - methodStart;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return _r;
    }
    /**
     * 设置广告缓存
     */
    public void setAdSource(BottomAdPoolItemHolder adCache) {
        long methodStart = System.currentTimeMillis();

        resetState();
        this.adCache = adCache;
        addFlags(1024);
        requestAd();
        long __cost = System.currentTimeMillis() - methodStart;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig, long j, long i) {
        long methodStart = System.currentTimeMillis();
        resetState();
        addFlags(64);
        this.highEcpmConfig = highEcpmConfig;
        this.lastRequestTime = j;
        this.startTime = i;
        requestAd();
        long __cost = System.currentTimeMillis() - methodStart;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public synchronized void loadAd(String positionId) {
        long methodStart = System.currentTimeMillis();
        PageInfo pageInfo = getOrCreateSlot(positionId);
        boolean adReady = pageInfo.isReady();
        int priority = pageInfo.getOffset();
        int position = pageInfo.getSize();
        int sortIndex = pageInfo.getPriority();
        String note = pageInfo.getTitle();
        AdPositionConfig adPositionConfig = pageInfo.getMetadata();
        int priority2 = adPositionConfig.getFooter();
        boolean active = adPositionConfig.isActive2();
        String title2 = adPositionConfig.getTitle4();
        adPositionConfig.setRequestId(reporter.getRequestId());
        if (!adReady) {
            AdLoader adLoader = getActiveLoader();
            long id1 = adPositionConfig.getTimestamp2();
            long currentTimeMillis2 = SystemClock.uptimeMillis();

            // prefer the cached loader for this position when it bids higher
            if (cachedLoader != null && cachedLoader.getPositionId().equals(positionId)) {
                if (adLoader == null || adLoader.getEcpm() < cachedLoader.getEcpm()) {
                    adLoader = this.cachedLoader;
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName());
                }
            }
            if (adLoader != null) {
                AdPositionConfig resultConfig;
                if (adLoader.isShared() && !adLoader.getPositionId().equals(positionId)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (hasMask4()) {
                        adPositionConfig.setKeyword(adPositionConfig.getName());
                        adPositionConfig.setOwner2(adPositionConfig.getCaption());
                        adPositionConfig.setThreshold3(adPositionConfig.getRate2());
                        adPositionConfig.setSummary(adPositionConfig.getAccuracy());
                        adPositionConfig.setOffset(SystemClock.elapsedRealtime() - adCallback2.getTimestamp());
                    }
                    resultConfig = adPositionConfig;
                } else {
                    resultConfig = adLoader.getPositionConfig();
                    resultConfig.setName(adLoader.getSourceName());
                    if (hasMask4()) {
                        resultConfig.setKeyword(adLoader.getSourceName());
                        resultConfig.setOwner2(adLoader.getSourceInfo().getCaption());
                        resultConfig.setThreshold3(adLoader.getEcpm());
                        resultConfig.setSummary(adLoader.getPositionConfig().getAccuracy());
                        resultConfig.setOffset(adLoader.getLoadTime() - adCallback2.getTimestamp());
                    }
                }
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultConfig.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultConfig.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultConfig.getRate2()
                );
                fillReportStatus(resultConfig, getReport());
                if (hasMask4()) {
                    resultConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    resultConfig.setMimeType(adCallback2.getName());
                    resultConfig.setVersion2(adCallback2.getTitle());
                    resultConfig.setThreshold2(adCallback2.getPrice());
                    resultConfig.setLabel(adCallback2.getAuthor());
                } else if (isBidding()) {
                    resultConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag1024()) {
                    resultConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isShowing()) {
                    resultConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasMask512()) {
                    resultConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasMask2048()) {
                    resultConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (adLoader.getAdData() != null) {
                    resultConfig.setSortIndex(adLoader.getAdData().hashCode());
                }
                resultConfig.setEnabledFlag(adPositionConfig.getEnabled2());
                resultConfig.setPriority4(priority);
                resultConfig.setPosition(position);
                resultConfig.setSize2(sortIndex);
                resultConfig.setNote3(note);
                resultConfig.setPriority2(priority2);
                resultConfig.setActive2(active);
                resultConfig.setTitle2(title2);

                long serial = pageInfo.getSerial();
                long adLiveTime = currentTimeMillis2 - serial;
                if (adLiveTime <= 0L) {
                    adLiveTime = SystemClock.uptimeMillis() - serial;
                }
                reporter.setExpireTime(adLiveTime);
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resultConfig.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLiveTime);
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReporter3.reportDetailed(resultConfig, serial, currentTimeMillis2, adLiveTime);
                pageInfo.setReady(true);
                if (pageInfo.isVisible()) {
                    pageInfo.setVisible(false);
                    reporter.handleNode(adMonitor);
                }
                AdPositionConfig adPositionConfig2 = adLoader.getPositionConfig();
                BidRecordCache.getInstance().saveRecord(true, adPositionConfig2.getSlotId(), adLoader.getAdType(), adPositionConfig2.getPrice(), adLoader.getSourceName(), adLoader.getPlatform(), adPositionConfig2.getEffectiveRate(), adPositionConfig2.getCaption(), false, System.currentTimeMillis());
            } else {
                fillReportStatus(adPositionConfig, getReport());

                if (hasMask4()) {
                    adPositionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBidding()) {
                    adPositionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag1024()) {
                    adPositionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isShowing()) {
                    adPositionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasMask512()) {
                    adPositionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasMask2048()) {
                    adPositionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                adPositionConfig.setSortIndex(hashCode());
                adPositionConfig.setPriority4(priority);
                adPositionConfig.setPosition(position);
                adPositionConfig.setSize2(sortIndex);
                adPositionConfig.setNote3(note);
                adPositionConfig.setStartedAt(SystemClock.uptimeMillis());
                EventReporter3.reportDetailed(adPositionConfig, id1, currentTimeMillis2, adPositionConfig.getRemaining2());

                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionConfig.getRemaining2()
                );
                LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                reporter.setExpireTime(adPositionConfig.getRemaining2());
                pageInfo.setReady(true);
                if (pageInfo.isVisible()) {
                    pageInfo.setVisible(false);
                    reporter.handleNode(adMonitor);
                }
            }
        } else {
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        dispatchLoad(this.positionId);
        if (!adReady) {
            bindPendingAd(null);
        }
        long __cost = System.currentTimeMillis() - methodStart;
        if (__cost > 1715239180043L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
