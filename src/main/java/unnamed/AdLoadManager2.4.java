package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载管理器类
 * 
 * 维护各广告槽位的页面信息以及加载状态标志位
 */
public class AdLoadManager2 {

    //==========================================
    // 核心依赖组件
    //==========================================
    
    /** 广告数据存储 */
    private AdChainNode adMonitor;

    /** 广告视图状态持有者 */
    private ViewStateHolder adCallback;

    private final Handler mainHandler;
    
    private AdLoader adLoader;
    
    /** 广告回调监听器 */
    private CompositeAdListener listener;
    
    /** 用于查询槽位请求时间 */
    private final AdLoadController3 reporter;

    //==========================================
    // 加载状态与标志位管理
    //==========================================
    
    /** 加载中标志 */
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    
    /** 位掩码标志，用于管理不同状态 */
    private int flags = 0;
    
    public volatile boolean failed;
    
    private boolean paused;
    
    /** 场景标记 */
    private String logTag;

    //==========================================
    // 缓存与配置相关
    //==========================================
    
    private StringBuilder logBuilder;
    
    /** 各槽位的页面信息 */
    private final Map<String, PageInfo> positionCache = new ConcurrentHashMap<>();
    
    /** 当前广告加载器的缓存引用 */
    private AdLoader cachedLoader = null;
    
    private BottomAdPoolItemHolder adLoader2;
    
    /** 重试计数器 */
    private int positionType;

    /** 广告位置标识 */
    private final String positionId2;
    
    /** 广告槽位键值，为空时使用广告位置标识 */
    private String adTag;

    /** 广告源 */
    private AdSource adSource2;
    
    private String adSlotName;

    //==========================================
    // 核心监听器监控
    //==========================================

