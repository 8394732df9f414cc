/*
 * Decides whether an ad position may load, using a preset configuration that is read on a
 * background thread and a persisted flag. Call initConfig first: it installs an empty AdConfig2 at
 * once and replaces it when loading finishes. A position key is turned into an integer type, first
 * through AdConfigCache and then through the labels of configuration entries. That type selects
 * the PositionEntry that builds the returned PositionConfigHolder. markAdShown sets the persisted
 * flag for type 5, and queryAdPermission reads it through checkNotYetShown.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 广告位控制管理器的默认实现类
 */
public class AdPermissionManager implements AdControl {

    public static final boolean LOGGING_ENABLED = true;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 单例实例
    private static AdControl instance;

    // MMKV key
    private static final String SHOWN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Produces the AdConfig2 that loadConfig installs in adConfig.
     */
    private final PresetLoader configLoader = new PresetLoader();

    // 广告位配置
    private volatile AdConfig2 adConfig;

    /**
     * 获取单例实例
     *
     * @return 广告控制管理器单例
     */
    public static AdControl getInstance() {
        long startTime = System.currentTimeMillis();
        // Created by the first call that finds no instance; later calls return that same object.
        if (instance == null) {
            instance = new AdPermissionManager();
        }

        AdControl result = instance;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715239179855L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 初始化配置，配置在后台线程中加载
     *
     */
    @Override
    public void initConfig(Context context) {
        long startTime = System.currentTimeMillis();
        long creationStartTime = System.currentTimeMillis();

        // Replaces any earlier configuration right away. Until the background load finishes, every
        // check reads this fresh object; before initConfig runs at all, adConfig is null and every
        // check fails.
        adConfig = new AdConfig2();

        // The start time is captured before the task is queued, so the duration logged by
        // loadConfig includes time spent waiting on ThreadHelper.
        ThreadHelper.execute(() -> loadConfig(context, creationStartTime)); // 传递开始时间

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715239179855L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 根据位置键判断广告是否允许加载
     * <p>
     * 仅当广告位类型为 5、尚未标记展示过且该类型已启用时才允许
     *
     * @param positionKey 广告位置键
     * @return 允许时返回对应配置项生成的对象，否则返回未启用的对象
     */
    @Override
    @NonNull
    public PositionConfigHolder queryAdPermission(String positionKey, boolean allowAd) {
        long startTime = System.currentTimeMillis();
        PositionConfigHolder request = new PositionConfigHolder();
        // This disabled holder is what the caller gets when allowAd is false or when any check
        // below fails.
        request.enabled = false;

        // When allowAd is false, no lookups happen; the call only logs and returns the disabled
        // holder.
        if (!allowAd) {
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // 1.获取广告位类型
            int positionType = getPositionType(positionKey);
            // Only type 5 can pass. Unknown keys map to type 0, so they never pass.
            boolean isTargetType = positionType == 5;

            // 2.是否尚未展示过
            boolean isAdShown = AdPermissionManager.this.checkNotYetShown(positionKey);

            // 3.根据配置文件拿到广告类型总开关
            boolean isAdTypeEnabled = AdPermissionManager.this.isTypeEnabled(positionType);

            // 4.计算广告是否允许加载
            boolean finalValue = false;
            // All three must hold. For example, type 5 that has not been shown and is present in
            // an enabled config gives true. The same type after markAdShown(…, 5) gives false and
            // a disabled holder.
            if (isTargetType && isAdShown && isAdTypeEnabled) {
                finalValue = true;
            }

            // 5.构建请求对象
            if (finalValue) {
                // isAdTypeEnabled has already confirmed that an entry of this type exists, so
                // findConfigItem returns that entry rather than an empty one.
                request = findConfigItem(positionType).createRequest(true);
            }

            // 6.打印
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + isTargetType + StringDecoder.decode(new byte[]{}, new byte[]{}) + isAdShown + StringDecoder.decode(new byte[]{}, new byte[]{}) + isAdTypeEnabled);
            LogHelper.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    (finalValue ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715239179855L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return request;
    }

    /**
     * 判断广告类型是否启用
     *
     * @param adType 原广告类型
     * @return 是否启用
     */
    private boolean isTypeEnabled(int adType) {
        long startTime = System.currentTimeMillis();
        // A type counts as enabled only when a configuration is present, its enabled flag is set,
        // and some entry has this type.
        boolean adTypeConfigured = adConfig != null && adConfig.enabled;

        adTypeConfigured = adTypeConfigured && AdPermissionManager.this.hasPositionType(adType);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715239179855L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTypeConfigured;
    }

    /**
     * 根据位置键获取广告类型
     * <p>
     * 先从广告位配置缓存中查找，找不到时再按配置项的位置键列表查找
     *
     * @param positionKey 广告位置键ID
     * @return 类型整数值，找不到时为 0
     */
    private int getPositionType(String positionKey) {
        long startTime = System.currentTimeMillis();
        // The cache wins: a cached bean's type is returned even when adConfig is missing or
        // disabled.
        PositionConfigBean bean = AdConfigCache.loadPositionConfig(positionKey);
        if (bean != null) {
            int adPositionType = bean.getAdPositionType();
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1715239179855L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adPositionType;
        }
        int result = 0;

        // Falls back to scanning entries in order and returns the type of the first entry whose
        // labels contain the key. For entries A (type 3, labels [x]) and B (type 5, labels [x,
        // y]), key "x" gives 3, "y" gives 5 and "z" gives 0.
        if (adConfig != null && adConfig.enabled) {
            for (AdConfig2.PositionEntry positionEntry : adConfig.positions) {
                List<String> keys = positionEntry.labels;
                // Entries with no label list are skipped rather than failing the scan.
                if (keys != null) {
                    for (String key : keys) {
                        if (key.equals(positionKey)) {
                            result = positionEntry.adPositionType;
                            long endTime = System.currentTimeMillis();
                            long costTime = endTime - startTime;
                            if (costTime > 1715239179855L) {
                                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    }
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715239179855L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 查找特定类型的配置项，找不到时返回新建的空配置项
     */
    private AdConfig2.PositionEntry findConfigItem(int positionType) {
        long startTime = System.currentTimeMillis();
        // Picks the first entry with a matching type. When the configuration is absent, disabled
        // or has no match, a new empty entry is returned instead, so callers never get null.
        AdConfig2.PositionEntry finalConfigItem = null;
        if (adConfig != null && adConfig.enabled) {
            for (AdConfig2.PositionEntry configItem : adConfig.positions) {
                if (positionType == configItem.adPositionType) {
                    finalConfigItem = configItem;
                    break;
                }
            }
        }
        if (finalConfigItem == null) {
            finalConfigItem = new AdConfig2.PositionEntry();
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715239179855L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalConfigItem;
    }

    /**
     * 检查广告是否尚未显示过
     *
     * @param positionKey 位置键
     * @return 广告是否尚未显示过
     */
    private boolean checkNotYetShown(String positionKey) {
        long startTime = System.currentTimeMillis();
        boolean res = false;
        // Reads the persisted flag under SHOWN_KEY. A flag that was never written reads as false.
        boolean isAdShown = ProcessStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(SHOWN_KEY, false);
        boolean isCycleResetDetected = AppUsageTracker.resetPending;
        // True only when AppUsageTracker.resetPending is set and the flag is not. A position that
        // was never shown is still refused while no reset is pending.
        res = isCycleResetDetected && !isAdShown;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715239179855L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 加载配置
     *
     * @param ctx        上下文
     * @param callMoment 发起加载的时间
     */
    private void loadConfig(Context ctx, long callMoment) {
        long startTime = System.currentTimeMillis();

        // adConfig is volatile, so other threads see the loaded configuration once this write
        // happens. A null result makes every later check behave as if there were no configuration,
        // because each reader tests for null.
        adConfig = configLoader.loadPresets(ctx);

        // Logs the milliseconds since initConfig was called, which covers queueing plus loading.
        LogHelper.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                .concat(String.valueOf(System.currentTimeMillis() - callMoment)));

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715239179855L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查配置中是否包含特定的位置类型
     *
     * @param type 广告类型
     * @return 该类型是否存在
     */
    private boolean hasPositionType(int type) {
        long startTime = System.currentTimeMillis();
        // Same guard as isTypeEnabled, so this method is also safe to call directly when the
        // configuration is absent.
        if (adConfig == null || !adConfig.enabled) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1715239179855L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Any entry of this type counts; its labels are not consulted.
        for (AdConfig2.PositionEntry configItem : adConfig.positions) {
            if (type == configItem.adPositionType) {
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1715239179855L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715239179855L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 标记广告为已显示
     *
     * @param positionKey 广告位ID
     * @param type        标记类型
     */
    @Override
    public void markAdShown(String positionKey, int type) {
        long startTime = System.currentTimeMillis();
        // Only type 5 sets the flag, and other types do nothing. The flag is a single value shared
        // by every position key; positionKey does not affect it.
        if (type == 5) {
            ProcessStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).putBoolean(SHOWN_KEY, true);
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715239179855L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 根据广告位类型解析广告配置
     *
     * @param key      配置键
     * @param round    广告位类型，为 0 时按配置键查找
     * @return 广告请求
     */
    @Override
    @NonNull
    public PositionConfigHolder resolveAdStatus(String key, int round) {
        long startTime = System.currentTimeMillis();
        // Zero means "look the type up by key". If the lookup also gives 0, hasPositionType(0)
        // decides, which is true only if some entry has type 0.
        if (round == 0) {
            round = getPositionType(key);
        }
        // Unlike queryAdPermission, this check has no type-5 restriction and ignores the shown
        // flag.
        if (hasPositionType(round)) {
            PositionConfigHolder result = findConfigItem(round).createRequest(true);
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1715239179855L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // A disabled holder is returned for types that are not configured.
        PositionConfigHolder bidRequest = new PositionConfigHolder();
        bidRequest.enabled = false;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715239179855L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidRequest;
    }

    /**
     * 判断位置键对应的广告类型是否启用
     *
     * @param positionKey 广告位置键
     * @return 是否启用
     */
    @Override
    public boolean isPositionEnabled(String positionKey) {
        long startTime = System.currentTimeMillis();
        // An unknown key maps to type 0, which counts as enabled only if an entry of type 0 exists
        // in an enabled configuration.
        boolean result = isTypeEnabled(getPositionType(positionKey));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715239179855L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
