/*
 * Picks and builds the ad loader for one ad request. It reads the platform string from the request
 * and the numeric ad type from the config item. A request whose platform does not match a fixed
 * decoded name is rejected, and any other request has its ad type mapped through a switch to one
 * of the loader classes, each built with the same six arguments. Log lines under a tag built from
 * the caller's platform record the request, a rejection, and the chosen loader class or the lack
 * of one. The result is null when the platform does not match or the ad type has no case.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂类，用于创建具体的广告加载器实例。
 */
public class AdLoaderFactory7 implements AdLoaderFactory2 {


    /**
     * Returns a ready loader, or null when the request is rejected or its ad type is unknown; the
     * caller must handle null.
     */
    @Override
    public AdLoader createAdLoader(Context context, AdLifecycle adRequest, PositionConfigBean.PositionConfigItem configItem, AdListener2 userListener, ViewStateHolder adBusinessCallback, String platform) {
        long startTime = System.currentTimeMillis();
        // The caller's platform argument is only used for the log tag and is passed unchanged to
        // every loader constructor; matching uses the platform read from the request instead.
        String platformInfo = platform;
        String info = "";
        String adPlatform = "";
        // With a null request, adPlatform keeps its default, so the platform check below runs
        // without reading from a null request.
        if (adRequest != null) {
            adPlatform = adRequest.getAdPlatform();
        }
        // -1 stands for "no config item"; it matches no switch case, so such a call ends with a
        // null loader.
        int adType = -1;
        if (configItem != null) {
            adType = configItem.getAdType();
        }

        // The tag wraps the caller's platform between two decoded pieces and labels every log line
        // this call writes.
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // This check ignores case; on a mismatch the method returns null before any loader is
        // constructed.
        if (!adPlatform.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogHelper.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            // The elapsed time is printed only when it exceeds this fixed threshold; otherwise the
            // timing has no visible effect.
            if (elapsed > 1715239180308L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The platform is read again here, and the comparison at the next step is case-sensitive,
        // unlike the check above. A request that passed only because case was ignored therefore
        // reaches no switch case and gets null.
        if (adRequest != null) {
            info = adRequest.getAdPlatform();
        }
        int adPlatformType = -1;
        if (configItem != null) {
            adPlatformType = configItem.getAdType();
        }

        BaseAdLoader adLoader = null;
        if (info.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Each supported ad type maps to exactly one loader class; for example, type 7 builds
            // SplashAdLoader. Types without a case, such as 3, 9 or -1, fall through to default
            // and leave adLoader null.
            switch (adPlatformType) {
                case 1:
                    adLoader = new PangleBiddingAdapter(context, adRequest, configItem, userListener, adBusinessCallback, platformInfo);
                    break;
                case 2:
                    adLoader = new RewardVideoAd2(context, adRequest, configItem, userListener, adBusinessCallback, platformInfo);
                    break;
                case 4:
                    adLoader = new TtFeedAdLoader(context, adRequest, configItem, userListener, adBusinessCallback, platformInfo);
                    break;
                case 5:
                    adLoader = new CsjFullScreenAd(context, adRequest, configItem, userListener, adBusinessCallback, platformInfo);
                    break;
                case 6:
                    adLoader = new TTNativeAdLoader(context, adRequest, configItem, userListener, adBusinessCallback, platformInfo);
                    break;
                case 7:
                    adLoader = new SplashAdLoader(context, adRequest, configItem, userListener, adBusinessCallback, platformInfo);
                    break;
                case 8:
                    adLoader = new DrawFeedAdLoader(context, adRequest, configItem, userListener, adBusinessCallback, platformInfo);
                    break;
                case 12:
                    adLoader = new BaiduSplashLoader(context, adRequest, configItem, userListener, adBusinessCallback, platformInfo);
                    break;
                case 15:
                    adLoader = new ExpressAdController(context, adRequest, configItem, userListener, adBusinessCallback, platformInfo);
                    break;
                case 16:
                    adLoader = new AdType16Loader(context, adRequest, configItem, userListener, adBusinessCallback, platformInfo);
                    break;
                case 17:
                    adLoader = new TTExpressAdLoader(context, adRequest, configItem, userListener, adBusinessCallback, platformInfo);
                    break;
                case 20:
                    adLoader = new TtBannerExpressAd(context, adRequest, configItem, userListener, adBusinessCallback, platformInfo);
                    break;
                case 21:
                    adLoader = new AdLoader3(context, adRequest, configItem, userListener, adBusinessCallback, platformInfo);
                    break;
                case 22:
                    adLoader = new SplashAdController2(context, adRequest, configItem, userListener, adBusinessCallback, platformInfo);
                    break;
                case 23:
                    adLoader = new AdType23Loader(context, adRequest, configItem, userListener, adBusinessCallback, platformInfo);
                    break;
                case 25:
                    adLoader = new AdType25Loader(context, adRequest, configItem, userListener, adBusinessCallback, platformInfo);
                    break;
                case 26:
                    adLoader = new FullScreenVideoAdAdapter(context, adRequest, configItem, userListener, adBusinessCallback, platformInfo);
                    break;
                case 27:
                    adLoader = new RewardVideoAdAdapter(context, adRequest, configItem, userListener, adBusinessCallback, platformInfo);
                    break;
                default:
            }
        }

        // A success logs the concrete class's simple name, and a failure logs the ad type read at
        // the start.
        if (adLoader != null) {
            LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            LogHelper.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180308L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

}
