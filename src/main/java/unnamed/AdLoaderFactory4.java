/*
 * Chooses and constructs the ad loader for one ad slot from two inputs: the placement id that the
 * lifecycle resolves and the ad type in the position config. A loader is built only when the id
 * equals one decoded constant. The ad type then selects the concrete class, and every other
 * combination returns null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory4 {

    /**
     * 创建实例
     *
     * @param context        context
     * @param lifecycle      ad生命周期
     * @param positionConfig 广告位信息
     * @param loadCallback   加载回调
     * @param stateHolder    View状态
     * @param logTag         log的Tag
     * @return 加载器实例
     */
    public static AdLoader createLoader(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 loadCallback, ViewStateHolder stateHolder, String logTag) {
        RewardVideoBiddingAd result = null;
        // A null lifecycle yields an empty id, which then goes through the same comparison as any
        // other id.
        String id = lifecycle != null ? lifecycle.resolvePlacementId() : "";
        // 广告类型
        int strategyId = positionConfig != null ? positionConfig.getAdType() : -1;
        // The hash test cheaply rejects most ids before the decode and the full equals run; both
        // checks must pass.
        if (id.hashCode() == 70423 && id.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Types 22 and 23 are handled here because the switch below has no case for them, so
            // this result is not overwritten.
            if (strategyId == 22) {
                result = new SplashAdController(context, lifecycle, positionConfig, loadCallback, stateHolder, logTag);
            } else if (strategyId == 23) {
                result = new InterstitialAdSource(context, lifecycle, positionConfig, loadCallback, stateHolder, logTag);
            }
            // Each listed type maps to exactly one loader class; any other value, including 22 and
            // 23, falls through and keeps the earlier result.
            switch (strategyId) {
                case 3:
                    result = new GdtNativeExpressAdLoader(context, lifecycle, positionConfig, loadCallback, stateHolder, logTag);
                    break;
                case 6:
                    result = new RewardVideoAdapter(context, lifecycle, positionConfig, loadCallback, stateHolder, logTag);
                    break;
                case 7:
                    result = new GdtNativeAdapter(context, lifecycle, positionConfig, loadCallback, stateHolder, logTag);
                    break;
                case 8:
                    result = new SplashAdAdapter(context, lifecycle, positionConfig, loadCallback, stateHolder, logTag);
                    break;
                case 9:
                    result = new GdtInterstitialAd(context, lifecycle, positionConfig, loadCallback, stateHolder, logTag);
                    break;
                case 10:
                    result = new BannerAd(context, lifecycle, positionConfig, loadCallback, stateHolder, logTag);
                    break;
                case 11:
                    result = new GdtNativeAd(context, lifecycle, positionConfig, loadCallback, stateHolder, logTag);
                    break;
                case 12:
                    result = new InterstitialAdWrapper(context, lifecycle, positionConfig, loadCallback, stateHolder, logTag);
                    break;
                case 13:
                    result = new RewardVideoSource(context, lifecycle, positionConfig, loadCallback, stateHolder, logTag);
                    break;
            }
        }
        // Null when the id check fails or the type is not mapped.
        return result;
    }
}