    /**
     * 获取当前广告监听器
     * 
     * @return 当前注册的广告事件监听器
     */
    public AdEventListener getListener() {
        long startTime = System.currentTimeMillis();
        CompositeAdListener result = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查指定广告槽位是否可用
     *
     * @param slotKey 广告槽位标识符
     * @return true如果槽位可用，false否则
     */
    public boolean isSlotAvailable(String slotKey) {
        long startTime = System.currentTimeMillis();
        PageInfo pageInfo = getOrCreateSlot(slotKey);
        boolean ready = pageInfo.isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 获取广告槽位的键值
     * 
     * @return 槽位键值字符串，未设置时返回广告位置标识
     */
    public String getSlotKey() {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(adTag)) {
            String result = positionId2;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180043L) {
                System.out.println(
                        elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = adTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 关闭广告
     * 
     * 通知监听器广告已关闭，并回收当前加载器
     */
    public void closeAd() {
        long startTime = System.currentTimeMillis();
        CompositeAdListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onAdClosed();
        }
        AdLoader adLoader = getActiveLoader();
        if (adLoader != null && adLoader.shouldRecycle()) {
            recycleLoader(adLoader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 增加广告展示次数
     * 
     * @param slotKey 广告槽位标识符
     */
    public void increaseShowCount(String slotKey) {
        long startTime = System.currentTimeMillis();
        PageInfo pageInfo = getOrCreateSlot(slotKey);
        pageInfo.setOffset(pageInfo.getOffset() + 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否包含特定标志位（0x8）
     * 
     * @return true如果包含该标志位
     */
    public boolean hasFlag8() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(0x8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取当前状态的二进制表示
     * 
     * @return 状态的二进制字符串
     */
    public String getStateBinary() {
        long startTime = System.currentTimeMillis();
        String result = Integer.toBinaryString(flags);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取指定槽位的标题或名称
     * 
     * @param slotKey 广告槽位标识符
     * @return 槽位的标题字符串
     */
    public String getSlotValue(String slotKey) {
        long startTime = System.currentTimeMillis();
        PageInfo pageInfo = getOrCreateSlot(slotKey);
        String result = pageInfo.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置场景标记
     * 
     * @param scene 场景标识字符串
     */
    public void setScene(String scene) {
        long startTime = System.currentTimeMillis();
        logTag = scene;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定槽位键的时间戳
     * 
     * @param slotKey 广告槽位标识符
     * @return 时间戳
     */
    public long getSlotTimestamp(String slotKey) {
        long startTime = System.currentTimeMillis();
        long result = reporter.getRequestTime(slotKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查是否包含特定标志位（0x4）
     * 
     * @return true如果包含该标志位
     */
    public boolean hasFlag4() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(0x4);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    //==========================================
    // 核心广告加载功能
    //==========================================

    /**
     * 加载广告，不指定视图状态持有者
     * 
     * @param activity 关联的Activity上下文
     * @param index 加载参数
     */
    public void loadAd(Activity activity, int index) {
        long startTime = System.currentTimeMillis();
        loadAd(activity, index, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ==========================================
    // 缓存管理模块
    // ==========================================

    /**
     * 获取或创建指定槽位的页面信息
     * 
     * @param slotKey 广告槽位标识符
     * @return PageInfo页面信息对象
     */
    public PageInfo getOrCreateSlot(String slotKey) {
        long startTime = System.currentTimeMillis();
        PageInfo pageInfo;
        if (positionCache.containsKey(slotKey)) {
            pageInfo = positionCache.get(slotKey);
        } else {
            pageInfo = new PageInfo();
            pageInfo.setDirty(AdConfigManager.getInstance().shouldShow(positionId2));
            positionCache.put(slotKey, pageInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pageInfo;
    }

    /**
     * 增加加载次数
     * 
     * 更新指定槽位的优先级计数器
     * 
     * @param slotKey 广告槽位标识符
     */
    public void increaseLoadCount(String slotKey) {
        long startTime = System.currentTimeMillis();
        PageInfo pageInfo = getOrCreateSlot(slotKey);
        pageInfo.setPriority(pageInfo.getPriority() + 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ==========================================
    // 配置管理模块
    // ==========================================

    /**
     * 启用缓存模式
     * 
     * 重置状态后设置标志位 0x800 与 0x2
     */
    public void enableCacheMode() {
        long startTime = System.currentTimeMillis();
        resetState();
        addFlags(0x800);
        addFlags(0x2);
        notifyStateChanged();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告存储对象
     * 
     * @return AdChainNode广告存储
     */
    public AdChainNode getAdStore() {
        long startTime = System.currentTimeMillis();
        AdChainNode result = adMonitor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告视图状态持有者
     * 
     * @return ViewStateHolder视图持有者
     */
    public ViewStateHolder getAdCallback() {
        long startTime = System.currentTimeMillis();
        ViewStateHolder result = adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // ==========================================
    // 工具方法模块
    // ==========================================

    /**
     * 调度初始化任务
     */
    public void scheduleInit() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(() -> doInit(), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启用标志位32
     * 
     * 重置状态后设置标志位 0x20
     */
    public void enableFlag32() {
        long startTime = System.currentTimeMillis();
        resetState();
        addFlags(0x20);
        notifyStateChanged();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查广告价格是否低于配置限制
     * 
     * 比较广告的eCPM值与广告位配置的限制值
     * 
     * @param positionConfig 广告位配置信息
     * @param adLoader 广告加载器
     * @return true如果低于价格限制
     */
    public boolean isEcpmBelowLimit(PositionConfigBean positionConfig, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null || !adLoader.isBidding()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180043L) {
                System.out.println(
                        elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (positionConfig == null) {
            positionConfig = AdConfigCache.getPositionConfig(positionId2);
        }
        double ecpmLimit = -1.0;
        if (positionConfig != null) {
            ecpmLimit = positionConfig.getBidEcpmLimit();
        }
        LogHelper.info(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + 
                        positionId2 + 
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + 
                        adLoader.getSourceId() + 
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + 
                        adLoader.getEcpm() + 
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + 
                        ecpmLimit);

        boolean result = adLoader.getEcpm() < ecpmLimit;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查当前是否正在加载
     * 
     * @return true如果正在加载
     */
    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean result = loadingFlag.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 复制加载器信息到页面信息
     * 
     * 将广告加载器的配置信息复制到页面信息对象中
     * 
     * @param slotKey 广告槽位标识符
     * @param adLoader 广告加载器
     */
    public void copyLoaderInfo(String slotKey, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        PageInfo pageInfo = getOrCreateSlot(slotKey);
        AdPositionConfig src = adLoader.getAdPositionConfig();
        AdPositionConfig dest = pageInfo.getMetadata();
        if (dest != null) {
            dest.setAlias2(src.getLegacyKey());
            dest.setSource(src.getSource());
            dest.setSalt(src.getSalt());
            dest.setName(src.getName());
            dest.setScale(src.getScale());
            dest.setScore(src.getScore());
            dest.setCacheable(src.isCacheable());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取重试计数
     * 
     * @return 重试次数
     */
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        int result = positionType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查是否包含特定标志位（0x400）
     * 
     * @return true如果包含该标志位
     */
    public boolean hasFlag1024() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(0x400);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 创建广告加载器
     *
     * @param positionId 广告位标识
     * @param slotKey 槽位键
     * @param index 索引
     * @return 广告加载器实例
     */
    public AdLoader createLoader(String positionId, String slotKey, int index) {
        long startTime = System.currentTimeMillis();
        AdLoader result = getAdSource().createLoader(positionId, slotKey, index);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // ==========================================
    // 状态控制模块
    // ==========================================

    /**
     * 启用标志位512
     * 
     * 重置状态后设置标志位 0x200 与 0x2
     */
    public void enableFlags512() {
        long startTime = System.currentTimeMillis();
        resetState();
        addFlags(0x200);
        addFlags(0x2);
        notifyStateChanged();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前广告加载器
     * 
     * @return 当前使用的广告加载器
     */
    public AdLoader getCurrentLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader result = cachedLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取状态码
     * 
     * 按顺序检查各状态，返回第一个成立的状态对应的码（2 到 7），
     * 均不成立时返回 -1
     * 
     * @return 状态码
     */
    public int getStateCode() {
        long startTime = System.currentTimeMillis();
        if (hasFlag4()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180043L) {
                System.out.println(
                        elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }
        if (hasMask4()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180043L) {
                System.out.println(
                        elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        if (isShowing()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180043L) {
                System.out.println(
                        elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        }
        if (hasMask512()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180043L) {
                System.out.println(
                        elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }
        if (hasFlag1024()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180043L) {
                System.out.println(
                        elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        if (hasMask2048()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180043L) {
                System.out.println(
                        elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * 启用标志位128
     * 
     * 重置状态后设置标志位 0x2 与 0x80
     */
    public void enableFlags128() {
        long startTime = System.currentTimeMillis();
        resetState();
        addFlags(0x2);
        addFlags(0x80);
        notifyStateChanged();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启用标志位256
     * 
     * 重置状态后设置标志位 0x100 与 0x2
     */
    public void enableFlags256() {
        long startTime = System.currentTimeMillis();
        resetState();
        addFlags(0x100);
        addFlags(0x2);
        notifyStateChanged();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ==========================================
    // 广告位配置方法
    // ==========================================

    /**
     * 应用广告位配置
     * 
     * 将配置信息应用到指定槽位的页面信息中
     * 
     * @param slotKey 广告槽位标识符
     * @param configWrapper 配置包装器对象
     */
    public void applyConfig(String slotKey, PlaceLookup.Place configWrapper) {
        long startTime = System.currentTimeMillis();
        if (configWrapper == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180043L) {
                System.out.println(
                        elapsed + 
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PageInfo pageInfo = getOrCreateSlot(slotKey);
        AdPositionConfig config = pageInfo.getMetadata();
        if (config != null) {
            config.setCode(configWrapper.address);
            config.setKey(configWrapper.description);
            config.setWeight(configWrapper.margin);
            config.setRatio2(configWrapper.latitude);
            config.setRegion(configWrapper.name);
            config.setLevel2(2);
            if (config.getOffset2() > 0) {
                config.setLevel2(config.getOffset2());
            } else {
                config.setLevel2(2);
            }
            Catalog.Section section = configWrapper.zone;
            if (section != null) {
                config.setRetryCount(section.getIndex());
                config.setRange(
                        configWrapper.zone.getDepth(),
                        configWrapper.zone.getOrder()
                );
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(
                    elapsed + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
