package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A platform's loader factory: makes the loader for one item of a position's configuration. */
public interface AdLoaderFactory2 {
    AdLoader createAdLoader(Context context, AdLifecycle adLifecycle, PositionConfigBean.PositionConfigItem item,
                            AdListener2 listener, ViewStateHolder viewState, String sessionId);
}
