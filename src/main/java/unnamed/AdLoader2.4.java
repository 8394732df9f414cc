package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoader2 {
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_4 = 1 << 2;
    private static final int FLAG_16 = 1 << 4;
    private static final int FLAG_1024 = 1 << 10;
    private static final int FLAG_2048 = 1 << 11;
    private long startTime;
    private long lastRequestTime;
    private long loadEndTime;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;

    private String adSlotName;

    private String adTag;

    public static long TIMEOUT_MS = 5 * 1000L;

    private CompositeAdListener listener;

    private List<LoadObserver> observers = new CopyOnWriteArrayList<>();

    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private final AtomicBoolean loadingFlag2;

    private ViewStateHolder adCallback;
    private TextHolder adSource;

    private AdCallback adConfig;
    private BottomAdPoolItemHolder adCache;
    private LoadTracker loadTracker;
    private AdChainNode adMonitor;
    private final AdLoadController3 reporter;

    private boolean enabled;
    private boolean cancelled;

    private int positionType;
    private int flags = 0;
    private String logTag;

    private void startLoadRequest(PositionConfigBean positionConfig, final AdLoader loader, String slotName) {
        long startTime = System.currentTimeMillis();
        ClientConfig clientConfig = new ClientConfig();
        clientConfig.setCallback(this);
        clientConfig.setHost(positionId2);
        clientConfig.setProfile(listener);
        clientConfig.setContext(context);
        clientConfig.setOptions(adCallback);
        clientConfig.setToken(positionConfig.getStgId());
        clientConfig.setCount(positionConfig.getAdPositionType());
        clientConfig.setLabel(slotName);
        clientConfig.setPort(loader.getLoadMode() == 0 ? 0 : 1);
        AdLoader2 requester = loader.getOwner();
        if (null != requester) {
            requester.enabled = true;
            if (!requester.hasMask4() && !requester.isBidding()) {
                if (positionConfig.isLocalCacheConfig()) {
                    loader.getStatConfig().setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    loader.getStatConfig().setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else if (requester.isBidding()) {
                loader.getStatConfig().setRegion2(positionConfig.getModuleId());
                loader.getStatConfig().setSubtitle(positionConfig.getModuleName());
                loader.getStatConfig().setAdPosName(positionConfig.getAdPosName());
                loader.getStatConfig().setAdPositionType(positionConfig.getAdPositionType());
                loader.getStatConfig().setAdPositionTypeName(positionConfig.getAdPositionTypeName());
            }
        }
        adMonitor = TerminalNode.create(clientConfig, loader);
        enabled = true;
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
        reporter.applyLocalConfig(positionConfig);
        adMonitor.onTimeout();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postResultAsync() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.postToMainThread(() -> handleLoadResult());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Context context;

    private final String adPosKey;

    private final String positionId2;

    private AdLoader adLoader;
    private void prepareLoadRequest(PositionConfigBean positionConfig, final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        ClientConfig clientConfig = new ClientConfig();
        clientConfig.setCallback(this);
        clientConfig.setHost(positionId2);
        clientConfig.setProfile(listener);
        clientConfig.setContext(context);
        clientConfig.setOptions(adCallback);
        clientConfig.setToken(positionConfig.getStgId());
        clientConfig.setCount(positionConfig.getAdPositionType());
        clientConfig.setPort(loader.getLoadMode() == 0 ? 0 : 1);
        clientConfig.setLabel(loader.getSlotName());
        adMonitor = TerminalNode.create(clientConfig, loader);
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
        reporter.applyAutoStrategy(positionConfig);
        adMonitor.onTimeout();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    private void postDeferredAsync() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.postToMainThread(() -> runDeferredTask());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setRequestKey(AdLoader2 loader2, String adPosKey) {
        long startTime = System.currentTimeMillis();
        loader2.adTag = adPosKey;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosKey;
    }

    public static AdCallback getAdListener(AdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        AdCallback adConfig = loader2.adConfig;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig;
    }

    public static AdLoadController3 getReporter(AdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        AdLoadController3 reporter = loader2.reporter;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    private void updateStatus(String slotName) {
        long startTime = System.currentTimeMillis();
        boolean hasBidding = false;
        boolean hasAuction = false;
        boolean isBidder = adMonitor instanceof AbstractAdDispatcher;

        // Walk the chain until both a single-loader node and a multi-loader node have been seen
        AdChainNode node = adMonitor;
        while (null != node) {
            if (node.countLoaders() < 2) {
                if (!hasAuction) {
                    hasAuction = true;
                }
            } else {
                if (!hasBidding) {
                    hasBidding = true;
                }
            }

            if (hasAuction && hasBidding) {
                break;
            }
            node = node.getNext();
        }

        String status;
        if (hasBidding) {
            status = isBidder ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            status = isBidder ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        getOrCreateSlot(slotName).setTitle(status);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleLoadResult() {
        long startTime = System.currentTimeMillis();
        if (null != highEcpmConfig) {
            String slot = EventReporter3.getDeviceId();
            getOrCreateSlot(slot).setTimestamp(lastRequestTime);
            if (highEcpmConfig.isSuccess()) {
                new ConfigLoadListener(this, slot).onPositionConfig(highEcpmConfig);
            } else {
                new ConfigLoadListener(this, slot).notifyFailWithCode(-1, highEcpmConfig.errorMsg);
            }
        } else if (null != listener) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isCancelled(AdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        boolean cancelled = loader2.cancelled;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cancelled;
    }

    public static String getAdPosKey(AdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        String positionId = loader2.positionId2;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static void loadAdWithLoader(AdLoader2 loader2, PositionConfigBean positionConfig, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader2.prepareLoadRequest(positionConfig, loader);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runPendingTask(AdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        loader2.cancelLoad();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void registerIfNeeded() {
        long startTime = System.currentTimeMillis();
        loadingFlag2.compareAndSet(true, false);
        if (!cancelled) {
            AdLoadQueue.getInstance().failRequest(this);

        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void loadAd(AdLoader2 loader2, PositionConfigBean positionConfig, AdLoader loader, String slotName) {
        long startTime = System.currentTimeMillis();
        loader2.startLoadRequest(positionConfig, loader, slotName);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportLoadEvent(PositionConfigBean positionConfig, int positionType) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = new AdPositionConfig();
        ViewStateHolder callback = adCallback;
        if (null != callback) {
            config.setTitle(callback.getTitle());
            config.setPositionId(positionId2);
            config.setUser(adCallback.getTitle());
            config.setPayload(adCallback.getJsonData());
        }
        if (null == positionConfig) {
            positionConfig = AdConfigCache.getPositionConfig(positionId2);
        }
        if (null != positionConfig) {
            config.setSlotId(positionConfig.getCpAdPosId());
            config.setVAdPosId(positionConfig.getVAdPosId());
            config.setVadPosName(positionConfig.getVadPosName());
            config.setAdPosName(positionConfig.getAdPosName());
            config.setAdPositionType(positionConfig.getAdPositionType());
            config.setAdPositionTypeName(positionConfig.getAdPositionTypeName());
            config.setNote2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.setAuthor(String.valueOf(positionType));
            config.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.setStgId(positionConfig.getStgId());
            config.setNote(positionConfig.getStgName());
            config.setPath2(positionConfig.getCrowdId());
            config.setRegion2(positionConfig.getModuleId());
            config.setSubtitle(positionConfig.getModuleName());
            config.setPriority(positionConfig.getEcpmLimit());
            config.setSlotName(adSlotName);
        }
        EventReporter3.buildReport(config, getReport(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportLoadResult(Tag tag) {
        long startTime = System.currentTimeMillis();
        reporter.handleLoadResult(this, getActiveLoader(), tag);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void addFlags(int flags) {
        long startTime = System.currentTimeMillis();
        this.flags |= flags;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fillReportStatus(AdPositionConfig config, ApiResponse2 response) {
        long startTime = System.currentTimeMillis();
        config.setReason(response.getNote());
        if (hasMask4()) {
            config.setState(3);
        } else if (isBidding()) {
            config.setState(4);
        } else if (isReady() || isPaused()) {
            if (isShowing()) {
                config.setState(1);
            } else if (hasMask512()) {
                config.setState(2);
            } else if (hasMask2048()) {
                config.setState(2);
            } else {
                config.setState(0);
            }
        } else {
            config.setState(0);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void dispatchResult(AdLoader2 loader2, Tag tag) {
        long startTime = System.currentTimeMillis();
        loader2.runAsync(tag);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180043L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdChainNode getCurrentNode(AdLoader2 loader2) {
        long startTime = System.currentTimeMillis();
        AdChainNode currentNode = loader2.adMonitor;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715239180044L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentNode;
    }

}
