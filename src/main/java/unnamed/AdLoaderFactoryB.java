/*
 * Chooses and returns an AdLoader for an ad position by comparing the lifecycle's resolved
 * placement id, case-insensitively, with one fixed decoded value. When it matches, construction is
 * delegated to AdLoaderFactory5.createLoader with every argument untouched. The result is logged
 * under an appId-based tag. Null reaches the caller both for a mismatched id and for a delegate
 * that produced no loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactoryB implements AdLoaderFactory2 {

    @Override
    public AdLoader createAdLoader(Context context, AdLifecycle adLifecycle,
                                   PositionConfigBean.PositionConfigItem positionConfig, AdListener2 adListener,
                                   ViewStateHolder viewState, String appId) {
        long start = System.currentTimeMillis();
        // Starting from an empty string keeps the later equalsIgnoreCase call from running on null
        // when no lifecycle is supplied.
        String platform = "";
        if (adLifecycle != null) {
            platform = adLifecycle.resolvePlacementId();
        }
        // -1 is only a log placeholder for a missing position config; the config itself is still
        // passed on as null.
        int adType = -1;
        if (positionConfig != null) {
            adType = positionConfig.getAdType();
        }
        String logTag = StringDecoder.decode(new byte[]{}, 
            new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, 
            new byte[]{});
        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, 
            new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, 
            new byte[]{}) + adType);
        // This gate is the only route to the delegate; a mismatched id is logged as an error and
        // answered with null.
        if (!platform.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 
            new byte[]{}))) {
            LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, 
                new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, 
                new byte[]{}));
            long durMs_direct_return = System.currentTimeMillis() - start;
            // Prints the duration only past this fixed threshold, on this early-return path as on
            // the normal one.
            if (durMs_direct_return > 1715239179716L) {
                System.out.println(durMs_direct_return + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
            }
            return null;
        }
        AdLoader adLoader = AdLoaderFactory5.createLoader(context, adLifecycle, positionConfig, adListener, viewState, appId);
        // Logs the loader's simple class name, or warns with the ad type when the delegate
        // returned null.
        if (adLoader != null) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, 
                new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            LogHelper.warn(logTag, StringDecoder.decode(new byte[]{}, 
                new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, 
                new byte[]{}));
        }
        long durMs = System.currentTimeMillis() - start;
        if (durMs > 1715239179716L) {
            System.out.println(durMs + StringDecoder.decode(new byte[]{}, 
                new byte[]{}));
        }
        return adLoader;
    }

}
