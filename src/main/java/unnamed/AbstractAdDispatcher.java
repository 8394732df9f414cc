package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdDispatcher extends AdChainNode implements Observer {

    public static final int MSG_LOAD_AD = 1;

    private boolean allowed;

    private AdCache config;

    public boolean isStopped;

    public boolean fallbackEnabled2;

    private boolean hasFinished = false;

    /**
     * 主 Loader
     */
    public AdLoader primaryLoader;

    public boolean active;

    /**
     * 责任链的下一个责任人
     */
    public AdChainNode chainedController;

    public BaseAdChain backupChain;

    public boolean adPending;

    public boolean prepared;

    private AdLoader pendingLoader;

    private boolean hasPendingChild;

    private AdLoader currentLoader;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 遍历 Loader 链的最大步数
     */
    private static final int MAX_CHAIN_DEPTH = 25;

    public static final int INVALID_STATUS = -1;

    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {

            long a = System.currentTimeMillis();

            if (msg.what == MSG_LOAD_AD) {

                AdLoader adLoader = (AdLoader) msg.obj;

                loaderStates.put(adLoader, true);

                LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader.getSource().getSourceType() + StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}), ready);

            }

            long b = System.currentTimeMillis() - a;

            if (b > 1715239179971L) {
                System.out.println(b + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

        }
    };

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    public boolean isLoadCompleted = false;

    private double floorPrice = -1D;

    public AbstractAdDispatcher(ClientConfig clientConfig) {
        super(clientConfig);
    }

    /**
     * 绑定命令源到分发器
     *
     * @param origin 命令源
     */
    private void applySource(BaseAdChain origin) {
        long a = System.currentTimeMillis();

        this.backupChain = origin;
        this.active = true;
        this.fallbackEnabled2 = origin == null
                || (this.primaryLoader = origin.getBestLoader()) == null;

        boolean validateResult = checkNoCycle();

        if (validateResult || isStopped) {
            if (useCache) {
                scheduleRefresh();
            } else {
                runDeferredLoad();
            }
        } else {
            LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{},new byte[]{}), ready);
        }

        long b = System.currentTimeMillis() - a;

        if (b > 1715239179972L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 判断分发链是否就绪
     *
     * @return true 表示链上的 Loader 都已结束且都未成功
     */
    private boolean isChainReady() {
        long startMs = System.currentTimeMillis();

        AdLoader current = this.headLoader;
        int guard = MAX_CHAIN_DEPTH;
        boolean ready = true;
        while (current != null && guard > 0) {
            if (!current.isFinished) {
                ready = false;
                break;
            }
            if (current.isSuccess) {
                ready = false;
                break;
            }
            current = current.getNext();
            guard--;
        }

        if (guard == 0 && LogHelper.isEnabled()) {
            LogHelper.debugWithThrowable(logTag,
                    slotName + StringDecoder.decode(new byte[]{},new byte[]{}),
                    new Throwable());
        }

        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715239179972L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ready;
    }

    /**
     * 触发主 Loader 装配
     */
    private void startLoading() {
        long a = System.currentTimeMillis();

        AdLoader adLoader = getBestLoader();
        String output1 = "";
        if (adLoader != null) {

            if (adLoader.isBidding() || adLoader.isFromCache()) {
                bindLoaders(adLoader, primaryLoader);
            }

            adLoader.markUsed();

            output1 = StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader.getAdType() +
                    StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader.getPositionId() +
                    StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{});

        }

        LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{},new byte[]{}) + output1, ready);

        LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{},new byte[]{}), ready);
        onAllDone();
        tryFill(adLoader);

        AdLoader adLoader2 = getBestLoader();
        String output2 = "";
        if (adLoader2 != null) {
            output2 = StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader2.getAdType() + StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader2.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader2.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{});
        }
        LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{},new byte[]{}) + output2, ready);
        ThreadHelper.postToMainThread(() -> {

            this.notifyLoaded();
        });
        this.adPending = true;
        if (request != null) {
            request.dispatchLoad(sceneId);
        }

        AdLoader adLoader3 = getBestLoader();

        String input = "";
        if (adLoader3 != null) {
            input = adLoader3.getPositionId();
        }
        LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{},new byte[]{}) + input + StringDecoder.decode(new byte[]{},new byte[]{}), ready);

        long b = System.currentTimeMillis() - a;

        if (b > 1715239179972L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    /**
     * 发送广告加载监听事件
     */
    private void notifyAdLoaded(AdLoader adLoader) {
        long a = System.currentTimeMillis();

        LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}), ready);
        if (null != this.adListener) {
            this.adListener.onAdLoaded();
        }

        long b = System.currentTimeMillis() - a;

        if (b > 1715239179973L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
