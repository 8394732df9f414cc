package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdDispatcher extends AdChainNode implements Observer {
    private static final int MAX_CHAIN_DEPTH = 25;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    public boolean adPending;
    public boolean isStopped;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdCache config;

    /**
     * 调度并处理广告加载器。
     *
     * @param loader 要调度和处理的广告加载器。
     */
    public void dispatchLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // Check if the chain is empty
        if (isEmpty()) {
            long endTime = System.currentTimeMillis();
            long timeSpent = endTime - startTime;

            if (timeSpent > 1715239179972L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Boolean isLoaderFinished = loaderStates.get(loader);

        // Handle loaders whose load failed
        if (loader.loadFailed) {
            boolean shouldProcessFailure = false;

            if (loader.hasStarted() && Boolean.TRUE.equals(isLoaderFinished)) {
                loaderStates.remove(loader);
                shouldProcessFailure = true;

            } else if ((loader.isBidding() || loader.isPreloaded()) && isStopped) {
                shouldProcessFailure = true;
            }

            if (shouldProcessFailure) {
                LogHelper.warn(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                markLoader(loader);
                recordLoader(this.sceneId, loader);

                // 处理链操作如果定义了
                if (this.adPending) {
                    AdLoadRequest request = this.request;
                    if (request != null) {
                        request.dispatchLoad(this.sceneId);
                    }
                }

                long endTime = System.currentTimeMillis();
                long timeSpent = endTime - startTime;

                if (timeSpent > 1715239179972L) {
                    System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
        }

        // Stop processing loaders if required
        if (isStopped) {
            if (loader.hasStarted() && loader.hasResponse() && !loaderStates.containsKey(loader)) {
                long currentUptimeMs = SystemClock.uptimeMillis();
                loader.getStatRecord().setFinishTime(currentUptimeMs);
                if (loader.hasStarted()) {
                    loader.getStatRecord().setBidFinishTime(currentUptimeMs);
                }
                LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), adListener);
                EventReporter3.reportFailure(loader.getStatRecord(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), adListener);
            }
            finishIfReady();
            long endTime = System.currentTimeMillis();
            long timeSpent = endTime - startTime;

            if (timeSpent > 1715239179972L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Mark bidding loaders whose eCPM is below the bid limit
        if (request.isBidding() && loader.isBidding()) {
            Double bidLimitEcpm = request.getBidLimitEcpm();
            if (loader.getEcpm() < bidLimitEcpm) {
                loader.loadFinished = true;
                loader.loadFailed = false;
                loader.priceFiltered = true;
            }
        }

        if (checkNoCycle()) {
            mainHandler.removeCallbacksAndMessages(null);
            config.reset();
        }

        // Dispatching loader to perform load operation
        if (!loaderStates.containsKey(loader) && loader instanceof BiddingAdLoader && loader.isBidding() && loader.hasStarted() && !loader.loadFailed && !loader.priceFiltered) {
            loaderStates.put(loader, false);
            scheduleTimeout(loader);
            LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader) loader).runLoadSequence();
            loader.loadStat.setStartTime(SystemClock.uptimeMillis());

            long endTime = System.currentTimeMillis();
            long timeSpent = endTime - startTime;

            if (timeSpent > 1715239179972L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Remove loader timeout message and from loading loaders
        loadHandler.removeMessages(1, loader);
        loaderStates.remove(loader);

        // Processing loaders that are ready to show
        if (isReadyToShow(loader)) {

            if (loader.loadFailed) {

                // 清除上次结果，重新加入链路
                clearResult(loader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeFromChain(loader, false);
                recordLoader(this.sceneId, loader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoader(loader);
            }

            AdLoader bestLoader = findBestLoader();

            if (bestLoader != null) {
                bestLoader.attachObserver(this);
                LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm(), adListener);

                if (adPending == false) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeFromChain(bestLoader, false);
                    insertLoader(bestLoader);
                }
            }

            // 更新广告链状态
            if (isChainReady2()) {
                mainHandler.removeCallbacksAndMessages(null);

                if (bestLoader != null) {
                    this.filled = true;
                    LogHelper.infoWithFile(logTag, slotName + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                           bestLoader.getAdInfo().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoadTag(), adListener);
                }

                scheduleRefresh();

            } else {
                LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), adListener);
            }

            long endTime = System.currentTimeMillis();
            long timeSpent = endTime - startTime;

            if (timeSpent > 1715239179972L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // 检查更好广告是否已就绪
        if (isChainReady2()) {
            if (findBestLoader() != null) {
                mainHandler.removeCallbacksAndMessages(null);
                this.filled = true;
                scheduleRefresh();

                long endTime = System.currentTimeMillis();
                long timeSpent = endTime - startTime;

                if (timeSpent > 1715239179972L) {
                    System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
        }

        // 最终处理
        if (isChainReady()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), adListener);
            config.flush();
        }

        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;

        if (timeSpent > 1715239179972L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 结束加载，在主线程回调当前最佳广告或失败。
     */
    public void startLoading3() {
        long startTime = System.currentTimeMillis();

        onAllDone();

        tryFill(null);

        AdLoader adLoader = getBestLoader();

        if (adLoader != null) {
            loading = true;
            LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), adListener);
            ThreadHelper.postToMainThread(() -> notifyAdLoaded(adLoader));
        } else {
            LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, adListener);
            LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), adListener);
            ThreadHelper.postToMainThread(() -> notifyFailed());
        }

        this.adPending = true;

        // 处理链操作，如果定义的话
        AdLoadRequest request = this.request;
        if (request != null) {
            request.dispatchLoad(this.sceneId);
        }

        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;

        if (timeSpent > 1715239179972L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否有可用广告
     *
     * @return true 当且仅当有可用广告
     */
    public boolean hasAvailableLoader() {
        long startTime = System.currentTimeMillis();

        boolean result = findBestLoader2() != null;

        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;

        if (timeSpent > 1715239179972L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isReadyToShow(AdLoader loader) {

        long startTime = System.currentTimeMillis();

        if (loader.isBidding() && loader.hasStarted() && loader.hasResponse() && !loader.priceFiltered) {
            long endTime = System.currentTimeMillis();
            long timeSpent = endTime - startTime;

            if (timeSpent > 1715239179972L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }

        if (loader.loadFinished && loader.loadFailed) {

            long endTime = System.currentTimeMillis();
            long timeSpent = endTime - startTime;

            if (timeSpent > 1715239179972L) {
                System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }

        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;

        if (timeSpent > 1715239179972L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

}
