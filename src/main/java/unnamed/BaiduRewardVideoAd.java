package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/** Baidu reward video (AdLoaderFactory6, type 6): the loader of type 11 (the SDK's RewardVideoAd), reported as a reward video. */
public class BaiduRewardVideoAd extends BaiduFullVideoAd {
    public BaiduRewardVideoAd(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem config, AdListener2 listener, ViewStateHolder stateHolder, String sid) {
        super(context, lifecycle, config, listener, stateHolder, sid);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
}
