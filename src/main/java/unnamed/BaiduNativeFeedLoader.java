package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Baidu native feed ad (AdLoaderFactory6, type 12): the 16:9 feed loader of type 5. */
public class BaiduNativeFeedLoader extends BaiduFeedAd {
    public BaiduNativeFeedLoader(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem config, AdListener2 listener, ViewStateHolder stateHolder, String sid) {
        super(context, lifecycle, config, listener, stateHolder, sid);
    }
}
