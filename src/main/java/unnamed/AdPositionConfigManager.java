/*
 * Resolves the ad-position configuration for a request and delivers it to the request's handle,
 * and also loads product-to-position mappings, high-eCPM pool configs and preload settings.
 * loadPositionConfig either feeds a preset config from AdPermissionManager straight into the
 * response path or asks AdConfigApi for it. Both routes reach requestPositionConfig, which may
 * swap in a locally stored config. dispatchConfig then validates and enriches the config and hands
 * it to an AdCallback that saves it in AdConfigCache and forwards it. Network failures go to
 * onRequestError, which falls back to a stored or permission-manager config before reporting an
 * error code.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告位配置管理器
 */
public class AdPositionConfigManager {

    private static final String logTag = StringDecoder.decode(new byte[0],
            new byte[0]);

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a half-built instance.
     */
    private static volatile AdPositionConfigManager instance;

    /**
     * Lazily creates the shared instance. Only the context given on the first call is used; later
     * calls ignore their argument.
     */
    public static AdPositionConfigManager getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdPositionConfigManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each building an instance.
                if (instance == null) {
                    instance = new AdPositionConfigManager(context);
                }
            }
        }
        AdPositionConfigManager result = instance;
        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1715239179851L) {
            System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    private final AdConfigApi requester;
    private final Context context;
    private final BottomAdPoolConfigLoader cache;

    private AdPositionConfigManager(Context context) {
        // The application context is stored rather than the caller's, so the long-lived singleton
        // does not hold on to an Activity; the requester is built from the same context.
        this.context = context.getApplicationContext();
        this.requester = new AdConfigApi(this.context);
        this.cache = new BottomAdPoolConfigLoader();
    }

    /**
     * Both outcomes converge: a preset or network config goes through responseListener to
     * requestPositionConfig, and a network failure goes through errorDecoder to onRequestError.
     */
    public void loadPositionConfig(final AdRequestBuilder measurement) {
        long start = System.currentTimeMillis();
        Response.Listener<PositionConfigBean> responseListener =
                new Response.Listener<PositionConfigBean>() {
            @Override
            public void onResponse(PositionConfigBean bean) {
                requestPositionConfig(measurement, bean);
            }
        };
        Response.ErrorListener errorDecoder = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onRequestError(measurement, error);
            }
        };
        LogHelper.debug(StringDecoder.decode(new byte[0],
                        new byte[0]),
                StringDecoder.decode(new byte[0],
                        new byte[0]));
        // 预加载信息
        PositionConfigHolder holder = AdPermissionManager.getInstance().queryAdPermission(measurement.getTitle(),
                measurement.isActive());
        PositionConfigBean bean;
        // The preset is used only when the holder is enabled and actually carries a config. In
        // that case the listener runs on the caller's thread, so the whole dispatch, saving and
        // handle callback finish before this method returns.
        if (holder.enabled && (bean = holder.getPositionConfig()) != null) {
            LogHelper.debug(StringDecoder.decode(new byte[0],
                    new byte[0]), StringDecoder.decode(new byte[0],
                    new byte[0]) +
                    measurement.getTitle() + StringDecoder.decode(new byte[0],
                    new byte[0]));
            bean.setUseLocalStgReason(StringDecoder.decode(new byte[0],
                    new byte[0]));
            // Marking the bean as preset makes shouldFetchRemote return false, so it is saved with
            // the plain savePositionConfig. copyConfigItems also copies this flag into every item.
            bean.setUsePresetCache(true);
            responseListener.onResponse(bean);
        } else {
            // Asynchronous path: the result comes back later through one of the two listeners.
            requester.requestPositionConfig(measurement, responseListener, errorDecoder);
        }
        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1715239179851L) {
            System.out.println(consumed + StringDecoder.decode(new byte[0],
                    new byte[0]));
        }
    }

    /**
     * Receives either the network response or the preset bean. The title is passed to addCachedId
     * first, even when bean is null.
     */
    private void requestPositionConfig(final AdRequestBuilder measurement, PositionConfigBean bean) {
        long start = System.currentTimeMillis();
        AdConfigCache.addCachedId(measurement.getTitle());
        PositionConfigBean cacheBean = null;
        if (bean != null) {
            // Clears the local-cache marker; onRequestError sets it to true for its fallback
            // configs, so this flag tells the two origins apart.
            bean.setLocalCacheConfig(false);
            // When the received config asks for the pre-strategy, the config stored locally for
            // the same title replaces it. If nothing is stored, the received bean is used
            // unchanged.
            if (bean.isUsePreStg()) {
                LogHelper.debug(StringDecoder.decode(new byte[0],
                        new byte[0]), StringDecoder.decode(new byte[0],
                        new byte[0]) +
                        measurement.getTitle());
                cacheBean = AdConfigCache.loadPositionConfig(measurement.getTitle());
                if (cacheBean != null) {
                    if (SdkEntry.isDebugBuild()) {
                        LogHelper.debug(StringDecoder.decode(new byte[0], new byte[0]),
                                StringDecoder.decode(new byte[0],
                                        new byte[0]) +
                                        JSON.toJSONString(cacheBean));
                    }
                    cacheBean.setUseLocalStgReason(StringDecoder.decode(new byte[0],
                            new byte[0]));
                }
            }
        }
        // Example: bean has usePreStg and a stored config exists, so the stored one is dispatched.
        // If bean is null, cacheBean stays null as well, and dispatchConfig reports error -1.
        PositionConfigBean finalPositionConfig = cacheBean != null ? cacheBean : bean;
        // dispatchConfig invokes this callback synchronously. It persists successful configs and
        // passes both outcomes on to the request's handle.
        AdCallback callback = new AdCallback() {
            // 成功回调
            @Override
            public void onSuccess(PositionConfigBean config) {
                long old = System.currentTimeMillis();
                if (config != null) {
                    // Both branches save under the title. The choice only picks the variant, and
                    // the logging variant is taken when shouldFetchRemote is true.
                    if (shouldFetchRemote(measurement, config)) {
                        LogHelper.debug(StringDecoder.decode(new byte[0], new byte[0]),
                                StringDecoder.decode(new byte[0], new byte[0]) +
                                        measurement.getTitle() + StringDecoder.decode(new byte[0], new byte[0]));
                        AdConfigCache.savePositionConfigWithLog(measurement.getTitle(), config);
                    } else {
                        AdConfigCache.savePositionConfig(measurement.getTitle(), config);
                    }
                }
                // The handle is optional; without one the config is still saved but nobody is
                // notified.
                if (measurement.getHandle() != null) {
                    measurement.getHandle().onSuccess(config);
                }

                long consumed = System.currentTimeMillis() - old;
                if (consumed > 1715239179851L) {
                    System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            // 错误回调
            @Override
            public void onError(int i, String msg) {
                long old = System.currentTimeMillis();
                if (measurement.getHandle() != null) {
                    // Errors are forwarded unchanged and nothing is saved.
                    measurement.getHandle().onError(i, msg);
                }

                long consumed = System.currentTimeMillis() - old;
                if (consumed > 1715239179851L) {
                    System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        };
        dispatchConfig(measurement, callback, finalPositionConfig);
        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1715239179851L) {
            System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Pool configs from the high-eCPM response have no position fields of their own, so the pool
     * id and name are copied into them. copyConfigItems then pushes them, with a null scene, into
     * every ad and bid item. A null list is ignored.
     */
    private void fillPoolConfigs(List<? extends PositionConfigBean> poolConfigs) {
        long start = System.currentTimeMillis();
        if (poolConfigs != null) {
            for (PositionConfigBean configBean : poolConfigs) {
                configBean.setCpAdPosId(configBean.getAdPoolId());
                configBean.setVAdPosId(configBean.getAdPoolId());
                configBean.setAdPosName(configBean.getAdPoolName());
                // The position id and name must be set before this call, because copyConfigItems
                // reads getCpAdPosId and getAdPosName from the bean.
                copyConfigItems(null, configBean.getAdPoolId(), configBean, configBean.getAdConfig());
                copyConfigItems(null, configBean.getAdPoolId(), configBean, configBean.getBidConfigs());
            }
        }

        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1715239179851L) {
            System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Round-trips the org.json object through its string form into fastjson. If parsing yields
     * null, onSuccess is still called with null, so callers must handle a null bean there.
     */
    private void parseHighEcpmConfig(Callback5<HighEcpmPositionConfigBean> callback,
                                     JSONObject object) {
        long start = System.currentTimeMillis();
        HighEcpmPositionConfigBean bean = JSON.parseObject(object.toString(),
                HighEcpmPositionConfigBean.class);
        if (bean != null) {
            // Each of the four pool lists is filled independently; a missing list is skipped by
            // the null check in fillPoolConfigs.
            fillPoolConfigs(bean.poolConfigs);
            fillPoolConfigs(bean.errorPoolConfigs);
            fillPoolConfigs(bean.bottomAdPoolConfigs);
            fillPoolConfigs(bean.errorBottomAdPoolConfigs);
        }

        callback.onSuccess(bean);
        long consumed = System.currentTimeMillis() - start;
        if (consumed > 1715239179851L) {
            System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    private void dispatchConfig(AdRequestBuilder measurement, AdCallback callback, PositionConfigBean bean) {
        long old = System.currentTimeMillis();
        // The counter report runs before the callback check, so it happens even when there is
        // nobody to deliver to.
        if (bean != null && bean.isAlgStrategy()) {
            AdCounterStore.getInstance().report();
        }
        if (callback == null) {
            long consumed = System.currentTimeMillis() - old;
            if (consumed > 1715239179851L) {
                System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        // A null or empty config is turned into error code -1 rather than delivered. Through the
        // AdCallback above, that means nothing is saved.
        if (bean == null || bean.isEmpty()) {
            callback.onError(-1, StringDecoder.decode(new byte[0],
                    new byte[0]));
            long consumed = System.currentTimeMillis() - old;
            if (consumed > 1715239179851L) {
                System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        // Fills a missing IP from the device's local address, or an empty string when none is
        // found. This must come before copyConfigItems, which copies bean.getIp() into each item.
        if (TextUtils.isEmpty(bean.getIp())) {
            java.net.InetAddress localAddress = DeviceInfo3.getLocalIpAddress();
            bean.setIp(localAddress != null ? localAddress.getHostAddress() : "");
        }
        // The request label goes into each item's product id and the title into its position id,
        // first for ad items and then for bid items.
        copyConfigItems(measurement.getLabel(), measurement.getTitle(), bean, bean.getAdConfig());
        copyConfigItems(measurement.getLabel(), measurement.getTitle(), bean, bean.getBidConfigs());
        callback.onSuccess(bean);
        long consumed = System.currentTimeMillis() - old;
        if (consumed > 1715239179851L) {
            System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 条件
     * 1.非预加载策略
     * 2.竞价策略时已有打分数据
     * 3.非预设缓存
     *
     * @return 是否满足上述条件
     */
    private boolean shouldFetchRemote(AdRequestBuilder measurement, PositionConfigBean bean) {
        long old = System.currentTimeMillis();
        boolean noScores;
        // Missing scores only matter for the bid strategy. Non-bid configs never count as lacking
        // scores.
        boolean isBidStrategy = bean.isBidStrategy();
        if (isBidStrategy) {
            // A null scores collection and an empty one are treated the same.
            if (measurement.getScores() == null || measurement.getScores().size() == 0) {
                noScores = true;
            } else {
                noScores = false;
            }
        } else {
            noScores = false;
        }
        boolean usePreStg = bean.isUsePreStg();
        boolean usePresetCache = bean.isUsePresetCache();
        // Example: usePreStg false, a bid strategy with three scores and no preset gives true. The
        // same config from the preset path gives false because usePresetCache is set.
        boolean should = !usePreStg && !noScores && !usePresetCache;
        // Only the pre-strategy and missing-score reasons are logged; a false caused by the preset
        // cache alone produces no log line.
        if (LogHelper.isEnabled() && !should) {
            if (usePreStg) {
                LogHelper.debug(StringDecoder.decode(new byte[0],
                        new byte[0]), StringDecoder.decode(new byte[0],
                        new byte[0]) +
                        measurement.getTitle() + StringDecoder.decode(new byte[0],
                        new byte[0]));
            } else if (noScores) {
                LogHelper.debug(StringDecoder.decode(new byte[0],
                        new byte[0]), StringDecoder.decode(new byte[0],
                        new byte[0]) +
                        measurement.getTitle() + StringDecoder.decode(new byte[0],
                        new byte[0]));
            }
        }
        long consumed = System.currentTimeMillis() - old;
        if (consumed > 1715239179851L) {
            System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return should;
    }

    /**
     * 将广告位配置的字段复制到各配置项
     *
     * @param positionId 广告位ID
     * @param configs    配置集
     */
    private void copyConfigItems(String scene,
                                 String positionId,
                                 PositionConfigBean bean,
                                 ArrayList<PositionConfigBean.PositionConfigItem> configs) {
        long old = System.currentTimeMillis();
        if (configs == null) {
            long consumed = System.currentTimeMillis() - old;
            if (consumed > 1715239179851L) {
                System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        // Items are changed in place, so the bean's own lists carry the copied fields afterward.
        // An empty list leaves nothing changed.
        for (PositionConfigBean.PositionConfigItem configBean : configs) {
            configBean.setVAdPosId(bean.getVAdPosId());
            configBean.setVadPosName(bean.getVadPosName());
            // scene is null for pool configs, so their items get a null product id.
            configBean.setAdProductID(scene);
            configBean.setAdPositionID(positionId);
            configBean.setStgId(bean.getStgId());
            configBean.setStgName(bean.getStgName());
            configBean.setCrowdId(bean.getCrowdId());
            configBean.setModuleId(bean.getModuleId());
            configBean.setModuleName(bean.getModuleName());
            configBean.setCpAdPosId(bean.getCpAdPosId());
            configBean.setAdPosName(bean.getAdPosName());
            configBean.setAdPositionType(bean.getAdPositionType());
            configBean.setAdPositionTypeName(bean.getAdPositionTypeName());
            // The position's show limit is stored as each item's max show count.
            configBean.setMaxShowCount(bean.getShowLimit());
            configBean.setEcpmLimit(bean.getEcpmLimit());
            configBean.setMuted(bean.getMuted());
            configBean.setIp(bean.getIp());
            configBean.setAutoStrategyId(bean.getAutoStrategyId());
            configBean.setAutoStrategyType(bean.getAutoStrategyType());
            configBean.setBidStrategyType(bean.getBidStrategyType());
            configBean.setUsePresetCache(bean.isUsePresetCache());
            configBean.setUseLocalStgReason(bean.getUseLocalStgReason());
        }

        long consumed = System.currentTimeMillis() - old;
        if (consumed > 1715239179851L) {
            System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Tries to recover a usable config before reporting failure. A recovered config is marked as
     * local, dispatched, and saved.
     */
    private void onRequestError(final AdRequestBuilder measurement, VolleyError error) {
        long old = System.currentTimeMillis();
        PositionConfigBean bean = null;
        // A NoConnectionError skips every fallback and goes straight to the error report.
        if (!(error instanceof NoConnectionError)) {
            // When the request carries scores, no fallback is tried; the error is only logged as a
            // warning.
            if (!measurement.hasScores()) {
                // Fallback order: first the config stored for this title, then the one from
                // resolveAdStatus with 0. If both are null, the error is reported.
                bean = AdConfigCache.loadPositionConfig(measurement.getTitle());
                if (bean == null) {
                    LogHelper.debug(StringDecoder.decode(new byte[0], new byte[0]),
                            StringDecoder.decode(new byte[0], new byte[0])
                                    + error.getClass().getSimpleName());
                    bean = AdPermissionManager.getInstance().resolveAdStatus(measurement.getTitle(), 0).getPositionConfig();
                    if (bean == null) {
                        LogHelper.debug(StringDecoder.decode(new byte[0], new byte[0]),
                                StringDecoder.decode(new byte[0], new byte[0]) +
                                        measurement.getTitle() + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                } else {
                    LogHelper.debug(StringDecoder.decode(new byte[0],
                            new byte[0]), StringDecoder.decode(new byte[0],
                            new byte[0]));
                }
            } else {
                LogHelper.warn(StringDecoder.decode(new byte[0],
                        new byte[0]), StringDecoder.decode(new byte[0],
                        new byte[0]) +
                        error);
            }
        }
        // Built in both branches: it labels the reason of a recovered config and supplies the code
        // and message of a reported error.
        Pair<Integer, String> errorInfo = buildErrorInfo(error);
        if (bean != null) {
            // The reason string joins the error code and message, such as 500 for a timeout, so
            // the saved config records why the local strategy was used.
            bean.setLocalCacheConfig(true);
            bean.setUseLocalStgReason(errorInfo.first + StringDecoder.decode(new byte[0],
                    new byte[0]) + errorInfo.second);
            // 使用本地广告策略
            dispatchConfig(measurement, measurement.getHandle(), bean);
            // Saving after dispatch means the stored copy already has the filled IP and copied
            // item fields. This path always uses the non-logging save.
            AdConfigCache.savePositionConfig(measurement.getTitle(), bean);
            long consumed = System.currentTimeMillis() - old;
            if (consumed > 1715239179851L) {
                System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        if (measurement.getHandle() != null) {
            measurement.getHandle().onError(errorInfo.first, errorInfo.second);
        }
        long consumed = System.currentTimeMillis() - old;
        if (consumed > 1715239179851L) {
            System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Maps a Volley error to a code and message. Server errors keep their own code; parse errors
     * and no-connection give -500; timeouts give 500; anything else gives -1.
     */
    private Pair<Integer, String> buildErrorInfo(VolleyError error) {
        long old = System.currentTimeMillis();
        // Default message from the class's simple name and getMessage(); string concatenation
        // turns a null message into the text null.
        String message = error.getClass().getSimpleName() +
                StringDecoder.decode(new byte[0], new byte[0]) +
                error.getMessage();
        int errorCode;
        if (error instanceof YGServerError) {
            errorCode = ((YGServerError) error).getErrorCode();
            // Server errors keep the default message but get a prefix in front of it.
            message = StringDecoder.decode(new byte[0],
                    new byte[0]) +
                    message;
        } else if (error instanceof ParseError) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[0],
                    new byte[0]));
            StackTraceElement[] traces = error.getStackTrace();
            // Appends one entry per stack frame, so the message grows with the depth of the trace.
            for (StackTraceElement element : traces) {
                sb.append(StringDecoder.decode(new byte[0],
                        new byte[0]));
                sb.append(element.toString());
            }
            message = message + sb.toString();
            errorCode = -500;
        } else if (error instanceof TimeoutError) {
            errorCode = 500;
            // Timeouts and no-connection errors replace the default message entirely instead of
            // extending it.
            message = StringDecoder.decode(new byte[0],
                    new byte[0]);
        } else if (error instanceof NoConnectionError) {
            errorCode = -500;
            message = StringDecoder.decode(new byte[0],
                    new byte[0]);
        } else {
            errorCode = -1;
        }
        Pair<Integer, String> result = new Pair<>(errorCode, message);
        long consumed = System.currentTimeMillis() - old;
        if (consumed > 1715239179851L) {
            System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Fetches the list that maps ad product ids to position ad ids and passes it to the callback.
     */
    public void loadAdProdMappings(Callback5<List<AdProdID2PosAdIDBean>> callback) {
        long old = System.currentTimeMillis();
        requester.postEmptyRequest(object -> {
            long oldListener = System.currentTimeMillis();
            JSONArray array = object.optJSONArray(StringDecoder.decode(new byte[0],
                    new byte[0]));
            // A response without the expected array fails with null, just like a network error
            // below, so callers cannot tell the two apart.
            if (array == null) {
                callback.onFailure(null);
            } else {
                // fastjson parses the array's string form into the mapping beans.
                List<AdProdID2PosAdIDBean> mappings = JSON.parseArray(array.toString(),
                        AdProdID2PosAdIDBean.class);
                callback.onSuccess(mappings);
            }
            long consumed = System.currentTimeMillis() - oldListener;
            if (consumed > 1715239179851L) {
                System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }, e -> {
            long oldListener = System.currentTimeMillis();
            callback.onFailure(null);
            long consumed = System.currentTimeMillis() - oldListener;
            if (consumed > 1715239179851L) {
                System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
            }
        });
        long consumed = System.currentTimeMillis() - old;
        if (consumed > 1715239179851L) {
            System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Success parsing and pool filling happen in parseHighEcpmConfig. A failure passes the error's
     * message, which may be null.
     */
    public void loadHighEcpmConfig(final Callback5<HighEcpmPositionConfigBean> callback) {
        long old = System.currentTimeMillis();
        requester.postOperationCount(object -> parseHighEcpmConfig(callback, object), e -> {
            long oldListener = System.currentTimeMillis();
            callback.onFailure(e.getMessage());
            long consumed = System.currentTimeMillis() - oldListener;
            if (consumed > 1715239179851L) {
                System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
            }
        });
        long consumed = System.currentTimeMillis() - old;
        if (consumed > 1715239179851L) {
            System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Loads preload settings. A response that parses to null fails with a fixed message, and a
     * network error fails with the error's message.
     */
    public void loadPreLoadConfig(final Callback5<PreLoadBean> callback) {
        long old = System.currentTimeMillis();
        requester.postRequest(object -> {
            long oldListener = System.currentTimeMillis();
            // Converts the org.json object to its string and parses it with fastjson into a
            // PreLoadBean.
            PreLoadBean bean = JSON.parseObject(object.toString(), PreLoadBean.class);
            if (bean != null) {
                callback.onSuccess(bean);
            } else {
                callback.onFailure(StringDecoder.decode(new byte[0],
                        new byte[0]));
            }
            long consumed = System.currentTimeMillis() - oldListener;
            if (consumed > 1715239179851L) {
                System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }, e -> {
            long oldListener = System.currentTimeMillis();
            callback.onFailure(e.getMessage());
            long consumed = System.currentTimeMillis() - oldListener;
            if (consumed > 1715239179851L) {
                System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
            }
        });
        long consumed = System.currentTimeMillis() - old;
        if (consumed > 1715239179851L) {
            System.out.println(consumed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
