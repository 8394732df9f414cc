package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdDispatcher extends AdChainNode implements Observer {

    public boolean active;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean adPending;
    public boolean loadStarted;
    public boolean isStopped;
    public boolean fallbackEnabled2;
    public AdLoader primaryLoader;
    private boolean allowed;
    private static final int MAX_CHAIN_DEPTH = 25;

    private AdLoader pendingLoader;
    public AdChainNode chainedController;
    private boolean hasPendingChild;
    
    private AdLoader currentLoader;

    private void performLoad() {
        long startTime = System.currentTimeMillis();
        AdLoader currentBestLoader;
        AdLoader swappedFallbackLoader = null;
        int selectedFallbackIndex = 0;
        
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
            if (!this.isStopped && !this.loadStarted && !this.checkNoCycle()) {
                LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1715239179973L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                currentBestLoader = this.allowed ? null : this.findBestLoader2();
                if (currentBestLoader == null) {
                    LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentBestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentBestLoader.getEcpm());
                }

                boolean shouldRecordReport;
                if (!this.active) {
                    LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                    selectedFallbackIndex = 0;
                    if (currentBestLoader != null && this.chainedController != null) {
                        AdLoaderPair fallbackSelection = this.chainedController.getTopLoaders();
                        AdLoader firstPick = fallbackSelection.first;
                        AdLoader secondPick = fallbackSelection.second;
                        double ecpm = currentBestLoader.getBidEcpm();
                        if (firstPick != null) {
                            double ecpm2 = firstPick.getBidEcpm();
                            LogHelper.info(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstPick.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm2);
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
                    boolean shouldFinish = !this.request.isBidding();
                    boolean isBidding = this.request.isBidding();
                    Double bidLimitEcpm = this.request.getBidLimitEcpm();
                    if (isBidding) {
                        if (bidLimitEcpm != null && currentBestLoader.getEcpm() < bidLimitEcpm) {
                            LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentBestLoader.sourceInfo + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.request.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                            for (AdLoader chainLoader = currentBestLoader; chainLoader != null; chainLoader = chainLoader.getNextLoader()) {
                                if (chainLoader.isBidding()) {
                                    if (chainLoader.isDeferredLoad()) {
                                        chainLoader.notifyBidLoss(currentBestLoader);
                                    } else if (chainLoader.loadFinished && chainLoader.loadSucceeded) {
                                        chainLoader.notifyBidLoss(currentBestLoader);
                                    }
                                }
                            }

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
                        if (selectedFallbackIndex != 0 || this.active && this.fallbackEnabled2) {
                            if (selectedFallbackIndex != 0) {
                                LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                            }

                            if (this.active && this.fallbackEnabled2) {
                                LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                            }

                            nextLoader = this.findNextLoader(currentBestLoader);
                            currentBestLoader.setCompareLoader(swappedFallbackLoader == null || !swappedFallbackLoader.loadFinished || !swappedFallbackLoader.loadSucceeded || nextLoader != null && !(swappedFallbackLoader.getEcpm() > nextLoader.getEcpm()) ? nextLoader : swappedFallbackLoader);
                            if (currentBestLoader.isBidding() && currentBestLoader.isDeferredLoad()) {
                                this.hasPendingChild = true;
                            }

                            this.insertLoader(currentBestLoader);
                        } else {
                            LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentBestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.primaryLoader.getEcpm(), this.ready);
                            if (currentBestLoader.getEcpm() >= this.primaryLoader.getEcpm()) {
                                LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                                nextLoader = this.findNextLoader(currentBestLoader);
                                currentBestLoader.setCompareLoader(nextLoader != null && nextLoader.getEcpm() > this.primaryLoader.getEcpm() ? nextLoader : this.primaryLoader);
                                if (currentBestLoader.isBidding() && currentBestLoader.isDeferredLoad()) {
                                    this.hasPendingChild = true;
                                }

                                this.insertLoader(currentBestLoader);
                            } else {
                                LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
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
                                            this.mainHandler.postDelayed(() -> {
                                                this.startLoad(loaderToStart);
                                            }, this.loadTimeoutMillis);
                                            ((BiddingAdLoader) currentBestLoader).runLoadSequence();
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

                    if (activeLoader instanceof BiddingAdLoader && activeLoader.isBidding() && activeLoader.isDeferredLoad() && !activeLoader.loadSucceeded) {
                        LogHelper.infoWithFile(this.logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
                        this.currentLoader = activeLoader;
                        this.adPending = true;
                        this.mainHandler.postDelayed(() -> {
                            this.startCurrentLoad();
                        }, this.loadTimeoutMillis);
                        ((BiddingAdLoader) this.currentLoader).runLoadSequence();
                        this.currentLoader.stats.setStartTime(SystemClock.uptimeMillis());
                        executionTime = System.currentTimeMillis() - startTime;
                        if (executionTime > 1715239179973L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }
                }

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
}
