package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Baidu native feed ad (AdLoaderFactory6, type 13): the native feed loader of type 3. */
public class BaiduNativeFeedAd extends BaiduFeedAd2 {
    public BaiduNativeFeedAd(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem config, AdListener2 listener, ViewStateHolder stateHolder, String sid) {
        super(context, lifecycle, config, listener, stateHolder, sid);
    }
}
