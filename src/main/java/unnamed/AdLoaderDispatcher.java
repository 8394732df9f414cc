/*
 * Decides whether an ad loader is built for a request: it reads the placement id from the request
 * and the ad type from the config item, then logs both. Only a placement id matching one fixed
 * value goes on to AdLoaderFactory6; every other placement gets null. The elapsed time of the call
 * is measured on both exits.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 仅为匹配的广告位创建AdLoader，其他广告位返回null
 */
public class AdLoaderDispatcher implements AdLoaderFactory2 {

    private static final String tag = StringFog.decrypt(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createAdLoader(Context context, AdLifecycle request, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, ViewStateHolder resultListener, String taskTime) {
        long time = System.currentTimeMillis();
        // Stays empty when there is no request, so a null request takes the mismatch branch below
        // and returns null.
        String positionId = "";
        if (request != null) {
            positionId = request.resolvePlacementId();
        }
        // -1 marks a missing config item; it is used only in log messages, never to choose a
        // loader.
        int adType = -1;
        if (configItem != null) {
            adType = configItem.getAdType();
        }
        String tagId = StringFog.decrypt(new byte[]{}, new byte[]{}) + taskTime + StringFog.decrypt(new byte[]{}, new byte[]{});
        Logger.info(
                tagId,
                StringFog.decrypt(new byte[]{}, new byte[]{}) + positionId + StringFog.decrypt(new byte[]{}, new byte[]{}) + adType
        );
        // The match ignores case, so a placement id that differs from the fixed value only in
        // letter case is still accepted.
        if (!positionId.equalsIgnoreCase(StringFog.decrypt(new byte[]{}, new byte[]{}))) {
            Logger.error(tagId, StringFog.decrypt(new byte[]{}, new byte[]{}) + positionId + StringFog.decrypt(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - time;
            if (cost > 1715239180229L) {
                System.out.println(cost + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // All arguments are passed through unchanged, and the result may itself be null; that case
        // is only logged as a warning before being returned.
        AdLoader loader = AdLoaderFactory6.createAdLoader(context, request, configItem, listener, resultListener, taskTime);
        if (loader != null) {
            Logger.info(tagId, StringFog.decrypt(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            Logger.warn(tagId, StringFog.decrypt(new byte[]{}, new byte[]{}) + adType + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1715239180229L) {
            System.out.println(cost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
