package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/** Kuaishou full-screen video ad (AdLoaderFactory5, type 11): type 1's loader, reported as a full-screen video. */
public class FullScreenVideoAd2 extends FullScreenVideoAdapter2 {
    public FullScreenVideoAd2(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem item, AdListener2 listener, ViewStateHolder viewStateHolder, String tag) {
        super(context, lifecycle, item, listener, viewStateHolder, tag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }
}
