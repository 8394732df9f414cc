package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * Manages the loading chain and state for an ad slot request.
 * It serves as a node in the chain of ad loading stages.
 */
public abstract class AbstractAdDispatcher extends AdChainNode implements Observer {
    private AdCache config;
    public AdChainNode chainedController; // Next node in the chain
    public BaseAdChain backupChain;
    public boolean adPending;

    private boolean allowed;
    private boolean hasPendingChild;
    public boolean active;
    public boolean isStopped;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdLoader currentLoader;

    @Override
    public void onTimeout() {
        long startTime = System.currentTimeMillis();
        this.loaderList.clear();
        if (this.config.canContinue()) {
            AdLoader loader = this.headLoader;
            LogHelper.info(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.useCache ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            while (loader != null) {
                String status = loader.isLoadSucceeded() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isLoadFailed() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isLoading() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                loader.stopLoad();
                getRequest().onLoaderTimeout(placementId);
                loader = loader.getNext();
            }
            mainHandler.postDelayed(this.config.getNextTask(), this.timeout);
            new LoadConditions.LoadConditionChecker(request).check();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179972L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179972L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sets the next chain controller for fallback
     */
    public void setNextStage(AdChainNode nextStage) {
        long callTime = System.currentTimeMillis();
        this.chainedController = nextStage;
        long elapsed = System.currentTimeMillis() - callTime;
        if (elapsed > 1715239179972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAllDone() {
        long startTime = System.currentTimeMillis();
        if (useCache) {
            evaluateState();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179972L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdChainNode backupChain = this.backupChain;
        if (backupChain != null) {
            if (!active) {
                LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179972L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!backupChain.completed && !backupChain.checkNoCycle()) {
                LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179972L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (!active && !isStopped) {
            LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179972L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (hasPendingChild) {
            if (adPending && getBestLoader() != null) {
                LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getRequest().onDispatchComplete(placementId);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179972L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!allowed) {
                LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179972L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (!isStopped && !checkNoCycle()) {
            LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179972L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getRequest().onDispatchComplete(placementId);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void runAdLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // If stopped, set ecpm to 0.
        if (isStopped) {
            loader.setEcpm(0.0);
        }
        loader.prepare();

        activateLoader(loader);

        if (useCache) {
            dispatchLoader(loader);
        } else {
            onLoaderReady(loader);
        }

        if (isStopped) {
            loader.setStatus(2);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gets the next controller in the chain.
     */
    public AdChainNode getNextStage() {
        long startTime = System.currentTimeMillis();

        AdChainNode chainedController = this.chainedController;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chainedController;
    }

    public AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();

        AdLoader headLoader = this.headLoader;
        if (null == headLoader) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179972L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Walks at most 25 loaders of the chain and keeps the one with the highest ecpm
        int count = 25;
        AdLoader bestLoader = null;
        while (headLoader != null && count > 0) {
            count--;
            if (isReadyToShow(headLoader) && headLoader.loaded && headLoader.available) {
                if (null == bestLoader && headLoader.ecpm != null) {
                    bestLoader = headLoader;
                } else if (headLoader.ecpm != null && headLoader.ecpm > bestLoader.ecpm) {
                    bestLoader = headLoader;
                }
            }
            headLoader = headLoader.getNext();
        }
        if (count == 0 && LogHelper.isEnabled()) {
            LogHelper.debugWithThrowable(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * Runs the load cycle on the main thread.
     */
    public void scheduleRefresh() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(this::runLoadCycle, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStrategy(AdCache config) {
        long startTime = System.currentTimeMillis();
        this.config = config;
        this.done = (config instanceof AdLoadController) || (config instanceof AdLoadTask);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
