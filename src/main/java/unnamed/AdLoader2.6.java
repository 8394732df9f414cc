package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoader2 {
    private static final int CHUNK_SIZE = 64;
    private static final int BATCH_SIZE = 32;


    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_16 = 16;
    private static final int FLAG_128 = 128;
    private static final int FLAG_256 = 256;
    private static final int FLAG_512 = 512;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2048 = 2048;

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long defaultTimeoutMillis = 5000L;


    private long startTime;
    private boolean refreshing;
    public String positionId;
    private long lastUpdateTime;
    private PositionConfigListener configListener;
    private AdLoader adLoader;
    private String requestKey;
    private ExtraInfo extraInfo;
    private String adPositionTypeName;
    private long lastRequestTime;
    private int positionType;


    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();

    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private Context context;
    private final String adPosKey;
    private final String logTag;

    public static class ConfigLoadListener implements AdCallback {
        private final AdLoader2 owner;
        private final String positionKey;

        ConfigLoadListener(AdLoader2 owner, String positionKey) {
            this.owner = owner;
            this.positionKey = positionKey;
        }

        @Override
        public void onPositionConfig(PositionConfigBean config) {
            long startTime = System.currentTimeMillis();
            if (owner == null || owner.isLoading()) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715239180041L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (getAdListener(owner) != null) {
                getAdListener(owner).onPositionConfig(config);
            }

            setRequestKey(owner, config.getVAdPosId());
            setPositionType(owner, config.getAdPositionType());
            setAdPositionTypeName(owner, config.getAdPositionTypeName());

            getReporter(owner).reportConfig(config, positionKey);
            if (owner.isBidding() || owner.hasFlag1024()) {
                owner.positionId = String.valueOf(config.getAdPositionType());
            } else {
                owner.positionId = owner.getSlotKey();
            }


            if (config.isAutoStrategy() || config.isBidStrategy()) {
                LogHelper.info(EventReporter3.logTag, owner.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdConfigManager.getInstance().disableAds();
            }


            if (owner.isRequesting()) {
                if (!TextUtils.isEmpty(getRequestKey(owner))) {
                    boolean add = AdCacheRegistry.getInstance().enqueueRequest(getRequestKey(owner), owner);
                    if (add) {

                        LogHelper.verbose(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        long cost = endTime - startTime;
                        if (cost > 1715239180041L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        LogHelper.verbose(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                AdLoader loader = createLoader(owner, config, false);
                if (loader != null) {
                    loadAd(owner, config, loader, positionKey);
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1715239180041L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            if (owner.hasFlag8()) {
                if (getAdLoader(owner) != null) {
                    loadAdWithLoader(owner, config, getAdLoader(owner));
                    LogHelper.verbose(getLogTag(owner), getAdPosKey(owner) + " " + getRequestKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1715239180042L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

            }

            if (owner.hasMask128()) {
                if (createLoader(owner, config, true) != null) {
                    LogHelper.debug(getLogTag(owner), getAdPosKey(owner) + " " + getRequestKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getReporter(owner).reportLoaded(config);
                    if (getCallback(owner) != null) {
                        getCallback(owner).onAdLoaded();
                    }
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1715239180042L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

            }

            getReporter(owner).reportStart(config);

            int type = config.getAdPositionType();
            int timeout = AdConfigManager.getInstance().getPositionConfig(type).timeout;
            PageInfo pageInfo = owner.getOrCreateSlot(positionKey);
            long startedAt = pageInfo.getTimestamp();
            boolean isEmpty = config.isEmpty() && !TextUtils.isEmpty(config.getStgId());
            if (isEmpty) {
                AdPositionConfig positionConfig = AdPositionConfig.fromPositionConfig(config);
                positionConfig.setSortIndex(owner.hashCode());
                EventReporter3.applyLimits(positionConfig, config);
                positionConfig.setPositionKey(positionKey);
                positionConfig.setAdPosKey(getAdPosKey(owner));
                positionConfig.setStartTime(SystemClock.uptimeMillis());
                if (owner.hasMask4()) {
                    positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isBidding()) {
                    positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag1024()) {
                    positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isShowing()) {
                    positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasMask512()) {
                    positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasMask2048()) {
                    positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    positionConfig.setOwner(config.isConfigFromCache()
                            ? StringDecoder.decode(new byte[]{2}, new byte[]{})
                            : StringDecoder.decode(new byte[]{3}, new byte[]{}));
                }
                positionConfig.setActive2(config.isConfigFromCache());
                if (owner.isBidding()) {
                    positionConfig.setStartedAt(getStartedAt(owner));
                } else {
                    positionConfig.setStartedAt(SystemClock.uptimeMillis());
                }
                positionConfig.setPriority3(0);
                positionConfig.setTimeout(timeout);

                positionConfig.setStateBinary(owner.getStateBinary());
                if (getExtraInfo(owner) != null) {
                    positionConfig.setPayload(getExtraInfo(owner).getPayload());
                }
                EventReporter3.sendReport(positionConfig);

                LogHelper.verbose(getLogTag(owner), getAdPosKey(owner) + " " + getRequestKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ThreadHelper.postToMainThread(() -> notifyFailWithBean(config));
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1715239180042L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }


            long uptimeMillis = SystemClock.uptimeMillis();
            pageInfo.setSerial(uptimeMillis);
            AdPositionConfig posCfg2 = AdPositionConfig.fromPositionConfig(config);
            posCfg2.setPositionKey(positionKey);
            posCfg2.setAdPosKey(getAdPosKey(owner));
            posCfg2.setPriority2(config.getFillAdTargetNum());
            posCfg2.setStartTime(uptimeMillis);
            if (owner.hasMask4()) {
                posCfg2.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBidding()) {
                posCfg2.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag1024()) {
                posCfg2.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isShowing()) {
                posCfg2.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasMask512()) {
                posCfg2.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasMask2048()) {
                posCfg2.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                posCfg2.setOwner(config.isConfigFromCache()
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            posCfg2.setTimeout(timeout);
            posCfg2.setActive2(config.isConfigFromCache());
            posCfg2.setLocked(config.isUsePresetCache());
            posCfg2.setTitle2(config.getUseLocalStgReason());
            posCfg2.setStateBinary(owner.getStateBinary());
            if (getExtraInfo(owner) != null) {
                posCfg2.setPayload(getExtraInfo(owner).getPayload());
            }
            posCfg2.setEcpm(owner.getEcpm());
            EventReporter3.applyLimits(posCfg2, config);
            pageInfo.setMetadata(posCfg2);

            AdPositionConfig positionConfig = AdPositionConfig.fromPositionConfig(config);
            EventReporter3.applyLimits(positionConfig, config);
            positionConfig.setPositionKey(positionKey);
            positionConfig.setSortIndex(owner.hashCode());
            positionConfig.setAdPosKey(getAdPosKey(owner));
            positionConfig.setStartTime(startedAt);
            if (owner.hasMask4()) {
                positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBidding()) {
                positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag1024()) {
                positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isShowing()) {
                positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasMask512()) {
                positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasMask2048()) {
                positionConfig.setOwner(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                positionConfig.setOwner(config.isConfigFromCache()
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            positionConfig.setActive2(config.isConfigFromCache());
            positionConfig.setTitle2(config.getUseLocalStgReason());
            if (owner.isBidding()) {
                positionConfig.setStartedAt(getStartedAt(owner));
            } else {
                positionConfig.setStartedAt(SystemClock.uptimeMillis());
            }
            positionConfig.setPriority3(0);
            positionConfig.setTimeout(timeout);
            positionConfig.setStateBinary(owner.getStateBinary());
            if (getExtraInfo(owner) != null) {
                positionConfig.setPayload(getExtraInfo(owner).getPayload());
            }
            EventReporter3.sendReport(positionConfig);


            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosKey(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCpAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPosName());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getStgId());


            LogHelper.debug(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogHelper.debug(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());


            putPositionConfig(owner, positionKey, config);

            if (getCurrentNode(owner) == null) {
                LogHelper.error(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ThreadHelper.postToMainThread(() -> {
                    handleLoadFinished();
                });
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1715239180042L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            bindPositionKey(owner, positionKey);
            
            LogHelper.debug(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPosKey(owner));

            setRefreshing(owner, false);
            getCurrentNode(owner).onTimeout();
            int nodeSize = owner.countNodes();

            getHandler(owner).removeCallbacksAndMessages(null);
            getHandler(owner).postDelayed(() -> {
                long startTime3 = System.currentTimeMillis();
                resetState(owner);
                long endTime3 = System.currentTimeMillis();
                long cost3 = endTime3 - startTime3;
                if (cost3 > 1715239180042L) {
                    System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, nodeSize * getCurrentNode(owner).getInterval());
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1715239180042L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
