package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Baidu splash ad (AdLoaderFactory6, type 2): the Baidu splash loader of type 15. */
public class BaiduSplashAdapter extends SplashAd2 {
    public BaiduSplashAdapter(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem config, AdListener2 listener, ViewStateHolder stateHolder, String sid) {
        super(context, lifecycle, config, listener, stateHolder, sid);
    }
}
