package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/** Baidu express ad shown as an interstitial: the express loader under the interstitial type. */
public class BaiduExpressInterstitial extends BaiduExpressAd {
    public BaiduExpressInterstitial(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem config, AdListener2 listener, ViewStateHolder stateHolder, String sid) {
        super(context, lifecycle, config, listener, stateHolder, sid);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }
}
