/*
 * Subclass of BaiduExpressInterstitial whose only change is to report SPLASH as its ad source
 * type; the constructor passes every argument to the superclass unchanged, so loading and showing
 * behave exactly as in the parent.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd2 extends BaiduExpressInterstitial {
    public SplashAd2(Context context, AdLifecycle lifecycleState, PositionConfigBean.PositionConfigItem positionInfo, AdListener2 adListener, ViewStateHolder viewStateHolder, String soldKey) {
        super(context, lifecycleState, positionInfo, adListener, viewStateHolder, soldKey);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long methodStartTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1715239180236L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
