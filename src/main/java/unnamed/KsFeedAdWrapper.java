package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/** Kuaishou feed ad (AdLoaderFactory5, type 2): the native loader's ad, rendered in the caller's feed. */
public class KsFeedAdWrapper extends KsNativeAdLoader {
    public KsFeedAdWrapper(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem config, AdListener2 listener, ViewStateHolder stateHolder, String slotId) {
        super(context, lifecycle, config, listener, stateHolder, slotId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
