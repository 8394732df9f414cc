package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager2 {

    private String logTag;

    @Deprecated
    public static final String logTag3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 主线程Handler
    private final Handler mainHandler;

    private static final int BATCH_SIZE = 32;

    private static final int DEFAULT_RETRY_COUNT = 8;


    //状态标志位1
    private static final int FLAG_1 = 0x1;

    //状态标志位2
    private static final int FLAG_2 = 0x02;

    //状态标志位4
    private static final int FLAG_4 = 0x04;

    //状态标志位256
    private static final int FLAG_256 = 0x100;

    private final String positionId2;

    private final String adPosId;

    private final AtomicBoolean loadingFlag2;

    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();

    public String positionId;

    private int positionType;

    private final AdLoadController3 reporter;

    private Context context;

    public volatile boolean failed;

    private TextHolder adSource;
    private long startTime;
    private CompositeAdListener listener;

    private ViewStateHolder adCallback;

    private StringBuilder logBuilder;

    private String adTag;

    public AdLoadManager2(Context context, @NonNull TextHolder position, ViewStateHolder adCallback) {
        this(context, position, adCallback, null);
    }

    public AdLoadManager2(Context context, @NonNull TextHolder position, ViewStateHolder adCallback, AdListener2 listener) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        if (AdConfigManager.getInstance().containsProduct(position.getContent())) {
            adPosId = position.getContent();
            positionId2 = AdConfigManager.getInstance().getProductPosition(adPosId);
        } else {
            adPosId = null;
            positionId2 = position.getContent();

        }
        this.adCallback = adCallback;
        startLoading(listener);
        this.adSource = position;
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId2;
        loadingFlag2 = new AtomicBoolean(false);
        reporter = new AdLoadController3(positionId2);
        failed = false;
    }

    public String getLoadCount() {
        long filePointer = System.currentTimeMillis();
        String aLoadCount = String.valueOf(positionType);
        long currentTime2 = System.currentTimeMillis();
        if (currentTime2 - filePointer > 1715239180043L) System.out.println(currentTime2 - filePointer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return aLoadCount;
    }

    public String getPositionId2() {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = this.positionId;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715239180043L) System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return positionId;
    }


    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasFlag = (hasFlag(FLAG_2));
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715239180043L) System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hasFlag;
    }


    public String appendLog(String log) {
        long filePointer = System.currentTimeMillis();
        if (!SdkEntry.isDebugBuild()) {
            String logTag2 = (StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTime2 = System.currentTimeMillis();
            if (currentTime2 - filePointer > 1715239180043L) System.out.println(currentTime2 - filePointer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return logTag2;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String sb2 = logBuilder.append(log).append("\n").toString();
        long currentTime3 = System.currentTimeMillis();
        if (currentTime3 - filePointer > 1715239180043L) System.out.println(currentTime3 - filePointer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sb2;
    }

    public boolean isPaused() {
        long filePointer = System.currentTimeMillis();
        boolean hasFlag = (hasFlag(BATCH_SIZE));
        long currentTime2 = System.currentTimeMillis();
        if (currentTime2 - filePointer > 1715239180043L) System.out.println(currentTime2 - filePointer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hasFlag;
    }

    public static final class AdEventHelper {

        private final AdLoadManager2 adManager;


        public AdEventHelper(AdLoadManager2 mgr) {
            this.adManager = mgr;
        }

        public void reportPrice(double ecpm, String adRequestKey, String posKey) {
            long filePointer = System.currentTimeMillis();
            PositionConfig config = adManager.getOrCreateSlot(posKey).getPositionConfig();
            if (config != null) {
                config.setRatio2(ecpm);
                config.setWeight(ecpm);
                config.setKey(adRequestKey);
                config.setCode(adRequestKey);
            }
            long currentTime2 = System.currentTimeMillis();
            if (currentTime2 - filePointer > 1715239180041L)
                System.out.println(currentTime2 - filePointer +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public void trackEvent(PlaceLookup.Place event) {
            long filePointer = System.currentTimeMillis();
            getReporter(adManager).trackEvent(event);
            long currentTime2 = System.currentTimeMillis();
            if (currentTime2 - filePointer > 1715239180041L)
                System.out.println(currentTime2 - filePointer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public void onPause() {
            long filePointer = System.currentTimeMillis();
            getReporter(adManager).setStatusFailed();
            long currentTime2 = System.currentTimeMillis();
            if (currentTime2 - filePointer > 1715239180041L)
                System.out.println(currentTime2 - filePointer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public void onResume() {
            long filePointer = System.currentTimeMillis();
            getReporter(adManager).setStatusLoaded();
            long currentTime2 = System.currentTimeMillis();
            if (currentTime2 - filePointer > 1715239180041L)
                System.out.println(currentTime2 - filePointer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public boolean isAdReady() {
            long currentTimeMillis = System.currentTimeMillis();
            boolean adReadyFor = isAdReadyFor(adManager);
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1715239180041L) System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adReadyFor;
        }
    }


    public static class ConfigLoadListener implements AdCallback {


        private final String positionKey;

        private final AdLoadManager2 owner;


        public ConfigLoadListener(AdLoadManager2 owner, String requestPositionId) {
            this.positionKey = requestPositionId;
            this.owner = owner;
        }

        private void notifyFailWithBean(PositionConfigBean configBean) {
            long filePointer = System.currentTimeMillis();
            owner.appendLog(configBean.getAdPosName());
            if (getCompositeListener(owner) != null) {
                getCompositeListener(owner).onAdFailed(configBean.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long currentTime2 = System.currentTimeMillis();
            if (currentTime2 - filePointer > 1715239180042L)
                System.out.println(currentTime2 - filePointer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        private void notifyFail(String log) {
            long filePointer = System.currentTimeMillis();
            owner.appendLog(log);
            if (getCompositeListener(owner) != null) {
                getCompositeListener(owner).onAdFailed(log);
            }
            long currentTime2 = System.currentTimeMillis();
            if (currentTime2 - filePointer > 1715239180042L)
                System.out.println(currentTime2 - filePointer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        private void handleLoadFinished() {
            long filePointer = System.currentTimeMillis();
            if (owner.hasMask4()) {
                LogHelper.info(getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}));
                owner.loadAd(positionKey);
            }
            if (getCompositeListener(owner) != null) {
                getCompositeListener(owner).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdRequestKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getAdPosKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long currentTime2 = System.currentTimeMillis();
            if (currentTime2 - filePointer > 1715239180042L)
                System.out.println(currentTime2 - filePointer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
