package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdDispatcher extends AdChainNode implements Observer {

    public boolean isAdPending;
    private boolean isAllowed;

    // region: 开始分发后某个广告源回调广告加载成功

    private void finishLoad(AdLoader best) {
        long l = System.currentTimeMillis();
        // 当前层级不是空节点，存在最优广告源
        if (best != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordLoader(best);
        }

        isAdPending = false;
        filled = false;
        isAllowed = true;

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
        long l = System.currentTimeMillis();
        AdLoader loader = getBestLoader();
        if (request != null && loader != null) {
            // 内层层级出现有效广告，向请求对象记录必要调试信息
            request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getName());
            request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
            request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + request.isEnabled());
            request.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId());
        }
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
}
