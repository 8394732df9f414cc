/*
 * Builds an AdLoader for one ad position, but only when the id returned by resolvePlacementId
 * matches a fixed decoded value, ignoring case. On a match, all six arguments pass unchanged to
 * AdLoaderFactory4.createLoader. Each step is logged under a tag that embeds appId: the resolved
 * id and ad type first, then either the chosen loader class or a warning. Callers get null in two
 * cases: the id did not match, or the delegate returned nothing.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactoryA implements AdLoaderFactory2 {

    @Override
    public AdLoader createAdLoader(Context context, AdLifecycle adLifecycle,
                                   PositionConfigBean.PositionConfigItem positionConfig, AdListener2 adListener,
                                   ViewStateHolder viewState, String appId) {
        long startTime = System.currentTimeMillis();
        // For a null lifecycle the id becomes an empty string rather than null, so the
        // equalsIgnoreCase call below still runs without a null receiver.
        String platform = (adLifecycle != null) ? adLifecycle.resolvePlacementId() : "";
        // The ad type only feeds log text here; -1 marks a missing config, which is still
        // forwarded as null to the delegate.
        int adType = (positionConfig != null) ? positionConfig.getAdType() : -1;
        String logTag = StringDecoder.decode(new byte[]{}, 
            new byte[]{}) 
            + appId + StringDecoder.decode(new byte[]{}, 
            new byte[]{});
        
        LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, 
            new byte[]{}) 
            + platform + StringDecoder.decode(new byte[]{}, 
            new byte[]{}) 
            + adType);

        // Any id that differs from the decoded value, apart from letter case, stops here with null
        // before any loader is built.
        if (!platform.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 
            new byte[]{}))) {
            
            LogHelper.error(logTag, StringDecoder.decode(new byte[]{}, 
                new byte[]{}) 
                + platform + StringDecoder.decode(new byte[]{}, 
                new byte[]{}));
            
            long executionTime = System.currentTimeMillis() - startTime;
            // The timing line prints only when elapsed milliseconds exceed this constant; it never
            // changes the returned value.
            if (executionTime > 1715239179633L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
            }
            return null;
        }

        AdLoader adLoader = AdLoaderFactory4.createLoader(
            context, adLifecycle, positionConfig, adListener, viewState, appId);
        
        // On success the concrete loader class name is logged; a null from the delegate is logged
        // as a warning with the ad type and returned unchanged.
        if (adLoader != null) {
            LogHelper.info(logTag, StringDecoder.decode(new byte[]{}, 
                new byte[]{}) 
                + adLoader.getClass().getSimpleName());
        } else {
            LogHelper.warn(logTag, StringDecoder.decode(new byte[]{}, 
                new byte[]{}) 
                + adType + StringDecoder.decode(new byte[]{}, 
                new byte[]{}));
        }

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1715239179633L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, 
                new byte[]{}));
        }
        return adLoader;
    }

}
