package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Baidu native ad (AdLoaderFactory6, type 4): the native feed loader of type 3, whose ad the caller's views render. */
public class BaiduNativeAdLoader extends BaiduFeedAd2 {
    public BaiduNativeAdLoader(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem config, AdListener2 listener, ViewStateHolder stateHolder, String sid) {
        super(context, lifecycle, config, listener, stateHolder, sid);
    }
}
