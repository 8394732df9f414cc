package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdDispatcher extends AdChainNode implements Observer {
    private static final int MAX_CHAIN_DEPTH = 25;

    public boolean active;

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    private double floorPrice = -1.0;

    public boolean isStopped;

    public boolean adPending;

    private void notifyLoaded() {
        long v1 = System.currentTimeMillis();
        AdLoader ob = getBestLoader();

        if (request != null) {
            if (ob != null) {
                request.addMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + ob.getSource().getSourceType());
                request.addMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + (ob.getPositionId()));
                request.addMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + (ob.getCodeId()));
                request.addMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + (request.getStatus()));
                request.addMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + ob.getName());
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
        long v1 = System.currentTimeMillis();
        if (request != null) {
            request.addMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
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

        if (!isStopped || active){
            onAllDone();
        }
        long v2 = System.currentTimeMillis() - v1;
        if (v2 > 1715239179972L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
