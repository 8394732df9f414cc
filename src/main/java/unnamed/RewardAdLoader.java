package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** The loader {@link AdLoaderFactory3} makes for its platform's reward items; it loads as {@link AdLoader} does. */
public class RewardAdLoader extends AdLoader {

    public RewardAdLoader(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener2 listener, ViewStateHolder viewStateHolder, String placementId) {
        super(context, lifecycle, positionConfigItem, listener, viewStateHolder, placementId);
    }
}
