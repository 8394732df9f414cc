/*
 * Specializes KsNativeAdLoader so it reports INTERACTION as its source type and shows the ad as
 * soon as the activity is shown; the constructor passes every argument to the superclass
 * unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAd extends KsNativeAdLoader {
    public InteractionAd(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adLoadListener, ViewStateHolder viewStateHolder, String chainKey) {
        super(context, lifecycle, positionConfigItem, adLoadListener, viewStateHolder, chainKey);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long methodStartTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1715239179721L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void onActivityShown(Activity activity) {
        long methodStartTime = System.currentTimeMillis();
        showAd(activity);
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1715239179721L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
