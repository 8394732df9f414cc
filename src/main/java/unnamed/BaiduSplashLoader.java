/*
 * Builds Baidu splash ads on TtFeedAdLoader: the constructor forwards every argument unchanged and
 * doShow only delegates, so all loading and showing behavior is inherited.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class BaiduSplashLoader extends TtFeedAdLoader {
    public BaiduSplashLoader(Context ctx, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, ViewStateHolder viewStateHolder,String platformPosId) {
        super(ctx, lifecycle, positionConfigItem, adListener, viewStateHolder,platformPosId);
    }

    @Override
    public void doShow(Activity activity) {
        super.doShow(activity);
    }
}
