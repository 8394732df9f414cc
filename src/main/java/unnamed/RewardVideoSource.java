/*
 * A concrete reward-video adapter that passes all construction arguments unchanged to
 * RewardVideoAdapter and reports its source type as REWARD_VIDEO.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/** 激励视频适配器 */
public class RewardVideoSource extends RewardVideoAdapter {

    /**
     * The arguments are forwarded in the same order with no checks here.
     */
    public RewardVideoSource(Context context, AdLifecycle lifecycle, PositionConfigBean.PositionConfigItem config, AdListener2 listener, ViewStateHolder stateHolder, String shadowSeed) {
        super(context, lifecycle, config, listener, stateHolder, shadowSeed);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The same constant is returned on every call.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239179642L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
