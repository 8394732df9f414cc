package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 描述：广告加载节点抽象类
 */
public abstract class AbstractAdDispatcher extends AdChainNode implements Observer {
    public AdChainNode chainedController;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    public boolean isStopped;


    public boolean active;
    public abstract void bindLoaders(AdLoader currentLoader, AdLoader nextLoader);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaded(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        LogHelper.infoWithFile(logTag, String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        slotName, adLoader.getIndex(), adLoader.source, adLoader.getName(),
                        adLoader.getAdInfo().getName()
                ), placement
        );
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (useCache) {
            dispatchLoader(adLoader);
        } else {
            onLoaderReady(adLoader);
        }
        if (!isStopped) {
            onAllDone();
        } else if (active) {
            onAllDone();
        }
        activateLoader(adLoader);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void runDeferredLoad() {
        long start = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(this::performLoad, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {

        long start = System.currentTimeMillis();
        super.release();
        if (this.chainedController != null) {
            this.chainedController.release();
        }
        this.mainHandler.removeCallbacksAndMessages(null);
        this.loadHandler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isChainReady2() {
        long start = System.currentTimeMillis();
        AdLoader loader = this.headLoader;
        int remaining = 25;
        // Walk at most 25 loaders down the chain
        while (loader != null && remaining > 0) {
            Boolean state = this.loaderStates.get(loader);
            boolean ready = loader.isReady() && Boolean.TRUE.equals(state);
            if (!loader.finished && !ready) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715239179972L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            remaining--;
            loader = loader.getNext();
        }
        if (remaining == 0 && LogHelper.isEnabled()) {
            LogHelper.debugWithThrowable(
                    this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable()
            );
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void update(Observable observable, Object data) {
        long startTime = System.currentTimeMillis();
        if (!(data instanceof AdSpec)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179972L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdSpec adSpec = (AdSpec) data;
        String updateType = adSpec.slotId;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(updateType)) {
            LogHelper.debug(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.useCache) {
                this.scheduleRefresh();
            } else {
                this.runDeferredLoad();
            }
            this.onAllDone();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(updateType)) {
            this.appendLog(adSpec.config);
            this.applySource(adSpec.config);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(updateType)) {
            LogHelper.debug(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSpec.weight);
            ThreadHelper.postToMainThread(() -> {
                this.handleSpec(adSpec);
            });
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(updateType)) {
            LogHelper.debug(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.useCache) {
                this.scheduleRefresh();
            } else {
                this.runDeferredLoad();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
