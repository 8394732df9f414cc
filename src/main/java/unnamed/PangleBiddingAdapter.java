/*
 * Ad loader subclass that fetches a bidding token from the TTAdSdk ad manager for the slot its
 * base class builds. It reports a failed load when finishReport is called. The constructor
 * forwards every argument to BaseAdLoader unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Pangle适配器实现 - 用于获取穿山甲广告的竞价token
 */
public class PangleBiddingAdapter extends BaseAdLoader {

    /**
     * 构造函数
     */
    public PangleBiddingAdapter(Context context, AdLifecycle adRequest,
                                 PositionConfigBean.PositionConfigItem positionConfigItem,
                                 AdListener2 adListener,
                                 ViewStateHolder adCallback3,
                                 String escapeInfo) {
        super(context, adRequest, positionConfigItem, adListener, adCallback3, escapeInfo);
    }

    /**
     * 分类:token
     * 描述:获取token
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // buildAdSlot comes from the base class, so the token is requested for whatever slot that
        // method produces at call time; the result is returned as is.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * 结束上报
     */
    @Override
    public void finishReport() {
        long startTime = System.currentTimeMillis();
        // The failure callback runs first, with a message from StringDecoder, and markLoadFailed
        // then records the failed state.
        onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 恢复运行
     * 分类:恢复
     */
    public void onResume(Activity activity) {
        // Not marked @Override; the body does nothing beyond timing itself.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180321L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
