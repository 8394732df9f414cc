package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * The CSJ loader of ad type 16 (AdLoaderFactory7). No file holds a loader of its own for this type;
 * it loads as {@link ExpressNativeAd}, the embedded express ad, the one CSJ loader the factory names nowhere.
 */
public class AdType16Loader extends ExpressNativeAd {
    public AdType16Loader(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, ViewStateHolder viewStateHolder, String sessionId) {
        super(context, lifecycle, positionConfigItem, adListener, viewStateHolder, sessionId);
    }
}
