package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdDispatcher extends AdChain implements Observer {
    private static final int MAX_CHAIN_DEPTH = 25;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean active;
    public boolean isStopped;
    public boolean adPending;
    public boolean loadStarted;
    private AdLoader currentLoader;
    public AdLoader primaryLoader;
    private AdLoader pendingLoader;
    private AdStrategyConfig config;

    @Override
    public AdLoader pollLoader(boolean bind) {
        long currentTimeMillis = System.currentTimeMillis();
        if (filled) {
            AdLoader head = this.headLoader;
            if (head != null) {
                AdLoader loader = head.takeNext();
                // elapsed-time trace
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239179972L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return loader;
            }
            if (!bind) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239179972L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return null;
            }
            AdLoader loader = loadFirst(false);
            if (loader != null) {
                LogHelper.infoWithFile(logTag,
                        slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName(), adListener);
                insertLoader(loader);
                AdLoader best = getBestLoader();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239179972L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return best;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179972L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        config.markDone();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179972L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onLoaderReady(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isClosed()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239179972L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader current = currentLoader;
        if (current != null && loader == current) {
            if (loadStarted) {
                LogHelper.infoWithFile(logTag,
                        slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), adListener);
                if (loader.isAvailable() && loader.isValid() && loader.loaded) {
                    loaderList.add(loader);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239179972L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            if (loader.isAvailable() && loader.isValid()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (loader.loaded) {
                    clearResult(loader);
                    bindLoaders(loader, primaryLoader);
                    AdLoader best = getBestLoader();
                    String bids = best != null
                            ? StringDecoder.decode(new byte[]{},
                            new byte[]{}) + best.getAdUnitId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + best.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + best.getPrice()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            : "";
                    LogHelper.infoWithFile(logTag,
                            slotName + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + bids, adListener);
                    LogHelper.infoWithFile(logTag,
                            slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), adListener);
                    tryFill(best);
                    AdLoader filledBest = getBestLoader();
                    String filledBids = filledBest != null
                            ? StringDecoder.decode(new byte[]{},
                            new byte[]{}) + filledBest.getAdUnitId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + filledBest.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + filledBest.getPrice()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            : "";
                    LogHelper.infoWithFile(logTag,
                            slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + filledBids,
                            adListener);
                    ThreadHelper.postToMainThread(() -> notifyAdLoaded());
                    adPending = true;
                    AdRequest request = this.request;
                    if (request != null) {
                        request.dispatchLoad(sceneId);
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715239179972L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                LogHelper.info(logTag,
                        slotName + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + currentLoader.getSourceName());
                LogHelper.infoWithFile(logTag,
                        slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceName(), adListener);
                finishLoad(currentLoader);
            }
        }
        AdLoader pending = pendingLoader;
        if (pending != null && loader == pending) {
            if (loader.loaded) {
                mainHandler.removeCallbacksAndMessages(null);
                recordLoader(sceneId, loader);
                pendingLoader = null;
                LogHelper.infoWithFile(logTag,
                        slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), adListener);
            } else {
                LogHelper.infoWithFile(logTag,
                        slotName + StringDecoder.decode(new byte[]{},
                        new byte[]{}), adListener);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239179972L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isStopped) {
            if (loader.isValid() && loader.isShowable() && !loader.skipped) {
                long uptimeMillis = SystemClock.uptimeMillis();
                loader.getTracker().markStart(uptimeMillis);
                if (loader.isValid()) {
                    loader.getTracker().markEnd(uptimeMillis);
                }
                LogHelper.infoWithFile(logTag,
                        slotName + StringDecoder.decode(new byte[]{},
                        new byte[]{}), adListener);
                StatReporter.reportFailure(loader.getTracker(), 500,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.infoWithFile(logTag,
                        slotName + StringDecoder.decode(new byte[]{},
                        new byte[]{}), adListener);
            }
            if (active) {
                finishIfReady();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239179972L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isReadyToShow(loader)) {
            if (loader.loaded) {
                clearResult(loader);
            }
            AdLoader preferred = pickPreferredLoader();
            if (preferred != null) {
                LogHelper.infoWithFile(logTag,
                        slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), adListener);
                chainLog.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                removeFromChain(preferred, false);
                insertLoader(preferred);
            }
            if (checkNoCycle()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (preferred != null) {
                    filled = true;
                    LogHelper.infoWithFile(logTag,
                            slotName + preferred.getSourceName() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + preferred.getSource().getId(), adListener);
                }
                runDeferredLoad();
            } else {
                LogHelper.infoWithFile(logTag,
                        slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), adListener);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239179972L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (checkNoCycle() && hasAvailableLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            runDeferredLoad();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239179972L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isChainExhausted()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogHelper.infoWithFile(logTag,
                    slotName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    adListener);
            clearLoaders(true);
            onFinish();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179972L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
