package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager2 {
    @Deprecated
    public static final String logTag3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_512 = 1 << 9;

    private AdLoader adLoader;
    private AdChainNode adMonitor;
    private final AdLoadController3 reporter;

    private AdLoader cachedLoader = null;

    private final Map<String, PageInfo> positionCache = new ConcurrentHashMap<>();

    private final String positionId2;
    private final AtomicBoolean loadingFlag2;
    private final Handler mainHandler;

    private boolean cancelled;
    private boolean enabled;
    private String adSlotName;
    private static final int DEFAULT_RETRY_COUNT = 8;
    private AdCallback adCallback;

    private void bindPendingAd(PositionConfigBean config) {
        long startMs = System.currentTimeMillis();
        if (cachedLoader != null && adMonitor != null) {
            cachedLoader.setChainNode(adMonitor);
            if (cachedLoader.getStrategy() != null) {
                cachedLoader.setSessionId(cachedLoader.getStrategy().getSessionId());
            } else {
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adMonitor);
        }
        long spent = System.currentTimeMillis() - startMs;
        if (spent > 1715239180043L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader pickBetterLoader(AdLoader a, AdLoader b) {
        long startMs = System.currentTimeMillis();
        // 选出更好的广告加载器
        if (b != null) {
            if (a != null) {
                if (a.getEcpm() >= b.getEcpm()) {
                    long spent = System.currentTimeMillis() - startMs;
                    if (spent > 1715239180043L) {
                        System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return a;
                }
                long spent = System.currentTimeMillis() - startMs;
                if (spent > 1715239180043L) {
                    System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return b;
            }
            long spent = System.currentTimeMillis() - startMs;
            if (spent > 1715239180043L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }
        long spent = System.currentTimeMillis() - startMs;
        if (spent > 1715239180043L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return a;
    }

    public static void putPositionConfig(AdLoadManager2 manager, String str, PositionConfigBean config) {
        long startMs = System.currentTimeMillis();
        manager.storePositionConfig(str, config);
        long spent = System.currentTimeMillis() - startMs;
        if (spent > 1715239180044L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void cancelLoad() {
        long startMs = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        loadingFlag2.compareAndSet(true, false);
        this.cancelled = true;
        long spent = System.currentTimeMillis() - startMs;
        if (spent > 1715239180043L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showAd(Activity act, int config) {
        long startMs = System.currentTimeMillis();
        if (!isLoading() && adMonitor != null) {
            reporter.recordLoadStart(this, positionId2, adMonitor.getPlacementId());
            EventReporter3.reportStringPair(positionId2, adMonitor.getPlacementId());
            adMonitor.show(act, config);
        }
        long spent = System.currentTimeMillis() - startMs;
        if (spent > 1715239180043L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader getAdLoader(AdLoadManager2 manager) {
        long startMs = System.currentTimeMillis();
        AdLoader loader = manager.adLoader;
        long spent = System.currentTimeMillis() - startMs;
        if (spent > 1715239180044L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    private AdLoader selectLoader() {
        long startMs = System.currentTimeMillis();
        // 选出最佳广告加载器
        AdLoader topAdLoader = null;
        AdLoader[] loaders = LoaderSelector.selectTopLoaders(positionId2, this, null, true, false);
        if (loaders != null && loaders.length > 0) {
            topAdLoader = loaders[0];
        }
        if (topAdLoader != null) {
            LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            topAdLoader.getAdSource() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            topAdLoader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            topAdLoader.getAdType() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            topAdLoader.getPriority() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            topAdLoader.getEcpm() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            topAdLoader.getWeight() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            topAdLoader.getLoadState() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotName
            );
        }
        String sdkPlacementId2 = getPositionId2();
        AdLoader loaderB = null;
        AdLoader loaderA = null;
        if (sdkPlacementId2 != null) {
            loaderA = createLoader(sdkPlacementId2, adSlotName, 0);
            if (loaderA != null) {
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderA.getAdSource() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderA.getPositionId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderA.getAdType() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderA.getPriority() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderA.getEcpm() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderA.getWeight() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderA.getLoadState() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotName
                );
            }
            loaderB = createLoader(sdkPlacementId2, adSlotName, 1);
            if (loaderB != null) {
                LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderB.getAdSource() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderB.getPositionId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderB.getAdType() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderB.getPriority() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderB.getEcpm() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderB.getWeight() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderB.getLoadState() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotName
                );
            }
        }
        if (loaderB == null || (loaderA != null && loaderA.getEcpm() > loaderB.getEcpm())) {
            loaderB = loaderA;
        }
        if (loaderB != null && (topAdLoader == null || !(topAdLoader.getEcpm() > loaderB.getEcpm()))) {
            topAdLoader = loaderB;
        }
        long spent = System.currentTimeMillis() - startMs;
        if (spent > 1715239180043L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return topAdLoader;
    }

    private void runAsync(Tag tag) {
        long startMs = System.currentTimeMillis();
        ThreadHelper.postToMainThread(() -> reportLoadResult(tag));
        long spent = System.currentTimeMillis() - startMs;
        if (spent > 1715239180043L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
