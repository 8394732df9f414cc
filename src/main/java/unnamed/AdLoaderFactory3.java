/*
 * Picks an ad loader for one placement. It builds a RewardAdLoader only when the lifecycle's
 * resolved placement id equals a decoded constant and the position config reports ad type 1. Every
 * other case returns null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    public static AdLoader createLoader(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, ViewStateHolder viewStateHolder, String placementId) {
        long start = System.currentTimeMillis();
        // A null lifecycle is replaced by an empty string and a null config by -1. A missing
        // config can therefore never match ad type 1, and nothing is dereferenced through null.
        String type = lifecycle != null ? lifecycle.resolvePlacementId() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        AdLoader value;
        if (type.equals(StringDecoder.decode(new byte[]{},
                new byte[]{})) && adType == 1) {
            // Every argument is passed through unchanged, so the loader receives the same context,
            // listener and view-state holder the caller supplied.
            value = new RewardAdLoader(context, lifecycle, positionConfigItem, listener, viewStateHolder, placementId);
        } else {
            value = null;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715239180052L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
