/*
 * Keeps the ad SDK's runtime configuration in one process-wide instance and answers queries
 * against it. A strategy config comes from ApiRequester2 through fetchConfig, or from
 * AdConfigCache on failure or while still fresh. applyConfig then copies it into fields, reloads
 * ad-source configs, fills per-ad-type settings, updates AdLoadGate and posts a StateChecker
 * event. A second path, requestConfig, loads a strategy file through AdStrategyManager, and the
 * loading flag lets only one such load run at a time; shouldShow uses lastRequestTime and
 * lastFetchTime, both on the elapsedRealtime clock, to trigger refreshes on either path.
 * Product-to-position mappings come from a KV snapshot, a bundled asset or a remote call, guarded
 * by cacheLock, and a non-empty remote map always wins in lookups. init is expected to run first,
 * and flushPendingStart completes a remote mapping fetch that init put off.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告配置管理器
 * 管理广告配置的初始化、配置项查询
 */
public class AdConfigManager {
    // 5分钟
    private static final long SHORT_TIMEOUT_MS = 5 * 60 * 1000L;
    
    // 12小时缓存刷新间隔（毫秒）
    private static final long REFRESH_INTERVAL_MS = 12 * 60 * 60 * 1000L;
    
    // 配置刷新锁，防止刷新和写入的竞态条件
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    
    // 远程广告位映射
    private final Map<String, String> remoteProductPositions = new HashMap<>();
    
    // 本地广告位映射（兜底）
    private final Map<String, String> productPositions = new HashMap<>();
    
    // 广告类型配置
    private final Map<Integer, AdStrategyConfig.PositionAdTypeConfig> positionConfigs = new HashMap<>();
    
    // 配置缓存刷新控制
    private long lastRequestTime = -1;
    
    /**
     * Time on the elapsedRealtime clock of the last strategy-file load. -1 means no load has been
     * attempted, and refreshIfExpired then does nothing. 0 marks a failed load, which
     * refreshIfExpired retries at once. A positive value expires after REFRESH_INTERVAL_MS.
     */
    private long lastFetchTime = -1;
    
    /**
     * Percentage taken from the config's uploadRate and compared in shouldShow against a random
     * value from 0 to 98. The default of 100, and any value of 99 or more, lets every roll pass.
     */
    public int rolloutPercent = 100;
    
    // 最大重试次数
    public int maxRetries = 3;
    
    // 标记前台回调前是否有远程广告位检查需求
    private boolean pendingStart = false;
    
    // 并发标记
    private final AtomicBoolean loading = new AtomicBoolean(false);
    
    /**
     * Set to true on entry to refreshConfig and cleared again before each of its returns.
     */
    private final AtomicBoolean refreshing = new AtomicBoolean(false);
    
    // --- 字段 ---
    private static final Set<String> pendingRequests = new HashSet<>();
    
    /**
     * Position IDs from uploadMissPosition that shouldShow accepts without the random roll.
     * applyConfig sets it to an empty list when it receives a null config.
     */
    public List<String> missPositions;
    
    /**
     * Copied from shareStatus of the frequency block by applyConfig. It keeps its previous value
     * when a config arrives without that block.
     */
    private boolean shuffleEnabled;
    
    /**
     * Once disableAds sets it, nothing in this class clears it, so isDisabled returns true for the
     * rest of the process.
     */
    private boolean adsDisabled;
    
    /**
     * Filled from unusedSharePoolPositionList. While it is null or empty, isInWhitelist returns
     * false for every ID.
     */
    private List<String> whitelist;
    
    /**
     * Parsed from wiPrice and null until the first successful parse. getFloorPrice replaces null
     * with 1 and stores that value.
     */
    private BigDecimal floorPrice;
    
    /**
     * Parsed from faPrice, after floorPrice, in the same try block. getCeilingPrice lazily turns
     * null into 1.
     */
    private BigDecimal ceilingPrice;
    
    /**
     * Boxed so that null can mean "not read yet". getBidType retries loadBidType while it is null
     * and falls back to 1.
     */
    private Integer bidType;
    
    /**
     * projectId of the last non-null config applied. A null config does not reset it.
     */
    private String configId;
    
    // --- 单例 ---
    
    public static class InstanceHolder {
        /**
         * The JVM initializes the holder class only on first use, so the instance is built lazily,
         * and only once, when getInstance is first called.
         */
        private static final AdConfigManager instance = new AdConfigManager();
        
