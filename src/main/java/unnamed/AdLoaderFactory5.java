/*
 * Picks and builds the ad loader for one configured ad slot. The placement id from the request
 * config and the numeric ad type from the position item decide the class, and every supported type
 * receives the same six arguments unchanged. Callers get null whenever no loader fits, so they
 * must check the result before using it.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 按广告类型创建加载器
 */
public class AdLoaderFactory5 {


    /**
     * Returns a new loader on each call; nothing is cached, so two calls with the same arguments
     * give two separate loaders.
     */
    public static AdLoader createLoader(
            Context activity,
            AdLifecycle requestConfig,
            PositionConfigBean.PositionConfigItem adItemBean,
            AdListener2 listener,
            ViewStateHolder viewHierarchy,
            String prevAdMark
    ) {
        // Defaults guard against null inputs: without a request config the placement id stays an
        // empty string, and without an item the type stays -1, which no case matches, so the
        // result is null.
        String rootAd = "";
        if (requestConfig != null) {
            rootAd = requestConfig.resolvePlacementId();
        }
        int adType = -1;
        if (adItemBean != null) {
            adType = adItemBean.getAdType();
        }
        AdLoader adLoader = null;
        // Loaders are only built when the placement id equals the string produced by
        // lil11lll.li1llI1ll; any other id skips the switch and returns null regardless of type.
        if (rootAd.equals(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}))) {
            // Supported types are 1, 2, 3, 4, 5, 7, 9, 10 and 11; for example type 7 builds a
            // RewardVideoAdLoader, while 6, 8 or any unlisted value falls to default and leaves
            // the loader null.
            switch (adType) {
                case 1:
                    adLoader = new FullScreenVideoAdapter2(
                            activity,
                            requestConfig,
                            adItemBean,
                            listener,
                            viewHierarchy,
                            prevAdMark
                    );
                    break;
                case 2:
                    adLoader = new KsFeedAdWrapper(activity,
                            requestConfig,
                            adItemBean,
                            listener,
                            viewHierarchy,
                            prevAdMark
                    );
                    break;
                case 3:
                    adLoader = new InteractionAd(
                            activity,
                            requestConfig,
                            adItemBean,
                            listener,
                            viewHierarchy,
                            prevAdMark
                    );
                    break;
                case 4:
                    adLoader = new KsNativeAdLoader(
                            activity,
                            requestConfig,
                            adItemBean,
                            listener,
                            viewHierarchy,
                            prevAdMark
                    );
                    break;
                case 5:
                    adLoader = new KsSplashAdWrapper(
                            activity,
                            requestConfig,
                            adItemBean,
                            listener,
                            viewHierarchy,
                            prevAdMark
                    );
                    break;
                case 7:
                    adLoader = new RewardVideoAdLoader(
                            activity,
                            requestConfig,
                            adItemBean,
                            listener,
                            viewHierarchy,
                            prevAdMark
                    );
                    break;
                case 9:
                    adLoader = new KsInterstitialAdapter(
                            activity,
                            requestConfig,
                            adItemBean,
                            listener,
                            viewHierarchy,
                            prevAdMark
                    );
                    break;
                case 10:
                    adLoader = new DrawAdPresenter(
                            activity,
                            requestConfig,
                            adItemBean,
                            listener,
                            viewHierarchy,
                            prevAdMark
                    );
                    break;
                case 11:
                    adLoader = new FullScreenVideoAd2(activity,
                            requestConfig,
                            adItemBean,
                            listener,
                            viewHierarchy,
                            prevAdMark
                    );
                    break;
                // Unknown types are not reported as an error here; the null result is the only
                // signal.
                default:
                    break;
            }
        }
        // Null when the placement id or the type did not match.
        return adLoader;
    }

}
