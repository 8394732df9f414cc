/*
 * Collects the ad loaders that a remote risk-control service marks as eligible, and starts a
 * cache-mode preload for each one. startAdLoad is the entry point. It checks the caller's ecpm
 * against a configured threshold, then fetchRiskPlatforms posts a request whose callback hands
 * back the platform list. Inside that callback the list is indexed by lower-cased platform name,
 * and filterLoaders walks the loader groups of the four AdCacheHub caches into one map keyed by
 * cache tag. loadLoaders then runs canLoad on each entry before startLoader. The static running
 * flag stays set across the whole chain, including the asynchronous callback, so a call made
 * before that callback finishes is turned away.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 负责启动广告
 */
public class AdLoaderManager2
{

    /** 是否正在执行中 */
    private static final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * 过滤加载
     *
     * @param context 上下文
     * @param loaders 广告位加载集合
     */
    private static void loadLoaders(@NonNull Context context, @Nullable ArrayMap<String, AdLoader> loaders)
    {
        // Each method times itself from here and prints the elapsed time only past the fixed limit
        // in the comparison below; this timing never changes a result.
        long __start = System.currentTimeMillis();
        // A null or empty map means filtering kept nothing, so there is nothing to start.
        if (loaders == null || loaders.isEmpty())
        {
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Keys are the cache tags chosen in filterLoaders, so each tag gets at most one start
        // attempt.
        for (String key : loaders.keySet())
        {
            AdLoader adLoader = loaders.get(key);
            if (adLoader == null)
            {
                continue;
            }

            // Only loaders with nothing loading, nothing ready and nothing cached pass canLoad and
            // get a fresh preload.
            boolean canLoad = canLoad(adLoader);
            if (canLoad)
            {
                startLoader(context, adLoader);
            }
        }
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 判断广告单元是否应该预加载
     *
     * @param adLoader 广告加载器
     * @return {@code true} 应该预加载，{@code false} 不应该预加载
     */
    private static boolean canLoad(@Nullable AdLoader adLoader)
    {
        long __start = System.currentTimeMillis();
        // Without a load manager none of the state checks below can be made, so the loader is
        // rejected.
        if (adLoader == null || adLoader.getLoadManager() == null)
        {
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        AdLoadManager2 adLoadManager = adLoader.getLoadManager();

        // The checks below return false at the first match, in this order: already loading,
        // already ready, destroyed, then one lookup per cache. A loader reaches true only when
        // every check misses.
        if (adLoadManager.isLoading())
        {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        if (adLoadManager.isLoaderReady())
        {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        if (adLoader.isDestroyed())
        {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        // 判断下内存缓存是否为空
        if (AdCacheHub.getMonitor().obtainLoader(adLoadManager.getSlotKey()) != null)
        {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        // When the load config asks for bid and specific units only, the strategy cache lookup is
        // skipped. Such a loader can then preload even if that cache holds an entry for its load
        // count. A null config counts as false and keeps the lookup.
        boolean bidAndSpecificOnly = adLoadManager.getLoadConfig() != null && adLoadManager.getLoadConfig().isBidAndSpecificOnly();
        if (!bidAndSpecificOnly)
        {
            if (AdCacheHub.getStrategy().getLoader(adLoadManager.getLoadCount(), true) != null)
            {
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long __cost = System.currentTimeMillis() - __start;
                if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }

        // The scheduler cache is looked up by loader index text, position id and request id
        // together, while the reporter cache below uses the state flags text alone.
        if (AdCacheHub.getScheduler().obtainLoader(adLoadManager.getLoaderIndexText(), adLoadManager.getPositionId(), adLoadManager.getRequestId(), true) != null)
        {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        if (AdCacheHub.getReporter().getCachedLoader(adLoadManager.getStateFlagsText()) != null)
        {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reached only when no cache lookup found a loader for this slot.
        return true;
    }

    /**
     * 开启预加载任务( 进行风控服务请求 )
     *
     * @param context {@link Context}
     * @param ecpm    广告 ecpm
     */
    public static void startAdLoad(@NonNull Context context, double ecpm)
    {
        long __start = System.currentTimeMillis();
        // A run already in progress, including one still waiting for the risk response, makes this
        // call return at once; the call is not queued.
        if (running.get())
        {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The flag stays set until one of three exits clears it: the ecpm gate below, an empty
        // platform list, or the end of the callback.
        running.set(true);
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Fallback threshold when no risk-show config exists. With it, a caller ecpm of 300 stops
        // here and 500 goes on, since only a strictly lower value is rejected.
        double showEcpm = 500;
        AdStrategyConfig.RiskShowConfig adConfig = AdConfigManager.getInstance().getAdConfig();
        if (adConfig != null)
        {
            showEcpm = adConfig.riskEcpm;
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm);
        }

        if (ecpm < showEcpm)
        {
            // 此时不显示广告
            // 因此预加载广告时, 也不需要进行风控请求
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm);
            // Cleared here because this path returns before any request is sent, so no callback
            // will clear it later.
            running.set(false);
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The request is asynchronous, so this method returns before any filtering; everything
        // from indexing to loading happens inside this callback.
        fetchRiskPlatforms(riskPlatforms -> {
            long __start1 = System.currentTimeMillis();
            // A null list (failed request or a body that parsed to nothing) and an empty list both
            // end the run without preloading.
            if (riskPlatforms == null || riskPlatforms.size() < 1)
            {
                // 不需要预加载
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                running.set(false);
                long __cost = System.currentTimeMillis() - __start1;
                if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Keys are lower-cased platform names, matching the lower-cased lookup in
            // filterLoaders.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> riskParams = indexByPlatform(riskPlatforms);

            if (SdkEntry.isDebugBuild())
            {
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(riskParams));
            }
            // 先进行过滤
            ArrayMap<String, AdLoader> loaders = new ArrayMap<>();
            // The four caches feed one map in this order. Because the map is keyed by cache tag, a
            // loader from a later cache replaces an earlier one that has the same tag.
            filterLoaders(AdCacheHub.getMonitor().getLoaderGroups(), riskParams, loaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdCacheHub.getStrategy().getLoaderGroups(), riskParams, loaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdCacheHub.getScheduler().getLoaderGroups(), riskParams, loaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(AdCacheHub.getReporter().getLoaderGroups(), riskParams, loaders, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Loading runs synchronously inside the callback, so running is cleared only after
            // every start attempt has been made.
            loadLoaders(context, loaders);

            running.set(false);
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __cost = System.currentTimeMillis() - __start1;
            if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 建立一个按 {@link AbnormalParamResp.AbnormalParam#getPlatform} 为 Key 的索引
     *
     * @param abnormalParams 异常参数列表
     * @return 按 {@link AbnormalParamResp.AbnormalParam#getPlatform} 为 Key 的索引
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> indexByPlatform(@NonNull List<AbnormalParamResp.AbnormalParam> abnormalParams)
    {
        long __start = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam abnormalParam : abnormalParams)
        {
            // Entries whose platform names match in any letter case share one key, and the later
            // entry in the list replaces the earlier one.
            map.put(abnormalParam.getPlatform().toLowerCase(), abnormalParam);
        }
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return map;
    }

    /**
     * 开启预加载
     *
     * @param context   上下文
     * @param adLoader  预加载广告单元
     */
    private static void startLoader(@NonNull Context context, @NonNull AdLoader adLoader)
    {
        long __start = System.currentTimeMillis();
        // Both parameters are marked non-null, but this guard still returns quietly if either is
        // null.
        if (context == null || adLoader == null)
        {
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the position id is carried over from the filtered loader. A new AdLoadManager2 is
        // built for it rather than reusing the loader's own manager.
        TextHolder textHolder = new TextHolder(adLoader.getPositionId());
        AdLoadManager2 adLoadManager = new AdLoadManager2(context, textHolder);
        // Cache mode is switched on right after construction; nothing else is called on this
        // manager here.
        adLoadManager.enableCacheMode();
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 查询风控服务的风控平台参数
     *
     * @param observer 回调函数，返回 {@code null} 表示异常，应该不走预加载逻辑
     */
    private static void fetchRiskPlatforms(@NonNull Observer<List<AbnormalParamResp.AbnormalParam>> observer)
    {
        long __start = System.currentTimeMillis();
        // A server environment value of 0 selects the first host; any other value selects the
        // second.
        String host = ServiceRegistry.get(AppConfig2.class).getServerEnv() == 0 ?
                StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        // The request URL is the chosen host plus a fixed path, joined with a timestamp by
        // DeviceInfo2.concatWithTimestamp.
        String url = DeviceInfo2.concatWithTimestamp(host, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(SdkEntry.getApplication()).url(url).onSuccess(response -> {
            long __start1 = System.currentTimeMillis();
            List<AbnormalParamResp.AbnormalParam> result = null;
            // A null response, or a body that fastjson parses to null, leaves result null, which
            // tells the observer to skip preloading.
            if (response != null)
            {
                if (SdkEntry.isDebugBuild())
                {
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                }
                // The raw response text is bound to AbnormalParamResp, and only its risk platform
                // list is passed on.
                AbnormalParamResp abnormalParamResp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                if (abnormalParamResp != null)
                {
                    result = abnormalParamResp.getRiskPlatforms();
                }
            }
            if(observer != null)
            {
                observer.onChanged(result);
            }
            long __cost = System.currentTimeMillis() - __start1;
            if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }).errorListener(error -> {
            long __start1 = System.currentTimeMillis();
            // The error path always reports null, so startAdLoad treats any failed request the
            // same as an empty list.
            if (observer != null)
            {
                observer.onChanged(null);
            }
            long __cost = System.currentTimeMillis() - __start1;
            if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }).setMethod(1).setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f)).build()).execute();
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 进行过滤操作
     *
     * @param sourceLoaders 待过滤广告加载器集合
     * @param riskParams    风控参数
     * @param targetLoaders 存储结果集合
     * @param tag           广告类型
     */
    private static void filterLoaders(Collection<? extends SortedSet<LoaderEntry>> sourceLoaders,
                                      @NonNull ArrayMap<String, AbnormalParamResp.AbnormalParam> riskParams,
                                      @NonNull ArrayMap<String, AdLoader> targetLoaders,
                                      @NonNull String tag)
    {
        long __start = System.currentTimeMillis();
        // Each source is one cache's loader groups; a null or empty collection is only logged with
        // the tag and adds nothing.
        if (sourceLoaders == null || sourceLoaders.isEmpty())
        {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (SortedSet<LoaderEntry> loaderEntries : sourceLoaders)
        {
            if (loaderEntries == null)
            {
                continue;
            }
            // Entries of each sorted set are visited in the set's own order, and null entries or
            // entries without a loader are skipped.
            for (LoaderEntry loaderEntry : loaderEntries)
            {
                if (loaderEntry == null)
                {
                    continue;
                }
                AdLoader loader = loaderEntry.loader;
                if (loader == null)
                {
                    continue;
                }
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.toString());

                // A loader without a source falls back to a fixed decoded name, and that name must
                // also be a key in riskParams to pass.
                String pfId = loader.getSource() != null ? loader.getSource().getPlatformName() : StringDecoder.decode(new byte[]{}, new byte[]{});
                // Lower-casing both sides makes the platform match case-insensitive, so a source
                // named ABC matches an entry stored as abc.
                if (!riskParams.containsKey(pfId.toLowerCase()))
                {
                    // 非风控平台广告单元
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + pfId + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskParams.keySet().toString());
                    continue;
                }

                AbnormalParamResp.AbnormalParam abnormalParam = riskParams.get(pfId.toLowerCase());
                if (abnormalParam == null)
                {
                    continue;
                }

                // The ad id check passes when the list holds either a fixed decoded value or this
                // loader's own ad id.
                if (!abnormalParam.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !abnormalParam.getAdIds().contains(loader.getAdId()))
                {
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
                    continue;
                }

                // A position-type list containing -99 lets every position type through; otherwise
                // the loader's own type must be listed.
                if (!abnormalParam.getAdPosTypes().contains(-99) && !abnormalParam.getAdPosTypes().contains(loader.getAdPosType()))
                {
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosType());
                    continue;
                }

                // The loader's ecpm must be strictly above the risk value. With a risk value of
                // 30, a loader at 30 is dropped and one at 31 is kept.
                if (abnormalParam.getEcpm() >= loader.getEcpm())
                {
                    LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + abnormalParam.getEcpm());
                    continue;
                }

                // When bidding units are not included, a loader doing either client or server
                // bidding is dropped; when they are included, bidding is not checked at all.
                if (!abnormalParam.isIncludeBid())
                {
                    // 不包含竞价广告单元
                    if (loader.isClientBidding() || loader.isServerBidding())
                    {
                        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }
                }

                // The cache tag falls back to the position id when empty, and it becomes the key
                // of the result map.
                String cacheTag = TextUtils.isEmpty(loader.getCacheTag()) ? loader.getPositionId() : loader.getCacheTag();
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheTag);

                // The flag is set on the shared loader object before storing, so it stays set even
                // if a later entry with the same tag replaces this loader in the map.
                loader.setRiskPreload(true);
                targetLoaders.put(cacheTag, loader);
            }
        }
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1715239180007L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