        private InstanceHolder() {
        }
        
        /**
         * Returns the holder's single instance. The outer getInstance delegates here.
         */
        public static AdConfigManager getInstance() {
            long ___SystemTic = System.currentTimeMillis();
            AdConfigManager ___TmpVal = instance;
            long ___Duration = System.currentTimeMillis() - ___SystemTic;
            if (___Duration > 1715239180017L) {
                System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ___TmpVal;
        }
    }
    
    /**
     * 私有构造器（单例）
     */
    private AdConfigManager() {
    }
    
    /**
     * Public entry point. It goes through InstanceHolder so the instance is created only when
     * first requested.
     */
    public static AdConfigManager getInstance() {
        long ___SystemTic = System.currentTimeMillis();
        AdConfigManager ___TmpVal = InstanceHolder.getInstance();
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180017L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___TmpVal;
    }
    
    /**
     * Success callback for the strategy-file load started by requestConfig. Clearing loading
     * allows the next requestConfig to start a new load. Stamping lastFetchTime restarts the
     * window that refreshIfExpired measures against REFRESH_INTERVAL_MS.
     */
    private void onDataLoaded(Catalog response) {
        long ___SystemTic = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AutoStrategyMapper.serialize(response));
        }
        loading.set(false);
        AdConfigCache.recordEvent(response);
        lastFetchTime = SystemClock.elapsedRealtime();
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180018L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Error callback for the same load. loading is cleared so a later requestConfig can retry.
     * lastFetchTime is set to 0 rather than to a time, which makes the next refreshIfExpired call,
     * reached from shouldShow, issue requestConfig straight away.
     */
    private void onFetchError(VolleyError error) {
        long ___SystemTic = System.currentTimeMillis();
        LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        loading.set(false);
        lastFetchTime = 0;
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180018L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 应用广告配置到实例（公共提取逻辑）
     */
    private void applyConfig(AdStrategyConfig response) {
        // Copies a strategy config into fields and collaborators. With a null config, only
        // missPositions (set to empty) and rolloutPercent (set to 100) are reset. Whitelist,
        // prices, configId, bidType and positionConfigs keep their earlier values, and the event
        // at the end is still posted.
        long ___SystemTic = System.currentTimeMillis();
        if (response != null) {
            this.missPositions = response.uploadMissPosition;
            // A missing uploadRate falls back to 100, so every position then passes the random
            // roll in shouldShow.
            this.rolloutPercent = response.uploadRate != null ? response.uploadRate : 100;
            
            // The whitelist and shuffle flag are replaced only when the frequency block is
            // present, so values from an earlier config survive a response that lacks it.
            if (response.adReqFreqConfigDto != null) {
                this.whitelist = response.adReqFreqConfigDto.unusedSharePoolPositionList;
                this.shuffleEnabled = response.adReqFreqConfigDto.shareStatus;
            }
            
            // The prices are parsed in order inside one try block. If wiPrice fails, neither price
            // changes. If only faPrice fails, floorPrice is already updated while ceilingPrice
            // keeps its old value. A null string makes the BigDecimal constructor throw and also
            // ends up in this catch.
            try {
                this.floorPrice = new BigDecimal(response.wiPrice);
                this.ceilingPrice = new BigDecimal(response.faPrice);
            } catch (Exception e) {
                // 忽略
            }
            
            this.configId = response.projectId;
            
            // A non-empty appSourceConfig is saved first, then the ad-source state is cleared and
            // reloaded. bidType is read only after loadAllConfigs has run. Any exception from the
            // reload or from the bidType read is swallowed, which leaves bidType at its earlier
            // value.
            if (!TextUtils.isEmpty(response.appSourceConfig)) {
                AdConfigCache.saveEncodedId(response.appSourceConfig);
                AdSourceConfigManager.clear();
                try {
                    AdSourceManager.getExistingInstance().loadAllConfigs();
                    loadBidType();
                } catch (Exception e) {
                    // 忽略
                }
            }
            
            // Entries are keyed by adType, so a later entry in the list overwrites an earlier one
            // of the same type. The map is never cleared, so ad types missing from a new response
            // keep their entries from older configs.
            if (response.positionAdTypeConfigs != null && !response.positionAdTypeConfigs.isEmpty()) {
                for (AdStrategyConfig.PositionAdTypeConfig config : response.positionAdTypeConfigs) {
                    positionConfigs.put(config.adType, config);
                }
            }
            // AdLoadGate receives the whole response. maxRetries then takes bidCacheLimit
            // unchecked, and getMaxRetries turns any value below 1 into 3.
            AdLoadGate.updateConfigs(response);
            
            this.maxRetries = response.bidCacheLimit;
        } else {
            this.missPositions = new ArrayList<>();
            this.rolloutPercent = 100;
        }
        
        //发送事件通知
        EventBus.getDefault().post(new StateChecker(response));
        // The StateChecker event above is posted on every call, including null ones, so
        // subscribers see both fresh and fallback applies.
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180017L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * A non-empty KV snapshot is merged into productPositions synchronously, without taking
     * cacheLock, and the asset file is skipped. Otherwise the asset is parsed on a background
     * thread, so a lookup made right after init can still see an empty local map.
     */
    private void loadProductMap() {
        long ___SystemTic = System.currentTimeMillis();
        // 优先从 KV 缓存加载远程快照
        Map<String, String> dump = AdConfigCache.loadStringMap();
        if (dump != null && !dump.isEmpty()) {
            this.productPositions.putAll(dump);
            long ___Duration = System.currentTimeMillis() - ___SystemTic;
            if (___Duration > 1715239180018L) {
                System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 回退资产文件
        BackgroundExecutor2.executeAsync(() -> loadProductMapFromAssets());
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180018L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    private void loadProductMapFromAssets() {
        long ___SystemTic = System.currentTimeMillis();
        // Reads the bundled asset by a fixed name. A null result skips parsing and leaves the map
        // unchanged.
        String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (json != null) {
            List<AdProdID2PosAdIDBean> list = null;
            try {
                // A parse failure is printed and leaves list null, so productPositions is left as
                // it was.
                list = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list != null) {
                try {
                    // Entries are added under the write lock so that containsProduct and
                    // getProductPosition never read a half-filled map. The lock is released on
                    // both the normal path and the thrown path, and the Throwable is rethrown.
                    // When product IDs repeat, the later entry wins.
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean bean = list.get(i);
                        productPositions.put(bean.productID, bean.positionId);
                    }
                } catch (Throwable e) {
                    cacheLock.writeLock().unlock();
                    long ___Duration = System.currentTimeMillis() - ___SystemTic;
                    if (___Duration > 1715239180018L) {
                        System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
                cacheLock.writeLock().unlock();
            }
        }
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180018L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Looks up one ad-source config by a fixed key. A null config leaves bidType unchanged, null
     * included, so getBidType's fallback still applies.
     */
    private void loadBidType() {
        long ___SystemTic = System.currentTimeMillis();
        AdSourceIDConfig config = AdSourceConfigManager.getInstance().getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (config != null) {
            this.bidType = config.bidType;
        }
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180017L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Requests the full strategy config from ApiRequester2. Unlike requestConfig it does not
     * consult loading, so every call sends its own request.
     */
    public void fetchConfig() {
        long ___SystemTic = System.currentTimeMillis();
        ApiRequester2.getInstance(SdkEntry.getApplication()).requestConfig(new Callback5() {
            // Applies the response, caches it and stamps lastRequestTime, so shouldShow waits
            // REFRESH_INTERVAL_MS before calling fetchConfig again. The frequency limits in the
            // response are also passed to StatFacade.
            public void onConfigLoaded(AdStrategyConfig response) {
                long ___SystemTic = System.currentTimeMillis();
                applyConfig(response);
                AdConfigCache.saveAdConfig(response);
                lastRequestTime = SystemClock.elapsedRealtime();
                
                if (response.adReqFreqConfigDto != null) {
                    StatFacade.recordBatch(response.adReqFreqConfigDto.freqTime, response.adReqFreqConfigDto.freqAdIdCeil, response.adReqFreqConfigDto.fillSkipRate, response.adReqFreqConfigDto.fillAudience);
                }
                long ___Duration = System.currentTimeMillis() - ___SystemTic;
                if (___Duration > 1715239180017L) {
                    System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            // Falls back to the cached config, and applyConfig handles a null one by resetting.
            // lastRequestTime is set to 0, which passes the >= 0 test in shouldShow, so elapsed
            // time is measured from boot. For example, 13 hours after boot the next shouldShow
            // refetches, while 2 hours after boot it waits.
            @Override
            public void onFailure(String error) {
                long ___SystemTic = System.currentTimeMillis();
                AdStrategyConfig response = AdConfigCache.loadAdConfig();
                applyConfig(response);
                lastRequestTime = 0;
                long ___Duration = System.currentTimeMillis() - ___SystemTic;
                if (___Duration > 1715239180017L) {
                    System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            // The result is cast to AdStrategyConfig, so any other type throws ClassCastException
            // before the config is applied.
            @Override
            public void onSuccess(Object result) {
                long ___SystemTic = System.currentTimeMillis();
                onConfigLoaded((AdStrategyConfig) result);
                long ___Duration = System.currentTimeMillis() - ___SystemTic;
                if (___Duration > 1715239180017L) {
                    System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180017L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 按请求频率限制决定是否请求配置
     */
    public void loadIfNeeded() {
        // Outside debug builds, once the config is ready, two cases skip the request and stamp
        // lastFetchTime as if a load had taken place. One is a manufacturer match between 00:00
        // and 00:10 local time; the other is a stored wall-clock time less than two hours old. For
        // example, a value stored at 10:00 blocks requests until 12:00, so a call at 11:30 is
        // skipped and a call at 12:01 goes ahead.
        long ___SystemTic = System.currentTimeMillis();
        // 优先判定开关
        if (AdConfigCache.isConfigReady()) {
            if (!SdkEntry.isDebugBuild()) {
                Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);
                if (DeviceInfo.isManufacturerMatchA() && hour == 0 && (minute >= 0 && minute <= 10)) {
                    LogHelper.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    lastFetchTime = SystemClock.elapsedRealtime();
                    long ___Duration = System.currentTimeMillis() - ___SystemTic;
                    if (___Duration > 1715239180018L) {
                        System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                long lastDate = ProcessStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A stored value of zero or less skips the two-hour check and lets the request go
                // ahead.
                if (lastDate > 0) {
                    // 判断是否仍在请求频率限制内（2小时）
                    if (System.currentTimeMillis() - lastDate < 2 * 60 * 60 * 1000L) {
                        LogHelper.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        //说明还在限制频次内，直接不请求
                        lastFetchTime = SystemClock.elapsedRealtime();
                        long ___Duration = System.currentTimeMillis() - ___SystemTic;
                        if (___Duration > 1715239180018L) {
                            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
        }
        requestConfig();
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180018L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 按需请求单个广告位（如无缓存），
     * 全局只触发一次远程请求
     *
     * @param positionId 广告位 ID
     */
    public synchronized void requestPosition(String positionId) {
        // synchronized so the check on pendingRequests and the add that follows happen as one step
        // for all callers. IDs are added and never removed in this class, so each position
        // triggers at most one requestConfig per process. One fixed ID is always ignored. Calls
        // rejected because a load is running or the device is offline are not recorded, so they
        // can try again later.
        long ___SystemTic = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(positionId)) {
            long ___Duration = System.currentTimeMillis() - ___SystemTic;
            if (___Duration > 1715239180018L) {
                System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (pendingRequests.contains(positionId)) { // 已在请求
            long ___Duration = System.currentTimeMillis() - ___SystemTic;
            if (___Duration > 1715239180018L) {
                System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loading.get()) { // 全局正在加载
            long ___Duration = System.currentTimeMillis() - ___SystemTic;
            if (___Duration > 1715239180018L) {
                System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!DeviceInfo.isNetworkConnected(SdkEntry.getApplication())) { // 无网暂停
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long ___Duration = System.currentTimeMillis() - ___SystemTic;
            if (___Duration > 1715239180018L) {
                System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The ID is recorded before requestConfig runs. If another caller's load wins the
        // compareAndSet, this position is still treated as requested and is not retried.
        pendingRequests.add(positionId);
        requestConfig();
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180018L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns false for an empty or null ID and for a missing or empty whitelist. Otherwise it
     * tests membership with List.contains, which compares by equals.
     */
    public boolean isInWhitelist(String positionId) {
        long ___SystemTic = System.currentTimeMillis();
        if (TextUtils.isEmpty(positionId)) {
            long ___Duration = System.currentTimeMillis() - ___SystemTic;
            if (___Duration > 1715239180018L) {
                System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (whitelist == null || whitelist.size() <= 0) {
            long ___Duration = System.currentTimeMillis() - ___SystemTic;
            if (___Duration > 1715239180018L) {
                System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean ___TmpVal = whitelist.contains(positionId);
        LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ___TmpVal);
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180018L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___TmpVal;
    }
    
    /**
     * Also drives refreshing. It calls fetchConfig when lastRequestTime is set and more than 12
     * hours old (-1 skips this), then refreshIfExpired. Positions in missPositions always pass;
     * any other position passes only when the random roll is below rolloutPercent.
     */
    public boolean shouldShow(String positionId) {
        long ___SystemTic = System.currentTimeMillis();
        // 如果超时，则触发远端请求
        if ((lastRequestTime >= 0) && ((SystemClock.elapsedRealtime() - lastRequestTime) > AdConfigManager.REFRESH_INTERVAL_MS)) {
            fetchConfig();
        }
        
        refreshIfExpired();
        
        if (missPositions != null && missPositions.contains(positionId)) {
            LogHelper.debug(EventReporter3.logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long ___Duration = System.currentTimeMillis() - ___SystemTic;
            if (___Duration > 1715239180017L) {
                System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // nextInt(99) yields 0 to 98. With rolloutPercent 30, values 0 to 29 pass, which is 30 of
        // 99 outcomes, about 30.3%. A value of 0 never passes, and 99 or 100 always passes.
        int randomValue = new Random().nextInt(99);
        System.out.println(randomValue);
        LogHelper.debug(EventReporter3.logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rolloutPercent);
        if (randomValue < rolloutPercent) {
            LogHelper.debug(EventReporter3.logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long ___Duration = System.currentTimeMillis() - ___SystemTic;
            if (___Duration > 1715239180017L) {
                System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        LogHelper.debug(EventReporter3.logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180017L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    
    /**
     * Values below 1, such as 0 or negatives taken from bidCacheLimit, return the default of 3.
     */
    public int getMaxRetries() {
        long ___SystemTic = System.currentTimeMillis();
        int ___TmpVal;
        if (maxRetries < 1) {
            ___TmpVal = 3;
        } else {
            ___TmpVal = maxRetries;
        }
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180018L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___TmpVal;
    }
    
    /**
     * Chooses between the cached config and a remote fetch. With no cache, or in a debug build, it
     * fetches. A cache updated less than 30 minutes ago by the wall clock is applied directly and
     * lastRequestTime is stamped. For example, an update 20 minutes ago uses the cache and one 45
     * minutes ago fetches. An update time of zero or less also fetches.
     */
    public void refreshConfig() {
        long ___SystemTic = System.currentTimeMillis();
        refreshing.set(true);
        AdStrategyConfig cached = AdConfigCache.loadAdConfig();
        if (cached == null || SdkEntry.isDebugBuild()) {
            refreshing.set(false);
            fetchConfig();
            long ___Duration = System.currentTimeMillis() - ___SystemTic;
            if (___Duration > 1715239180018L) {
                System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long updateTime = AdConfigCache.getLastUpdateTime();
        if (updateTime > 0 && (System.currentTimeMillis() - updateTime) < 30 * 60 * 1000L) {
            // 未过期，直接用缓存
            refreshing.set(false);
            applyConfig(cached);
            lastRequestTime = SystemClock.elapsedRealtime();
            LogHelper.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long ___Duration = System.currentTimeMillis() - ___SystemTic;
            if (___Duration > 1715239180018L) {
                System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 缓存过期，远程刷新
        refreshing.set(false);
        fetchConfig();
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180018L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Static, and reads the cached config on every call instead of instance fields, so it reflects
     * the last saved config even before applyConfig has run. It returns the same shareStatus that
     * feeds shuffleEnabled, and false when there is no cache or no frequency block.
     */
    public static boolean isRewardEnabled() {
        long ___SystemTic = System.currentTimeMillis();
        AdStrategyConfig config = AdConfigCache.loadAdConfig();
        if (config != null && config.adReqFreqConfigDto != null) {
            boolean ___TmpVal = config.adReqFreqConfigDto.shareStatus;
            long ___Duration = System.currentTimeMillis() - ___SystemTic;
            if (___Duration > 1715239180018L) {
                System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ___TmpVal;
        }
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180018L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    
    /**
     * 广告间merge缓存开关
     */
    public boolean isAutoCloseEnabled() {
        // Reads mergeStatus from the cached config on every call. It returns false when there is
        // no cache or the frequency block is missing.
        long ___SystemTic = System.currentTimeMillis();
        AdStrategyConfig config = AdConfigCache.loadAdConfig();
        if (config != null && config.adReqFreqConfigDto != null) {
            boolean ___TmpVal = config.adReqFreqConfigDto.mergeStatus;
            long ___Duration = System.currentTimeMillis() - ___SystemTic;
            if (___Duration > 1715239180018L) {
                System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ___TmpVal;
        }
        long ___Duration2 = System.currentTimeMillis() - ___SystemTic;
        if (___Duration2 > 1715239180018L) {
            System.out.println(___Duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    
    /**
     * 判断广告配置中SDK是否关闭。
     */
    public boolean isDisabled() {
        // The manual flag from disableAds takes precedence. Otherwise it returns bidCacheStatus
        // from the cached config, or false when there is no cache or no frequency block.
        long ___SystemTic = System.currentTimeMillis();
        if (adsDisabled) {
            LogHelper.info(EventReporter3.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long ___Duration = System.currentTimeMillis() - ___SystemTic;
            if (___Duration > 1715239180018L) {
                System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        
        // 从缓存读取远端字段
        AdStrategyConfig config = AdConfigCache.loadAdConfig();
        if (config != null && config.adReqFreqConfigDto != null) {
            boolean ___TmpVal = config.adReqFreqConfigDto.bidCacheStatus;
            long ___Duration = System.currentTimeMillis() - ___SystemTic;
            if (___Duration > 1715239180018L) {
                System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ___TmpVal;
        }
        long ___Duration3 = System.currentTimeMillis() - ___SystemTic;
        if (___Duration3 > 1715239180018L) {
            System.out.println(___Duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    
    /**
     * Returns the value from the last applied config, not from the cache. It stays false until a
     * config with a frequency block has been applied.
     */
    public boolean isShuffleEnabled() {
        long ___SystemTic = System.currentTimeMillis();
        boolean ___TmpVal = shuffleEnabled;
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180018L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___TmpVal;
    }
    
    /**
     * Under the read lock, the remote map is used whenever it has entries, otherwise the local
     * one. Any number of readers can hold the lock at once while writers wait.
     */
    public boolean containsProduct(String productId) {
        long ___SystemTic = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> map = productPositions;
            // 优先远程
            if (remoteProductPositions != null && !remoteProductPositions.isEmpty())
                map = remoteProductPositions;
            if (map == null)
                return false;
            return map.containsKey(productId);
        } finally {
            cacheLock.readLock().unlock();
            long ___Duration = System.currentTimeMillis() - ___SystemTic;
            if (___Duration > 1715239180018L) {
                System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 安全查询product映射，带锁
     */
    public String getProductPosition(String productId) {
        // Returns the mapped position, or productId itself when the ID is unmapped or mapped to an
        // empty value. For example, with "p1" mapped to "pos9", "p1" returns "pos9" and an
        // unmapped "p2" returns "p2". The remote map takes precedence, as in containsProduct.
        long ___SystemTic = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> map = productPositions;
            if (remoteProductPositions != null && !remoteProductPositions.isEmpty())
                map = remoteProductPositions;
            if (map != null && map.containsKey(productId)) {
                String ___TmpVal = map.get(productId);
                if (TextUtils.isEmpty(___TmpVal))
                    return productId;
                return ___TmpVal;
            }
            return productId;
        } finally {
            cacheLock.readLock().unlock();
            long ___Duration = System.currentTimeMillis() - ___SystemTic;
            if (___Duration > 1715239180018L) {
                System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * Sets a one-way switch that isDisabled checks first.
     */
    public void disableAds() {
        long ___SystemTic = System.currentTimeMillis();
        adsDisabled = true;
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180018L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * The default of 1 is stored in the field, not only returned, so a later applyConfig whose
     * wiPrice fails to parse leaves the price at 1.
     */
    public BigDecimal getFloorPrice() {
        long ___SystemTic = System.currentTimeMillis();
        if (floorPrice == null) {
            floorPrice = BigDecimal.valueOf(1L);
        }
        BigDecimal ___TmpVal = floorPrice;
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180017L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___TmpVal;
    }
    
    /**
     * Same lazy default of 1 as getFloorPrice, stored back into ceilingPrice.
     */
    public BigDecimal getCeilingPrice() {
        long __tic_ = System.currentTimeMillis();
        if (ceilingPrice == null) {
            ceilingPrice = BigDecimal.valueOf(1L);
        }
        BigDecimal ___TmpVal = ceilingPrice;
        long ___Duration = System.currentTimeMillis() - __tic_;
        if (___Duration > 1715239180017L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___TmpVal;
    }
    
    /**
     * While bidType is null, each call runs loadBidType again. If it is still null afterwards, 1
     * is returned.
     */
    public int getBidType() {
        long ___SystemTic = System.currentTimeMillis();
        if (bidType == null) {
            this.loadBidType();
        }
        if (bidType == null) {
            long ___Duration = System.currentTimeMillis() - ___SystemTic;
            if (___Duration > 1715239180017L) {
                System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        } else {
            int ___TmpVal = bidType;
            long ___Duration = System.currentTimeMillis() - ___SystemTic;
            if (___Duration > 1715239180017L) {
                System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ___TmpVal;
        }
    }
    
    /**
     * Reads ksMediaId from the cached config on every call. It returns an empty string when
     * nothing is cached, and whatever the field holds, null included, otherwise.
     */
    public String getRegion() {
        long ___SystemTic = System.currentTimeMillis();
        AdStrategyConfig config = AdConfigCache.loadAdConfig();
        String ___TmpVal = config != null ? config.ksMediaId : "";
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180018L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___TmpVal;
    }
    
    /**
     * A value of 0 (a failed load) triggers at once, and a positive value triggers once
     * REFRESH_INTERVAL_MS has passed. -1 never triggers until a load or loadIfNeeded stamps the
     * time. Going through requestConfig keeps to one load at a time.
     */
    private void refreshIfExpired() {
        long ___SystemTic = System.currentTimeMillis();
        if (lastFetchTime == 0 || (lastFetchTime > 0 && (SystemClock.elapsedRealtime() - lastFetchTime) > REFRESH_INTERVAL_MS)) {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestConfig();
        }
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180018L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * The ad-source configs are reloaded before the product map is loaded. When position mapping
     * is enabled, the remote fetch is posted to the main thread after 3 seconds if the app is in
     * the foreground and deferral is off. Otherwise pendingStart is set so that flushPendingStart
     * can start the fetch later.
     */
    public void init() {
        long ___SystemTic = System.currentTimeMillis();
        // 优先加载本地配置
        AdSourceConfigManager.reload();
        loadProductMap();
        
        if (SdkEntry.getParams().isPositionMappingEnabled()) {
            if (SdkEntry.isAppForeground() && !SdkEntry.getParams().isDeferRemoteFetch()) {
                ThreadHelper.postMainDelayed(() -> fetchRemotePositions(), 3000L);
            } else {
                pendingStart = true;
            }
        }
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180017L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Records a start time on the uptimeMillis clock, then loads remote product mappings.
     * Non-empty results and failures are both reported through EventReporter3.reportTiming, with 0
     * and -1 respectively. A failure leaves the remote map untouched, so lookups keep using the
     * local map.
     */
    private void fetchRemotePositions() {
        long ___SystemTic = System.currentTimeMillis();
        AdPositionConfig record = new AdPositionConfig();
        record.setStartTime(SystemClock.uptimeMillis());
        AdPositionConfigManager.getInstance(SdkEntry.getApplication()).loadAdProdMappings(new Callback5() {
            public void onMappingsLoaded(List<AdProdID2PosAdIDBean> result) {
                long ___SystemTic = System.currentTimeMillis();
                // An empty result returns before any timing report and without touching either
                // map.
                if (result.isEmpty()) {
                    long ___Duration = System.currentTimeMillis() - ___SystemTic;
                    if (___Duration > 1715239180017L) {
                        System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                record.setStartedAt(SystemClock.uptimeMillis());
                record.setPriority3(0);
                EventReporter3.reportTiming(record);
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < result.size(); i++) {
                        AdProdID2PosAdIDBean bean = result.get(i);
                        remoteProductPositions.put(bean.productID, bean.positionId);
                    }
                    // Once the remote map has entries, the local map is cleared, which removes the
                    // fallback for the rest of the process. The remote map is persisted so that
                    // loadProductMap can read it on the next start. Remote entries build up across
                    // calls because that map is never cleared.
                    if (!remoteProductPositions.isEmpty()) {
                        productPositions.clear();
                        AdConfigCache.saveStringMap(remoteProductPositions);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                    long ___Duration = System.currentTimeMillis() - ___SystemTic;
                    if (___Duration > 1715239180017L) {
                        System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            
            @Override
            public void onFailure(String error) {
                long ___SystemTic = System.currentTimeMillis();
                record.setPriority3(-1);
                record.setStartedAt(SystemClock.uptimeMillis());
                EventReporter3.reportTiming(record);
                long ___Duration = System.currentTimeMillis() - ___SystemTic;
                if (___Duration > 1715239180017L) {
                    System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onSuccess(Object result) {
                long ___SystemTic = System.currentTimeMillis();
                onMappingsLoaded((List) result);
                long ___Duration = System.currentTimeMillis() - ___SystemTic;
                if (___Duration > 1715239180017L) {
                    System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180018L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * One-shot: the flag is cleared before the fetch is posted, so repeated calls start at most
     * one remote fetch. When init did not defer anything, it does nothing.
     */
    public void flushPendingStart() {
        long ___SystemTic = System.currentTimeMillis();
        if (pendingStart) {
            pendingStart = false;
            ThreadHelper.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long ___SystemTic = System.currentTimeMillis();
                    fetchRemotePositions();
                    long ___Duration = System.currentTimeMillis() - ___SystemTic;
                    if (___Duration > 1715239180016L) {
                        System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180017L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Reads appSourceConfig from the cached config on every call, or returns an empty string when
     * nothing is cached.
     */
    public String getConfigKey() {
        long ___SystemTic = System.currentTimeMillis();
        AdStrategyConfig config = AdConfigCache.loadAdConfig();
        String ___TmpVal = config != null ? config.appSourceConfig : "";
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180018L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___TmpVal;
    }
    
    public void noOp() {
        long ___SystemTic = System.currentTimeMillis();
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180018L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Only the caller whose compareAndSet flips loading from false to true starts a load;
     * concurrent callers return at once. onDataLoaded or onFetchError clears the flag when the
     * load finishes.
     */
    public void requestConfig() {
        long ___SystemTic = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdStrategyManager.getInstance().loadStrategyFile(k -> onDataLoaded(k), e -> onFetchError(e));
        }
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180018L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns a boxed Double, which is null when there is no cache or no frequency block and can
     * also be null when shareEcpm itself is null, so callers must check for null.
     */
    public static Double getRewardRate() {
        long ___SystemTic = System.currentTimeMillis();
        AdStrategyConfig config = AdConfigCache.loadAdConfig();
        if (config != null && config.adReqFreqConfigDto != null) {
            Double ___TmpVal = config.adReqFreqConfigDto.shareEcpm;
            long ___Duration = System.currentTimeMillis() - ___SystemTic;
            if (___Duration > 1715239180018L) {
                System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ___TmpVal;
        }
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180018L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    
    /**
     * Returns the per-type config stored by applyConfig for adType. Types never seen in any
     * applied config fall through to createDefault.
     */
    public AdStrategyConfig.PositionAdTypeConfig getPositionConfig(int adType) {
        long ___SystemTic = System.currentTimeMillis();
        if (positionConfigs.containsKey(adType)) {
            AdStrategyConfig.PositionAdTypeConfig ___TmpVal = positionConfigs.get(adType);
            long ___Duration = System.currentTimeMillis() - ___SystemTic;
            if (___Duration > 1715239180018L) {
                System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ___TmpVal;
        }
        
        // 不存在则返回默认配置
        AdStrategyConfig.PositionAdTypeConfig ___TmpVal2 = null;
        ___TmpVal2 = ___TmpVal2.createDefault();
        long ___Duration2 = System.currentTimeMillis() - ___SystemTic;
        if (___Duration2 > 1715239180018L) {
            System.out.println(___Duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___TmpVal2;
    }
    
    /**
     * Reads riskShowEcpm from the cached config on every call, or returns null when nothing is
     * cached.
     */
    public AdStrategyConfig.RiskShowConfig getAdConfig() {
        long ___SystemTic = System.currentTimeMillis();
        AdStrategyConfig config = AdConfigCache.loadAdConfig();
        AdStrategyConfig.RiskShowConfig ___TmpVal3 = config != null ? config.riskShowEcpm : null;
        long ___Duration3 = System.currentTimeMillis() - ___SystemTic;
        if (___Duration3 > 1715239180018L) {
            System.out.println(___Duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___TmpVal3;
    }
    
    /**
     * Returns the projectId of the last non-null config applied, or null before any has been
     * applied.
     */
    public String getConfigId() {
        long ___SystemTic = System.currentTimeMillis();
        String ___TmpVal = configId;
        long ___Duration = System.currentTimeMillis() - ___SystemTic;
        if (___Duration > 1715239180017L) {
            System.out.println(___Duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ___TmpVal;
    }
}
