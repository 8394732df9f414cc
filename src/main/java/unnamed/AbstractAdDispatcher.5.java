package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdDispatcher extends AdChainNode implements Observer {
    private static final int MAX_CHAIN_DEPTH = 25;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private boolean hasFinished = false;
    public AdChainNode chainedController;
    public BaseAdChain backupChain;
    public boolean isStopped;
    public boolean loadStarted;
    public boolean active;
    private AdLoader currentLoader;




    private void notifyAdLoaded2() {
        long
                startTime = System.currentTimeMillis();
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
                        byte[]{}, new byte[]{}) + request.getRequestInfo());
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
        if (noCycle && shouldFinish) {
            getRequest().markFinished(placementId);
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
        Message message = Message.obtain(loadHandler, 1, adLoader);
        loadHandler.sendMessageDelayed(message, timeout);
        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - startTime)) > 1715239179972L) {
            System.out.println(elapsed + StringCipher.decode(new
                    byte[]{}, new byte[]{}));
        }
    }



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
                    if (candidate == null && node.ecpm != null) {
                        break;
                    }
                    Double ecpm = node.ecpm;
                    if (ecpm != null && ecpm > candidate.ecpm) {
                        break;
                    }
                }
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
        adLoader.setActivated(true);

        long elapsed;
        if ((elapsed = (System.currentTimeMillis() - startTime)) > 1715239179972L) {
            System.out.println(elapsed + StringCipher.decode(new
                    byte[]{}, new byte[]{}));
        }
    }



}
