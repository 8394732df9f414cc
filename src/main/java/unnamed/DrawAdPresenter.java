package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/** Kuaishou draw (full-screen feed) ad (AdLoaderFactory5, type 10): the native loader's ad, which the caller's page renders. */
public class DrawAdPresenter extends KsNativeAdLoader {
    public DrawAdPresenter(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem config, AdListener2 listener, ViewStateHolder stateHolder, String slotId) {
        super(context, lifecycle, config, listener, stateHolder, slotId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
