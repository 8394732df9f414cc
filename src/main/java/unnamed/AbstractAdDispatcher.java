/*
 * Runs one level of an ad waterfall over a linked chain of loaders that starts at headLoader.
 * Loader callbacks (onLoaderStart, onLoaded, runAdLoader) go to dispatchLoader when useCache is
 * set and to onLoaderReady otherwise. Once the chain counts as settled, those paths schedule
 * runLoadCycle or performLoad on the main thread. Those pick the highest-eCPM loader and weigh it
 * against the primary loader from a backup chain, a floor price or the next controller's picks,
 * then fill the slot and post a loaded or failed callback to the listener. The mutable flags
 * (adPending, filled, hasPendingChild, loadStarted), the loaderStates map and two main-looper
 * handlers for timeouts are shared by every path, so most methods start by checking them and
 * return early. AdSpec updates arriving through the Observer callback can bind a backup chain, set
 * a floor price or restart selection.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class AbstractAdDispatcher extends AdChainNode implements Observer {

    /**
     * Message code for a per-loader timeout. scheduleTimeout posts it with the literal 1 and
     * dispatchLoader removes it by the same value, so all three must stay equal.
     */
    public static final int MSG_LOAD_AD = 1;

    /**
     * When true, performLoad treats the chain as having no candidate, and onAllDone stops waiting
     * on a pending child loader.
     */
    private boolean allowed;

    /**
     * Strategy installed by setStrategy. onFinish, onTimeout and dispatchLoader all dereference
     * it, so setStrategy must run before the first loader callback.
     */
    private AdCache config;

    /**
     * Stopped mode changes several paths: runAdLoader zeroes a loader's eCPM, dispatchLoader
     * reports late responses as failures, and the readiness gates in performLoad, runLoadCycle and
     * onAllDone let selection proceed without waiting.
     */
    public boolean isStopped;

    /**
     * Computed in applySource. It is true when no backup chain was given or the chain offered no
     * best loader. When applySource leaves it false, primaryLoader was just set to a non-null
     * loader, and the price comparisons against primaryLoader depend on that.
     */
    public boolean fallbackEnabled2;

    /**
     * Makes finishSelection run its loser notification and chain pruning at most once. It is set
     * only after a winner was actually found.
     */
    private boolean hasFinished = false;

    /**
     * 主 Loader
     */
    public AdLoader primaryLoader;

    /**
     * Set by applySource once a backup chain has been applied. While false, selection compares
     * against the next controller's picks or the floor price instead of primaryLoader.
     */
    public boolean active;

    /**
     * 责任链的下一个责任人
     */
    public AdChainNode chainedController;

    /**
     * Backup chain passed to applySource. onAllDone and evaluateState read its done, reportEnabled
     * and checkNoCycle() to decide whether this level may request a new load.
     */
    public BaseAdChain backupChain;

    /**
     * Set after this level has dispatched its result or started a deferred load. Once true,
     * performLoad and runLoadCycle skip selection, setFloorPrice ignores new values, and
     * dispatchLoader stops moving the best loader to the front.
     */
    public boolean adPending;

    public boolean prepared;

    /**
     * Bidding loader that performLoad started after the primary loader won. onLoaderReady records
     * it if it loads before the delayed startLoad runnable fires.
     */
    private AdLoader pendingLoader;

    /**
     * Set when the chosen loader is a bidding loader that still has to load. performLoad and
     * runLoadCycle then route it through the timeout path, and onAllDone waits on it.
     */
    private boolean hasPendingChild;

    /**
     * Loader whose deferred load performLoad or runLoadCycle started. onLoaderReady compares each
     * callback against it by identity to tell its result apart from other loaders.
     */
    private AdLoader currentLoader;

    /**
     * Carries the delayed startLoad/startCurrentLoad fallbacks and config's next task. Callers
     * clear it with removeCallbacksAndMessages(null) once a result arrives, which cancels all of
     * them at once.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 遍历 Loader 链的最大步数
     */
    private static final int MAX_CHAIN_DEPTH = 25;

    public static final int INVALID_STATUS = -1;

    /**
     * Receives the timeout message that scheduleTimeout posts for each bidding loader. When the
     * message fires, the loader is flagged in loaderStates, which lets isChainReady2 count it as
     * ready and lets dispatchLoader process its failure.
     */
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {

            long a = System.currentTimeMillis();

            if (msg.what == MSG_LOAD_AD) {

                // The message object is the loader that scheduleTimeout attached, so this cast
                // only holds for messages with the MSG_LOAD_AD code.
                AdLoader adLoader = (AdLoader) msg.obj;

                // true means the timeout has elapsed. An entry of false means the load started and
                // the timeout is still pending.
                loaderStates.put(adLoader, true);

                LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader.getSource().getSourceType() + StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}), ready);

            }

            long b = System.currentTimeMillis() - a;

            if (b > 1715239179971L) {
                System.out.println(b + StringDecoder.decode(new byte[]{},new byte[]{}));
            }

        }
    };

    /**
     * Per-loader timeout state used in cache mode. A missing key means no bidding load is being
     * timed, false means the timer is running and true means it expired. dispatchLoader removes
     * the entry when the loader reports back.
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    public boolean isLoadCompleted = false;

    /**
     * Floor price set through setFloorPrice. The initial -1 counts as unset: runLoadCycle's
     * inactive branch only accepts a best loader when the floor is at least 0.
     */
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
        // Binds the backup chain and, when allowed, starts a selection pass right away instead of
        // waiting for loader callbacks.
        long a = System.currentTimeMillis();

        this.backupChain = origin;
        this.active = true;
        // The assignment sits inside the condition, so primaryLoader changes only when origin is
        // non-null. Example: origin offers loader P gives primaryLoader = P and fallbackEnabled2 =
        // false; origin == null leaves primaryLoader as it was and sets fallbackEnabled2 = true.
        this.fallbackEnabled2 = origin == null
                || (this.primaryLoader = origin.getBestLoader()) == null;

        boolean validateResult = checkNoCycle();

        // Selection starts now only if checkNoCycle() holds or the dispatcher is stopped. useCache
        // picks between the main-thread runLoadCycle and performLoad passes.
        if (validateResult || isStopped) {
            if (useCache) {
                scheduleRefresh();
            } else {
                runDeferredLoad();
            }
        } else {
            // Otherwise nothing is scheduled here, and selection waits for a later loader callback
            // to trigger it.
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
        // Walks at most MAX_CHAIN_DEPTH loaders from headLoader and stops at the first one that is
        // unfinished or succeeded. Example: [failed, failed] gives true, and [failed, still
        // loading] gives false. An empty chain also gives true, so callers treat "nothing left to
        // wait for" as ready.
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

        // guard reaches 0 after the 25th step even when the chain ends exactly there. The
        // stack-trace log then helps track down callers that built very long chains.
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
        // Fill-and-notify sequence used by runLoadCycle and setFloorPrice after a loader has been
        // inserted. It takes the current best loader, fills with it, posts the loaded callback and
        // hands control to the request.
        long a = System.currentTimeMillis();

        AdLoader adLoader = getBestLoader();
        String output1 = "";
        if (adLoader != null) {

            // Bidding and cached loaders are passed to the subclass's bindLoaders together with
            // primaryLoader before the fill. primaryLoader may be null here.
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
        // onAllDone runs before tryFill, so a request.loadAd triggered there sees the state from
        // before the fill.
        onAllDone();
        // tryFill also receives null when the chain had no best loader.
        tryFill(adLoader);

        // The best loader is read again because tryFill may have changed what getBestLoader
        // returns. The log records the loader after the fill.
        AdLoader adLoader2 = getBestLoader();
        String output2 = "";
        if (adLoader2 != null) {
            output2 = StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader2.getAdType() + StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader2.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader2.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{});
        }
        LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{},new byte[]{}) + output2, ready);
        // Posted rather than called directly so the listener runs on the main thread after this
        // pass has finished its bookkeeping.
        ThreadHelper.postToMainThread(() -> {

            this.notifyLoaded();
        });
        // Set before dispatchLoad so any re-entrant selection call from the request sees the level
        // as already dispatched and skips.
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
        // Listener callback used by startLoading3 when a best loader exists. The loader argument
        // is only read for the log line and must be non-null.
        long a = System.currentTimeMillis();

        LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{},new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{},new byte[]{}), ready);
        if (null != this.listener) {
            this.listener.onAdLoaded();
        }

        long b = System.currentTimeMillis() - a;

        if (b > 1715239179973L) {
            System.out.println(b + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * Set by the timeout runnables startLoad and startCurrentLoad. performLoad then proceeds
     * without waiting for checkNoCycle(), and onLoaderReady treats a late currentLoader callback
     * as surplus.
     */
    public boolean loadStarted;

    private void performLoad() {
        // Main selection pass for non-cache mode, run on the main thread through runDeferredLoad.
        // It picks a candidate, decides between the candidate, a fallback and primaryLoader,
        // inserts the winner and either starts a deferred bidding load or fills and notifies.
        long startTime = System.currentTimeMillis();
        AdLoader currentBestLoader;
        AdLoader swappedFallbackLoader = null;
        int selectedFallbackIndex = 0;
        
        // After dispatch, the only remaining work is to hand primaryLoader back to its own chain
        // node and request, and only when it is not what this level is showing.
        if (this.adPending) {
            if (this.primaryLoader != null) {
                currentBestLoader = this.getBestLoader();
                boolean shouldBypass2 = currentBestLoader != null && currentBestLoader == this.primaryLoader;
                if (!shouldBypass2) {
                    if (this.primaryLoader.getChainNode() != null) {
                        this.primaryLoader.getChainNode().recordLoader(this.sceneId, this.primaryLoader);
                        if (this.primaryLoader.getRequest() != null) {
                            this.primaryLoader.getRequest().dispatchLoad(this.sceneId);
                        }
                    }
                }
            }

            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1715239179973L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long executionTime;
            // Waits unless the dispatcher is stopped, a timeout already forced the load, or
            // checkNoCycle() holds. A later callback runs this pass again.
            if (!this.isStopped && !this.loadStarted && !this.checkNoCycle()) {
                LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715239179973L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // findBestLoader2 looks only at isReadyToShow, so the candidate can be a loaded
                // bid or a finished-failed loader. It is the highest non-null eCPM among those.
                currentBestLoader = this.allowed ? null : this.findBestLoader2();
                if (currentBestLoader == null) {
                    LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentBestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentBestLoader.getEcpm());
                }

                boolean shouldRecordReport;
                // While inactive, the candidate is compared with the next controller's two picks
                // by bid eCPM. selectedFallbackIndex becomes 1 when the candidate should win, and
                // swappedFallbackLoader keeps the pick it beat.
                if (!this.active) {
                    LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                    selectedFallbackIndex = 0;
                    if (currentBestLoader != null && this.chainedController != null) {
                        AdLoaderPair fallbackSelection = this.chainedController.getStats();
                        AdLoader firstPick = fallbackSelection.head;
                        AdLoader secondPick = fallbackSelection.selected;
                        double ecpm = currentBestLoader.getBidEcpm();
                        if (firstPick != null) {
                            double ecpm2 = firstPick.getBidEcpm();
                            LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstPick.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm2);
                            // Example: candidate 5.0 against head 4.0 wins and swaps head. Against
                            // head 6.0 the candidate only goes on to the second pick when head has
                            // not loaded yet.
                            if (ecpm >= ecpm2) {
                                LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                selectedFallbackIndex = 1;
                                swappedFallbackLoader = firstPick;
                            } else {
                                shouldRecordReport = firstPick.loadSucceeded;
                                if (!shouldRecordReport) {
                                    if (secondPick != null) {
                                        ecpm2 = secondPick.getBidEcpm();
                                        LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPick.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm2);
                                        if (ecpm >= ecpm2) {
                                            LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            selectedFallbackIndex = 1;
                                            swappedFallbackLoader = secondPick;
                                        }
                                    } else {
                                        // Head is higher but has not loaded and there is no second
                                        // pick, so the candidate wins with nothing to swap.
                                        LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        selectedFallbackIndex = 1;
                                    }
                                }
                            }
                        } else if (secondPick != null) {
                            double ecpm2 = secondPick.getBidEcpm();
                            LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPick.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm2);
                            if (ecpm >= ecpm2) {
                                LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                selectedFallbackIndex = 1;
                                swappedFallbackLoader = secondPick;
                            }
                        }
                    }

                    // Neither pick was beaten, or the inactive pass had no candidate or no next
                    // controller. The pass ends with the chain untouched and leaves the slot to
                    // the next controller.
                    if (selectedFallbackIndex == 0) {
                        executionTime = System.currentTimeMillis() - startTime;
                        if (executionTime > 1715239179973L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }
                }

                if (currentBestLoader != null) {
                    LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                    // Outside bidding the candidate moves straight to the finish logic. In bidding
                    // mode it must first reach the request's bid limit, or the whole bid is
                    // abandoned for primaryLoader.
                    boolean shouldFinish = !this.request.isBidding();
                    boolean isBidding = this.request.isBidding();
                    Double bidLimitEcpm = this.request.getBidLimitEcpm();
                    if (isBidding) {
                        if (bidLimitEcpm != null && currentBestLoader.getEcpm() < bidLimitEcpm) {
                            LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentBestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.request.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                            // The walk starts with the candidate itself and follows getNextLoader.
                            // It notifies every bidding loader that is deferred, or finished and
                            // succeeded, that the bid was lost.
                            for (AdLoader chainLoader = currentBestLoader; chainLoader != null; chainLoader = chainLoader.getNextLoader()) {
                                if (chainLoader.isBidding()) {
                                    if (chainLoader.isDeferredLoad()) {
                                        chainLoader.notifyBidLoss(currentBestLoader);
                                    } else if (chainLoader.loadFinished && chainLoader.loadSucceeded) {
                                        chainLoader.notifyBidLoss(currentBestLoader);
                                    }
                                }
                            }

                            // The chain is cleared and only primaryLoader goes back in. It is
                            // first detached from the chain node that owns it, so it is not linked
                            // in two chains.
                            this.clearLoaders(false);
                            this.filled = true;
                            this.hasPendingChild = false;
                            if (this.primaryLoader != null) {
                                AdChainNode primaryChainNode = this.primaryLoader.getChainNode();
                                if (primaryChainNode != null) {
                                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    primaryChainNode.removeFromChain(this.primaryLoader, false);
                                }

                                this.insertLoader(this.primaryLoader);
                            }
                        } else {
                            LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.request.getBidLimitEcpm(), this.ready);
                            shouldFinish = true;
                        }
                    }

                    if (shouldFinish) {
                        AdLoader nextLoader;
                        // The candidate is inserted directly when it beat a next-controller pick,
                        // or when this level is active but has no primary loader to compare
                        // against.
                        if (selectedFallbackIndex != 0 || this.active && this.fallbackEnabled2) {
                            if (selectedFallbackIndex != 0) {
                                LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                            }

                            if (this.active && this.fallbackEnabled2) {
                                LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                            }

                            nextLoader = this.findNextLoader(currentBestLoader);
                            // The swapped pick serves as comparison only if it finished
                            // successfully and beats nextLoader. Example: swapped 4.0 loaded with
                            // next 3.5 uses swapped, and with next 4.5 uses next. An unloaded
                            // swapped pick always yields nextLoader.
                            currentBestLoader.setCompareLoader(swappedFallbackLoader == null || !swappedFallbackLoader.loadFinished || !swappedFallbackLoader.loadSucceeded || nextLoader != null && !(swappedFallbackLoader.getEcpm() > nextLoader.getEcpm()) ? nextLoader : swappedFallbackLoader);
                            // A deferred bidding winner still has to load, so the hasPendingChild
                            // path after finishSelection starts it under a timeout.
                            if (currentBestLoader.isBidding() && currentBestLoader.isDeferredLoad()) {
                                this.hasPendingChild = true;
                            }

                            this.insertLoader(currentBestLoader);
                        } else {
                            // Reached only while active with a primary loader, so primaryLoader is
                            // dereferenced without a null check. A tie goes to the candidate.
                            LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentBestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.primaryLoader.getEcpm(), this.ready);
                            if (currentBestLoader.getEcpm() >= this.primaryLoader.getEcpm()) {
                                LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                                nextLoader = this.findNextLoader(currentBestLoader);
                                // The comparison loader is whichever of nextLoader and
                                // primaryLoader has the higher eCPM. Example: primary 2.0 and next
                                // 2.5 use next, and next 1.8 or null uses primary.
                                currentBestLoader.setCompareLoader(nextLoader != null && nextLoader.getEcpm() > this.primaryLoader.getEcpm() ? nextLoader : this.primaryLoader);
                                if (currentBestLoader.isBidding() && currentBestLoader.isDeferredLoad()) {
                                    this.hasPendingChild = true;
                                }

                                this.insertLoader(currentBestLoader);
                            } else {
                                LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                                // Primary wins the slot. A bidding candidate that still reached
                                // the bid limit is detached and either loaded in the background or
                                // recorded straight away.
                                this.filled = true;
                                if (this.request.isBidding() && this.request.getBidLimitEcpm() != null && currentBestLoader.getBidEcpm() >= this.request.getBidLimitEcpm()) {
                                    LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.request.getBidLimitEcpm(), this.ready);
                                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    this.removeFromChain(currentBestLoader, false);
                                    currentBestLoader.setCompareLoader(null);
                                    if (currentBestLoader.isDeferredLoad()) {
                                        if (!currentBestLoader.loadSucceeded) {
                                            this.adPending = true;
                                            this.pendingLoader = currentBestLoader;
                                            final AdLoader loaderToStart = currentBestLoader;
                                            // If the deferred load has not reported back within
                                            // timeout, startLoad finishes this level with it
                                            // anyway. onLoaderReady cancels this runnable when
                                            // pendingLoader loads in time.
                                            this.mainHandler.postDelayed(() -> {
                                                this.startLoad(loaderToStart);
                                            }, this.timeout);
                                            ((BiddingAdLoader) currentBestLoader).startBiddingLoad();
                                        }
                                    } else if (currentBestLoader.loadSucceeded) {
                                        LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                                        this.recordLoader(this.sceneId, currentBestLoader);
                                        this.clearResult(currentBestLoader);
                                    }
                                }

                                if (this.primaryLoader != null) {
                                    AdChainNode primaryChainNodex = this.primaryLoader.getChainNode();
                                    if (primaryChainNodex != null) {
                                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        primaryChainNodex.removeFromChain(this.primaryLoader, false);
                                    }
                                }

                                this.insertLoader(this.primaryLoader);
                            }
                        }
                    }
                } else {
                    LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                    // With no candidate and no primary, startLoading3 reports the best remaining
                    // loader or a failure and ends the pass. With a primary, primaryLoader fills
                    // the slot.
                    if (this.fallbackEnabled2) {
                        this.startLoading3();
                        executionTime = System.currentTimeMillis() - startTime;
                        if (executionTime > 1715239179973L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    } else {
                        LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tag, this.ready);
                        this.filled = true;
                        if (this.primaryLoader != null) {
                            AdChainNode primaryChainNodex = this.primaryLoader.getChainNode();
                            if (primaryChainNodex != null) {
                                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                primaryChainNodex.removeFromChain(this.primaryLoader, false);
                            }
                        }

                        this.insertLoader(this.primaryLoader);
                    }
                }

                // finishSelection runs only after filled has been set, because getActiveLoader
                // returns null otherwise and no winner would be locked in.
                this.finishSelection();
                if (this.hasPendingChild) {
                    LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                    AdLoader activeLoader = this.getActiveLoader();
                    if (activeLoader == null) {
                        if (!this.filled) {
                            LogHelper.warn(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        activeLoader.onSelected();
                    }

                    // The winner is a bidding loader that has not loaded yet. Its load starts now,
                    // with startCurrentLoad as the fallback after timeout, and the pass returns
                    // before filling. The fill happens later in onLoaderReady or finishLoad.
                    if (activeLoader instanceof BiddingAdLoader && activeLoader.isBidding() && activeLoader.isDeferredLoad() && !activeLoader.loadSucceeded) {
                        LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                        this.currentLoader = activeLoader;
                        this.adPending = true;
                        this.mainHandler.postDelayed(() -> {
                            this.startCurrentLoad();
                        }, this.timeout);
                        ((BiddingAdLoader) this.currentLoader).startBiddingLoad();
                        // Uses SystemClock.uptimeMillis, unlike the wall-clock timing in this
                        // method, so the stat record is not affected by clock changes.
                        this.currentLoader.getStatRecord().setStartTime(SystemClock.uptimeMillis());
                        executionTime = System.currentTimeMillis() - startTime;
                        if (executionTime > 1715239179973L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }
                }

                // Same bind, fill, notify and dispatch order as startLoading. Here shared loaders
                // are bound as well as bidding ones, and the winner gets onSelected first.
                AdLoader finalBestLoader = this.getBestLoader();
                if (finalBestLoader != null) {
                    if (finalBestLoader.isBidding() || finalBestLoader.isShared()) {
                        this.bindLoaders(finalBestLoader, this.primaryLoader);
                    }

                    finalBestLoader.onSelected();
                }

                this.onAllDone();
                String loaderInfo = "";
                if (finalBestLoader != null) {
                    loaderInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + finalBestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalBestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalBestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, this.ready);
                LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                this.tryFill(finalBestLoader);
                finalBestLoader = this.getBestLoader();
                loaderInfo = "";
                if (finalBestLoader != null) {
                    loaderInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + finalBestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalBestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalBestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, this.ready);
                ThreadHelper.postToMainThread(() -> {
                    this.notifyAdLoaded();
                });
                this.adPending = true;
                if (this.request != null) {
                    this.request.dispatchLoad(this.sceneId);
                }

                executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715239179973L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }
    }

    public boolean isAdPending;
    private boolean isAllowed;

    // region: 开始分发后某个广告源回调广告加载成功

    private void finishLoad(AdLoader best) {
        // Ends a deferred load that timed out or did not load, and then runs selection again.
        // Callers are startLoad, startCurrentLoad and onLoaderReady.
        long l = System.currentTimeMillis();
        // 当前层级不是空节点，存在最优广告源
        if (best != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // best may be null when the timeout fires for a loader that was never set, and then
            // nothing is recorded.
            recordLoader(sceneId, best);
        }

        isAdPending = false;
        // Clearing filled makes getActiveLoader and pollLoader return null until the next
        // selection pass fills the slot again.
        filled = false;
        isAllowed = true;

        // Runs the pass that matches the mode, like applySource. The adPending flag read by those
        // passes is not reset here.
        if (useCache) {
            scheduleRefresh();
        } else {
            runDeferredLoad();
        }

        // 耗时日志阈值极大，实际上不会输出
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715239179972L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // endregion

    /**
     * 通知监听器广告加载成功
     */
    private void notifyAdLoaded() {
        // Loaded callback posted by performLoad and onLoaderReady. It writes the winner's details
        // to the request log before telling the listener.
        long l = System.currentTimeMillis();
        AdLoader loader = getBestLoader();
        if (request != null && loader != null) {
            // 内层层级出现有效广告，向请求对象记录必要调试信息
            request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
            request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
            request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + request.isEnabled());
            request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId());
        }
        // An empty id is logged when no best loader exists. The listener is still notified in that
        // case.
        String loaderId = loader != null ? loader.getLoaderId() : "";

        LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId
            + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);

        if (listener != null) {
            listener.onAdLoaded();
        }

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1715239179973L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

   // Chooses which loader to insert next: the best cached loader (checked against the floor price
   // or the primary loader's price) or the primary loader itself, then starts loading.
   private void runLoadCycle() {
      // The cache-mode counterpart of performLoad, run on the main thread through scheduleRefresh.
      long startTime = System.currentTimeMillis();
      // After dispatch the pass only updates the request's scene id, which keeps later dispatches
      // tagged correctly.
      if (this.adPending) {
         LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
         if (this.getRequest() != null) {
            this.getRequest().setScene(this.sceneId);
         }

         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715239179973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else if (!this.isStopped && !this.checkNoCycle()) {
         // Waits until checkNoCycle() holds unless the dispatcher is stopped. dispatchLoader
         // schedules the pass again on the next callback.
         LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715239179973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
         // Two different best-loader views are used. fallbackLoader only needs isReadyToShow,
         // while bestLoader also requires loaded and available and is capped at 25 steps.
         AdLoader fallbackLoader = this.findBestLoader2();
         AdLoader bestLoader = this.findBestLoader();
         if (bestLoader == null) {
            LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else {
            LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPrice());
         }

         boolean useBestLoader;
         boolean usePrimary;
         if (!this.active) {
            LogHelper.debug(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            double price;
            // While inactive, only the floor price decides. Example: floor 1.5 with best price 2.0
            // uses the best loader, while a floor of -1 or a null bestLoader ends the pass without
            // change.
            if (this.floorPrice >= 0.0D && bestLoader != null && (price = bestLoader.getPrice()) >= this.floorPrice) {
               LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
               useBestLoader = true;
            } else {
               useBestLoader = false;
            }

            if (!useBestLoader) {
               LogHelper.debug(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1715239179973L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return;
            }

            usePrimary = false;
         } else {
            boolean hasFallback = fallbackLoader != null;
            // The primary wins outright when its floor price exceeds the fallback loader's price.
            // Example: primary floor 3.0 against fallback 2.0 gives usePrimary. With no
            // ready-to-show loader at all, this check is skipped.
            usePrimary = hasFallback && !this.fallbackEnabled2 && this.primaryLoader.getFloorPrice() > fallbackLoader.getPrice();
            if (usePrimary) {
               LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.primaryLoader.getFloorPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
            } else if (!hasFallback) {
               LogHelper.debug(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            useBestLoader = false;
         }

         if (usePrimary) {
            LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.primaryLoader.getFloorPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
            this.filled = true;
            // startCurrentLoad on the primary returns its owning chain node, and the primary is
            // detached from that node before being inserted here.
            AdChainNode chainNode = this.primaryLoader.startCurrentLoad();
            if (chainNode != null) {
               this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
               chainNode.removeFromChain(this.primaryLoader, false);
            }

            this.insertLoader(this.primaryLoader);
         } else if (useBestLoader) {
            // An available, reportable best loader may still need a bidding load, and the
            // hasPendingChild block below picks it up as currentLoader.
            if (bestLoader.isAvailable() && bestLoader.isReportable()) {
               this.hasPendingChild = true;
            }

            this.insertLoader(bestLoader);
         } else {
            // Neither shortcut applied, so the normal comparison runs only once isChainReady2
            // confirms every loader finished or timed out, unless the dispatcher is stopped.
            if (!this.isChainReady2() && !this.isStopped) {
               LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1715239179973L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return;
            }

            if (bestLoader != null) {
               LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
               if (this.active && this.fallbackEnabled2) {
                  LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                  if (bestLoader.isAvailable() && bestLoader.isReportable()) {
                     this.hasPendingChild = true;
                  }

                  this.insertLoader(bestLoader);
               } else {
                  LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.primaryLoader.getPrice(), this.ready);
                  // A tie goes to the cached best loader. Otherwise the slot is filled with
                  // primaryLoader, which this branch dereferences without a null check.
                  if (bestLoader.getPrice() >= this.primaryLoader.getPrice()) {
                     LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                     if (bestLoader.isAvailable() && bestLoader.isReportable()) {
                        this.hasPendingChild = true;
                     }

                     this.insertLoader(bestLoader);
                  } else {
                     LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                     this.filled = true;
                     AdLoader primaryLoader = this.primaryLoader;
                     if (primaryLoader != null) {
                        AdChainNode chainNode = primaryLoader.startCurrentLoad();
                        if (chainNode != null) {
                           this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                           chainNode.removeFromChain(this.primaryLoader, false);
                        }
                     }

                     this.insertLoader(this.primaryLoader);
                  }
               }
            } else {
               LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
               // No loader and no primary, so startLoading3 finishes the level with a failure or
               // whatever getBestLoader returns.
               if (this.fallbackEnabled2) {
                  this.startLoading3();
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1715239179973L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return;
               }

               LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.tag, this.ready);
               this.filled = true;
               AdLoader primaryLoader = this.primaryLoader;
               if (primaryLoader != null) {
                  AdChainNode chainNode = primaryLoader.startCurrentLoad();
                  if (chainNode != null) {
                     this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                     chainNode.removeFromChain(this.primaryLoader, false);
                  }
               }

               this.insertLoader(this.primaryLoader);
            }
         }

         if (this.hasPendingChild) {
            // filled follows whether findBestLoader still finds a loaded ad. currentLoader is set
            // only to a bidding loader, so onLoaderReady can recognise its later callback.
            this.filled = this.findBestLoader() != null;
            AdLoader activeLoader = this.getActiveLoader();
            if (activeLoader instanceof BiddingAdLoader && activeLoader.isAvailable() && activeLoader.isReportable()) {
               this.currentLoader = activeLoader;
            }
         }

         // Every branch that reaches here inserted a loader. startLoading then fills, notifies and
         // dispatches.
         this.startLoading();
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715239179973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }




    private void notifyAdLoaded2() {
        long
                startTime = System.currentTimeMillis();
        // Writes the winner's source, id, load mode and the request's own log text to the request.
        // Unlike notifyAdLoaded, the log line and callback are emitted only when a listener
        // exists.
        if (request != null) {
            AdLoader bestLoader = getBestLoader();
            if (bestLoader != null) {
                request.appendLog(StringCipher.decode(new
                        byte[]{}, new byte[]{}) + bestLoader.getAdSource().getSourceType());
                request.appendLog(StringCipher.decode(new
                        byte[]{}, new byte[]{}) + bestLoader.getAdId());
                request.appendLog(StringCipher.decode(new
                        byte[]{}, new byte[]{}) + bestLoader.getLoadMode());
                request.appendLog(StringCipher.decode(new
                        byte[]{}, new byte[]{}) + request.getLogText());
                request.appendLog(StringCipher.decode(new
                        byte[]{}, new byte[]{}) + bestLoader.getLoaderName());
            }
        }
        if (listener != null) {
            AdLoader bestLoader = getBestLoader();
            String str = "";
            if (bestLoader != null) {
                str = bestLoader.getLoaderName();
            }
            LogHelper.infoWithFile(logTag, slotName + StringCipher.decode(new
                    byte[]{}, new byte[]{}) + str + StringCipher.decode(new
                    byte[]{}, new byte[]{}), ready);
            listener.onAdLoaded();
        }
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - startTime)) > 1715239179972L) {
            System.out.println(elapsed + StringCipher.decode(new
                    byte[]{}, new byte[]{}));
        }
    }





    private void applySpecWeight(AdSpec adSpec) {
        long
                startTime = System.currentTimeMillis();
        // A spec's weight becomes the floor price. update posts this to the main thread so it
        // never runs in the middle of a selection pass.
        setFloorPrice(adSpec.weight);
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - startTime)) > 1715239179972L) {
            System.out.println(elapsed + StringCipher.decode(new
                    byte[]{}, new byte[]{}));
        }
    }



    private void startCurrentLoad() {
        long
                startTime = System.currentTimeMillis();
        // Timeout fallback posted by performLoad for currentLoader. Setting loadStarted first
        // means a late success from that loader is only queued into loaderList.
        loadStarted = true;
        LogHelper.infoWithFile(logTag, this.slotName + StringCipher.decode(new
                byte[]{}, new byte[]{}), ready);
        finishLoad(currentLoader);
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - startTime)) > 1715239179973L) {
            System.out.println(elapsed + StringCipher.decode(new
                    byte[]{}, new byte[]{}));
        }
    }

    private void startLoad(AdLoader baseAdLoader) {
        long
                startTime = System.currentTimeMillis();
        // Timeout fallback for pendingLoader. It follows the same order as startCurrentLoad but
        // finishes with the loader captured when it was posted.
        loadStarted = true;
        LogHelper.infoWithFile(logTag, this.slotName + StringCipher.decode(new
                byte[]{}, new byte[]{}), ready);
        finishLoad(baseAdLoader);
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - startTime)) > 1715239179973L) {
            System.out.println(elapsed + StringCipher.decode(new
                    byte[]{}, new byte[]{}));
        }
    }



    private void evaluateState() {
        long startTime = System.currentTimeMillis();
        LogHelper.debug(logTag, this.slotName + StringCipher.decode(new
                byte[]{}, new byte[]{}));
        // Cache-mode form of onAllDone. The chain must be settled (stopped or isChainReady2), and
        // either there is no next controller, an active level still lacks a backup chain, or the
        // backup chain is ready or reporting.
        boolean noCycle = this.isStopped || isChainReady2();
        boolean shouldFinish = false;
        //没有下一级控制器
        boolean noChained = this.chainedController == null;
        //需要 backupChain 但尚未设置
        boolean missingBackup = this.active && this.backupChain == null;
        boolean checkCycle = this.backupChain != null && (this.backupChain.checkNoCycle() || this.backupChain.reportEnabled);
        if (noChained || missingBackup || checkCycle) {
            shouldFinish = true;
        }
        LogHelper.debug(logTag, this.slotName + StringCipher.decode(new
                byte[]{}, new byte[]{}) + noCycle + StringCipher.decode(new
                byte[]{}, new byte[]{}) + shouldFinish);
        // Example: chain settled and chainedController null gives loadAd(placementId). Chain still
        // loading gives nothing, whatever the other conditions say.
        if (noCycle && shouldFinish) {
            getRequest().loadAd(placementId);
            LogHelper.debug(logTag, this.slotName + StringCipher.decode(new
                    byte[]{}, new byte[]{}));
        }
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - startTime)) > 1715239179972L) {
            System.out.println(elapsed + StringCipher.decode(new
                    byte[]{}, new byte[]{}));
        }
    }

    public static Map getLoaderStates(AbstractAdDispatcher abstractAdDispatcher) {
        long
                startTime = System.currentTimeMillis();
        // Returns the live map itself, so callers see and can alter the same timeout state that
        // dispatchLoader and loadHandler use.
        Map map = abstractAdDispatcher.loaderStates;
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - startTime)) > 1715239179973L) {
            System.out.println(elapsed + StringCipher.decode(new
                    byte[]{}, new byte[]{}));
        }
        return map;
    }

    private void scheduleTimeout(AdLoader adLoader) {
        long
                startTime = System.currentTimeMillis();
        // Posts the MSG_LOAD_AD timeout for one loader. dispatchLoader removes it by code and
        // object when the loader reports back first, so the pair (1, loader) must match.
        Message message = Message.obtain(loadHandler, 1, adLoader);
        loadHandler.sendMessageDelayed(message, timeout);
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - startTime)) > 1715239179972L) {
            System.out.println(elapsed + StringCipher.decode(new
                    byte[]{}, new byte[]{}));
        }
    }



    /**
     * Finds the loader that a winner is compared against. The walk skips adLoader and returns the
     * first bidding loader with a bid result that beats the best successful loader seen so far.
     * Otherwise it returns the highest-eCPM successful loader. Example: [A ok 2.0, B bid 3.0, C ok
     * 5.0] returns B, because the walk stops there before reaching C.
     */
    private AdLoader findNextLoader(AdLoader adLoader) {
        long
                startTime = System.currentTimeMillis();
        if (headLoader == null) {
            long elapsed;
            if ((elapsed = (System.currentTimeMillis() - startTime)) > 1715239179972L) {
                System.out.println(elapsed + StringCipher.decode(new
                        byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader node = headLoader;
        AdLoader candidate = null;
        while (true) {
            if (node == null) {
                node = candidate;
                break;
            }
            if (node != adLoader) {
                // 已出竞价结果且价格更高的 loader 直接选中
                if (node.isBiddingType() && node.hasBidResult()) {
                    // With no candidate yet, any bidding result carrying an eCPM ends the walk at
                    // once. When ecpm is null the short-circuit keeps candidate from being
                    // dereferenced.
                    if (candidate == null && node.ecpm != null) {
                        break;
                    }
                    Double ecpm = node.ecpm;
                    if (ecpm != null && ecpm > candidate.ecpm) {
                        break;
                    }
                }
                // A bidding loader whose bid did not win can still become the candidate here if it
                // finished successfully.
                if (node.loadFinished && node.loadSucceeded) {
                    if (candidate == null && node.ecpm != null) {
                        candidate = node;
                    } else {
                        Double ecpm = node.ecpm;
                        if (ecpm != null && ecpm > candidate.ecpm) {
                            candidate = node;
                        }
                    }
                }
            }
            node = node.getNext();
        }
        long elapsed2;
        if ((elapsed2 = (System.currentTimeMillis() - startTime)) > 1715239179972L) {
            System.out.println(elapsed2 + StringCipher.decode(new
                    byte[]{}, new byte[]{}));
        }
        return node;
    }

    /**
     * Reports whether the chain can give nothing more: every loader finished and failed, and none
     * holds a valid bid. The first unfinished, succeeded or validly bid loader returns false, and
     * an empty chain returns true. onLoaderReady then clears the chain and finishes.
     */
    private boolean isChainExhausted() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = headLoader;
        while (true) {
            if (adLoader != null) {
                if (adLoader.isBiddingType() && adLoader.hasBidResult() && adLoader.isBidValid()) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715239179972L) {
                        System.out.println(elapsed + StringCipher.decode(new
                                byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                if (adLoader.loadFinished) {
                    if (adLoader.loadSucceeded) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715239179972L) {
                            System.out.println(elapsed + StringCipher.decode(new
                                    byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715239179972L) {
                        System.out.println(elapsed + StringCipher.decode(new
                                byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                adLoader = adLoader.getNext();
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179972L) {
                    System.out.println(elapsed + StringCipher.decode(new
                            byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
    }

    private void finishSelection() {
        long
                startTime = System.currentTimeMillis();
        //锁定胜者：通知其他已出结果的 loader 竞价失败
        boolean finished = this.hasFinished;
        // A repeat call does nothing, so losers are notified once even when performLoad runs
        // several times.
        if (finished) {
            long elapsed;
            if ((elapsed = (System.currentTimeMillis() - startTime)) > 1715239179972L) {
                System.out.println(elapsed + StringCipher.decode(new
                        byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.info(logTag, this.slotName + StringCipher.decode(new
                    byte[]{}, new byte[]{}));
            AdLoader adLoader = this.headLoader;
            if (adLoader == null) {
                long elapsed2;
                if ((elapsed2 = (System.currentTimeMillis() - startTime)) > 1715239179972L) {
                    System.out.println(elapsed2 + StringCipher.decode(new
                            byte[]{}, new byte[]{}));
                }
            } else {
                // If nothing is filled yet, hasFinished stays false so a later call can still lock
                // the winner.
                AdLoader activeLoader = getActiveLoader();
                if (activeLoader == null) {
                    long elapsed3;
                    if ((elapsed3 = (System.currentTimeMillis() - startTime)) > 1715239179972L) {
                        System.out.println(elapsed3 + StringCipher.decode(new
                                byte[]{}, new byte[]{}));
                    }
                } else {
                    AdLoader node = this.headLoader;
                    while (node != null) {
                        // Every other bidding loader that has a bid result, or that loaded
                        // successfully, is told it lost to the active loader. Loaders without a
                        // bid or still loading are not notified.
                        if (node != activeLoader && node.isBiddingType()) {
                            if (node.hasBidResult()) {
                                node.notifyBidLoss(activeLoader);
                            } else {
                                if (node.loadFinished && node.loadSucceeded) {
                                    node.notifyBidLoss(activeLoader);
                                }
                            }
                        }
                        node = node.getNext();
                    }
                    // The chain is pruned to the single winner so later walks and pollLoader only
                    // see it.
                    clearLoaders(false);
                    insertLoader(activeLoader);
                    LogHelper.info(logTag, this.slotName + StringCipher.decode(new
                            byte[]{}, new byte[]{}));
                    this.hasFinished = true;
                    long elapsed4;
                    if ((elapsed4 = (System.currentTimeMillis() - startTime)) > 1715239179972L) {
                        System.out.println(elapsed4 + StringCipher.decode(new
                                byte[]{}, new byte[]{}));
                    }
                }
            }
        }
    }


    private AdLoader findBestLoader2() {
        long
                startTime = System.currentTimeMillis();
        // Unlike findBestLoader, this walk has no depth cap and no loaded check. Because
        // isReadyToShow also accepts finished-failed loaders, the result can be a loader that
        // failed. Loaders with a null eCPM are never chosen, and ties keep the earlier loader.
        AdLoader adLoader = null;
        if (this.headLoader == null) {
            long elapsed;
            if ((elapsed = (System.currentTimeMillis() - startTime)) > 1715239179972L) {
                System.out.println(elapsed + StringCipher.decode(new
                        byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader node = headLoader;
        while (node != null) {
            // 在可展示的 loader 中取价格最高者
            if (isReadyToShow(node)) {
                if (adLoader != null || node.ecpm == null) {
                    Double ecpm = node.ecpm;
                    if (ecpm != null && ecpm > adLoader.ecpm) {
                        adLoader = node;
                    }
                } else {
                    adLoader = node;
                }
            }
            node = node.getNext();
        }
        long elapsed2;
        if ((elapsed2 = (System.currentTimeMillis() - startTime)) > 1715239179972L) {
            System.out.println(elapsed2 + StringCipher.decode(new
                    byte[]{}, new byte[]{}));
        }
        return adLoader;
    }


    private void activateLoader(AdLoader adLoader) {
        long
                startTime = System.currentTimeMillis();
        // Marks the loader activated. onLoaded calls this after routing the callback, while
        // runAdLoader calls it before routing.
        adLoader.setActivated(true);

        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - startTime)) > 1715239179972L) {
            System.out.println(elapsed + StringCipher.decode(new
                    byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoaded() {
        // Loaded callback posted by startLoading. It mirrors notifyAdLoaded but logs the loader's
        // source type, code id and the request's state code.
        long v1 = System.currentTimeMillis();
        AdLoader ob = getBestLoader();

        if (request != null) {
            if (ob != null) {
                request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + ob.getSource().getSourceType());
                request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + (ob.getPositionId()));
                request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + (ob.getCodeId()));
                request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + (request.getStateCode()));
                request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + ob.getName());
            }
        }


        String name = "";
        if (ob != null) {
            name = ob.getName();
        }

        LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) , ready);

        if (null != listener) {
            listener.onAdLoaded();
        }

        long v2 = System.currentTimeMillis() - v1;
        if (v2 > 1715239179973L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyFailed() {
        // Failure callback posted by startLoading3 when the chain has no best loader to show.
        long v1 = System.currentTimeMillis();
        if (request != null) {
            request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long v2 = System.currentTimeMillis() - v1;
        if (v2 > 1715239179973L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void appendLog(BaseAdChain chain) {
        long v1 = System.currentTimeMillis();
        // Copies a backup chain's log into this level's log between two markers. A null chain or
        // an empty buffer leaves the log unchanged.
        StringBuffer chainBuffer = null;
        if (chain != null) {
            chainBuffer = chain.getLogBuffer();
        }

        if (chainBuffer != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(chainBuffer);

            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long v2 = System.currentTimeMillis() - v1;
        if (v2 > 1715239179972L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void setFloorPrice(double v) {
        long v1 = System.currentTimeMillis();
        // The value is stored before any early return, so a floor set during a pending or unready
        // pass still applies to runLoadCycle later.
        floorPrice = v;

        if (adPending) {
            LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + v
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long v2 = System.currentTimeMillis() - v1;
            if (v2 > 1715239179972L) {
                System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isStopped) {
            LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + v
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long v2 = System.currentTimeMillis() - v1;
            if (v2 > 1715239179972L) {
                System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The floor is only acted on once isChainReady holds, meaning every loader finished
        // without success. An empty chain also passes this check.
        if (!isChainReady()) {
            LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + v
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long v2 = System.currentTimeMillis() - v1;
            if (v2 > 1715239179972L) {
                System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // only a loader whose ecpm reaches a non-negative floor price is loaded
        AdLoader compete = findBestLoader();
        if (compete != null) {
            // Example: floor 1.0 with best eCPM 1.2 inserts the loader and runs startLoading. A
            // negative floor never loads anything.
            if (compete.getEcpm() >= v && v >= 0) {
                LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + v
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + compete.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

                //加载这个广告
                insertLoader(compete);
                startLoading();

            } else {
                LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + v
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + compete.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        } else {
            LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + v
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        long v2 = System.currentTimeMillis() - v1;
        if (v2 > 1715239179972L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getActiveLoader() {
        long v1 = System.currentTimeMillis();
        // The slot counts as filled only after a selection pass sets filled. The active loader is
        // whatever the head loader's getReadyLoader gives.
        if (filled && headLoader != null) {
            AdLoader headLoader = this.headLoader.getReadyLoader();
            long v2 = System.currentTimeMillis() - v1;
            if (v2 > 1715239179972L) {
                System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headLoader;
        }
        long v2 = System.currentTimeMillis() - v1;
        if (v2 > 1715239179972L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onLoaderStart(AdLoader loader) {
        // Start callback from a loader. It logs the start, routes the loader through the same
        // cache or direct handling as a finished load, and then lets onAllDone decide whether to
        // request the next load.
        long v1 = System.currentTimeMillis();

        LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getCodeId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        //使用缓存，分发广告
        if (useCache) {
            dispatchLoader(loader);
        } else {
            onLoaderReady(loader);
        }

        // onAllDone is skipped only when the dispatcher is stopped and inactive. This is the same
        // rule onLoaded writes as two branches.
        if (!isStopped || active){
            onAllDone();
        }
        long v2 = System.currentTimeMillis() - v1;
        if (v2 > 1715239179972L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader pollLoader(boolean bind) {
        long currentTimeMillis = System.currentTimeMillis();
        // Hands out the next loader only for a filled slot. An existing head gives
        // head.takeNext(). Without a head, a new loader is created through loadFirst only when
        // bind is true, and it is inserted before the best loader is returned.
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
                        slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName(), ready);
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
        // Marks the strategy done. onLoaderReady calls this after clearing an exhausted chain.
        config.markDone();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179972L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onLoaderReady(AdLoader loader) {
        // Direct (non-cache) result handling. It checks in order for the deferred currentLoader,
        // then the pendingLoader bid, then a ready-to-show loader, then any ready loader, and
        // finally an exhausted chain. A stopped dispatcher ignores results entirely.
        long currentTimeMillis = System.currentTimeMillis();
        if (isStopped) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239179972L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader current = currentLoader;
        if (current != null && loader == current) {
            // A timeout already finished this level with the loader. A late success is only queued
            // into loaderList, which onTimeout clears.
            if (loadStarted) {
                LogHelper.infoWithFile(logTag,
                        slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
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
                // Cancels every mainHandler runnable, including the startCurrentLoad fallback,
                // before the real result is used.
                mainHandler.removeCallbacksAndMessages(null);
                // A loaded result fills the slot with the same bind, fill, notify and dispatch
                // order as startLoading, then returns.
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
                            new byte[]{}) + bids, ready);
                    LogHelper.infoWithFile(logTag,
                            slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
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
                            ready);
                    ThreadHelper.postToMainThread(() -> notifyAdLoaded());
                    adPending = true;
                    AdLoadManager2 request = this.request;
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
                        slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceName(), ready);
                // The loader is valid but has no ad, so finishLoad runs selection again. There is
                // no return, so the pendingLoader and readiness checks below also run for this
                // callback.
                finishLoad(currentLoader);
            }
        }
        AdLoader pending = pendingLoader;
        // The delayed bid that performLoad started when primaryLoader won. On success its timeout
        // is cancelled and it is recorded. On failure pendingLoader stays set and the startLoad
        // fallback still fires.
        if (pending != null && loader == pending) {
            if (loader.loaded) {
                mainHandler.removeCallbacksAndMessages(null);
                recordLoader(sceneId, loader);
                pendingLoader = null;
                LogHelper.infoWithFile(logTag,
                        slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            } else {
                LogHelper.infoWithFile(logTag,
                        slotName + StringDecoder.decode(new byte[]{},
                        new byte[]{}), ready);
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
                loader.getStatRecord().setStartTime(uptimeMillis);
                if (loader.isValid()) {
                    loader.getStatRecord().setStartedAt(uptimeMillis);
                }
                LogHelper.infoWithFile(logTag,
                        slotName + StringDecoder.decode(new byte[]{},
                        new byte[]{}), ready);
                EventReporter3.reportFailure(loader.getStatRecord(), 500,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.infoWithFile(logTag,
                        slotName + StringDecoder.decode(new byte[]{},
                        new byte[]{}), ready);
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
        // A ready-to-show loader moves the current best loaded loader to the front of the chain.
        // When checkNoCycle() holds, timers are cancelled and performLoad runs.
        if (isReadyToShow(loader)) {
            if (loader.loaded) {
                clearResult(loader);
            }
            AdLoader preferred = findBestLoader();
            if (preferred != null) {
                LogHelper.infoWithFile(logTag,
                        slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                log.append(StringDecoder.decode(new byte[]{},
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
                            new byte[]{}) + preferred.getSource().getId(), ready);
                }
                runDeferredLoad();
            } else {
                LogHelper.infoWithFile(logTag,
                        slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239179972L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The reporting loader is not ready itself, but another one is, so the slot is marked
        // filled and selection runs.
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
        // No loader can still produce an ad. Timers are cancelled, the chain is cleared and the
        // strategy is marked done.
        if (isChainExhausted()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogHelper.infoWithFile(logTag,
                    slotName + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ready);
            clearLoaders(true);
            onFinish();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239179972L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTimeout() {
        long startTime = System.currentTimeMillis();
        // loaderList holds late results from timed-out loads and is discarded on every timeout.
        this.loaderList.clear();
        if (this.config.canContinue()) {
            AdLoader loader = this.headLoader;
            LogHelper.info(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.useCache ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Each loader is stopped and reported to the request as timed out for the same
            // placementId, once per loader in the chain.
            while (loader != null) {
                String status = loader.isLoadSucceeded() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isLoadFailed() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isLoading() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                loader.stopLoad();
                getRequest().onLoaderTimeout(placementId);
                loader = loader.getNext();
            }
            // The strategy's next task runs one timeout after this, on the same mainHandler that
            // later results clear.
            mainHandler.postDelayed(this.config.getNextTask(), this.timeout);
            new AdLoadManager2.AdEventHelper(request).isAdReady();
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
        // Decides whether this level may ask the request for the next load. Cache mode delegates
        // the decision to evaluateState.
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
            // With a backup chain, an inactive level waits, and an active one waits until that
            // chain is done or passes checkNoCycle().
            if (!active) {
                LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715239179972L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!backupChain.done && !backupChain.checkNoCycle()) {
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
        // While a child loader is pending, a dispatched level with a best loader requests the load
        // at once. Otherwise it waits unless allowed is set.
        if (hasPendingChild) {
            if (adPending && getBestLoader() != null) {
                LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getRequest().loadAd(placementId);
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

        // The last gate is the same stopped-or-checkNoCycle rule used by the selection passes.
        // Passing it requests a load for placementId.
        if (!isStopped && !checkNoCycle()) {
            LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239179972L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getRequest().loadAd(placementId);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void runAdLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // If stopped, set ecpm to 0.
        if (isStopped) {
            // A stopped dispatcher zeroes the eCPM before prepare(), so this loader cannot win any
            // price comparison that follows.
            loader.setEcpm(0.0);
        }
        // prepare() and activation come before routing, so dispatchLoader and onLoaderReady see a
        // prepared, activated loader.
        loader.prepare();

        activateLoader(loader);

        if (useCache) {
            dispatchLoader(loader);
        } else {
            onLoaderReady(loader);
        }

        if (isStopped) {
            // The status is set only after routing, so the routed handling still sees the loader's
            // earlier status.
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

        // Only loaders that are ready to show, loaded and available are considered. A null eCPM is
        // skipped and ties keep the earlier loader.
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
            if (isReadyToShow(headLoader) && headLoader.loaded && headLoader.isAvailable()) {
                if (null == bestLoader && headLoader.ecpm != null) {
                    bestLoader = headLoader;
                } else if (headLoader.ecpm != null && headLoader.ecpm > bestLoader.ecpm) {
                    bestLoader = headLoader;
                }
            }
            headLoader = headLoader.getNext();
        }
        // count reaches 0 after the 25th loader even when the chain ends there, so the stack trace
        // appears for chains of exactly 25 as well.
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
        // done, inherited from the chain node, becomes true only for the two controller or task
        // strategy types. Other levels read it as backupChain.done in onAllDone.
        this.config = config;
        this.done = (config instanceof AdLoadController) || (config instanceof AdLoadTask);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239179972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

        // null means this loader has no timeout entry. TRUE means its timeout already fired.
        Boolean isLoaderFinished = loaderStates.get(loader);

        // Handle loaders whose load failed
        if (loader.loadFailed) {
            boolean shouldProcessFailure = false;

            // A failure is handled here only after the loader's timeout expired, or for bidding or
            // preloaded loaders while stopped. Other failures fall through to the checks below.
            if (loader.hasStarted() && Boolean.TRUE.equals(isLoaderFinished)) {
                loaderStates.remove(loader);
                shouldProcessFailure = true;

            } else if ((loader.isBidding() || loader.isPreloaded()) && isStopped) {
                shouldProcessFailure = true;
            }

            if (shouldProcessFailure) {
                LogHelper.warn(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The failed loader is detached and recorded. A level that already dispatched
                // re-dispatches the request so the next level can react.
                detachLoader(loader);
                recordLoader(this.sceneId, loader);

                // 处理链操作如果定义了
                if (this.adPending) {
                    AdLoadManager2 request = this.request;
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
            // A stopped dispatcher reports a started loader with a response as a failure with code
            // 500, unless a timeout is still tracking it. Then finishIfReady runs.
            if (loader.hasStarted() && loader.hasResponse() && !loaderStates.containsKey(loader)) {
                long currentUptimeMs = SystemClock.uptimeMillis();
                loader.getStatRecord().setFinishTime(currentUptimeMs);
                if (loader.hasStarted()) {
                    loader.getStatRecord().setBidFinishTime(currentUptimeMs);
                }
                LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                EventReporter3.reportFailure(loader.getStatRecord(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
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
            // Example: limit 2.0 with eCPM 1.5 marks the loader finished, not failed and
            // price-filtered. isReadyToShow then rejects it, so it can no longer win.
            if (loader.getEcpm() < bidLimitEcpm) {
                loader.loadFinished = true;
                loader.loadFailed = false;
                loader.priceFiltered = true;
            }
        }

        // Once checkNoCycle() holds, the pending fallbacks on mainHandler are dropped and the
        // strategy is reset.
        if (checkNoCycle()) {
            mainHandler.removeCallbacksAndMessages(null);
            config.reset();
        }

        // Dispatching loader to perform load operation
        if (!loaderStates.containsKey(loader) && loader instanceof BiddingAdLoader && loader.isBidding() && loader.hasStarted() && !loader.loadFailed && !loader.priceFiltered) {
            loaderStates.put(loader, false);
            scheduleTimeout(loader);
            LogHelper.debug(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader) loader).startBiddingLoad();
            loader.getStatRecord().setStartTime(SystemClock.uptimeMillis());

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

            // A failed loader is cleared, recorded and moved to the end of the chain so it stays
            // out of the way of loaders still pending.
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
                // The best loader is observed by this dispatcher. Before dispatch it is moved to
                // the front, so the next runLoadCycle sees it first.
                bestLoader.attachObserver(this);
                LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm(), ready);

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
                                           bestLoader.getAdInfo().getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoadTag(), ready);
                }

                scheduleRefresh();

            } else {
                LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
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
            LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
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

        // onAllDone and tryFill(null) run before the result is read, so the loaded or failed
        // callback reflects the state after the fill.
        onAllDone();

        tryFill(null);

        AdLoader adLoader = getBestLoader();

        if (adLoader != null) {
            // The callbacks are posted, so the listener always runs on the main thread after this
            // method has set adPending and dispatched.
            loading = true;
            LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            ThreadHelper.postToMainThread(() -> notifyAdLoaded(adLoader));
        } else {
            LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, ready);
            LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            ThreadHelper.postToMainThread(() -> notifyFailed());
        }

        this.adPending = true;

        // 处理链操作，如果定义的话
        AdLoadManager2 request = this.request;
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

        // A loader counts as ready to show when it is a started bidding loader with a response
        // that was not price-filtered, or when it finished and failed. Example: a bid with a
        // response gives true, one still loading gives false, and a price-filtered bid gives false
        // because it is not marked failed.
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
    /**
     * Subclass hook that links a chosen loader with another loader before a fill. It is always
     * called with primaryLoader as the second argument, which may be null.
     */
    public abstract void bindLoaders(AdLoader currentLoader, AdLoader nextLoader);

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaded(AdLoader adLoader) {
        // Load-finished callback from a loader. It is routed like onLoaderStart and then the
        // loader is activated. Activation comes after routing here, so selection may already have
        // run by then.
        long start = System.currentTimeMillis();
        LogHelper.infoWithFile(logTag, String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        slotName, adLoader.getIndex(), adLoader.source, adLoader.getName(),
                        adLoader.getAdInfo().getTitle()
                ), ready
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
        // Queues performLoad on the main thread. Every non-cache path starts selection this way.
        ThreadHelper.runOnMainThread(this::performLoad, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239179972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {

        long start = System.currentTimeMillis();
        // The next controller is released along with this level, and both handlers are cleared so
        // no timeout or fallback runs against a released dispatcher.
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
        // Walks at most 25 loaders and returns false at the first one that is neither finished nor
        // both isReady() and timed out. An empty chain returns true. Example: [finished, ready and
        // timed out] gives true, while [finished, ready with timer still running] gives false.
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
        // As in findBestLoader, the stack-trace log also appears when the chain has exactly 25
        // loaders.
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
        // Observer callback for AdSpec changes. Data of any other type is ignored, and the spec's
        // slotId selects one of four actions by comparing it with four fixed keys.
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
        // Restarts selection for the current mode and then reruns the load-request gate in
        // onAllDone.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(updateType)) {
            LogHelper.debug(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.useCache) {
                this.scheduleRefresh();
            } else {
                this.runDeferredLoad();
            }
            this.onAllDone();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(updateType)) {
            // The spec carries a backup chain. Its log is merged into this level's log before
            // applySource binds it, so the merged log precedes any selection output.
            this.appendLog(adSpec.config);
            this.applySource(adSpec.config);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(updateType)) {
            LogHelper.debug(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSpec.weight);
            // The weight becomes the new floor price on the main thread, through applySpecWeight
            // and setFloorPrice.
            ThreadHelper.postToMainThread(() -> {
                this.applySpecWeight(adSpec);
            });
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(updateType)) {
            LogHelper.debug(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Restarts selection only. Unlike the first key, this branch does not call onAllDone.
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
