/*
 * Adds state logging to PlatformAdLoader for feed ads, using fields inherited from it and keeping
 * no state of its own. reportState formats a log line from the class name, positionId, placementId
 * and a source id, then writes it through LogHelper.error. startLoad hands loading to the
 * superclass first, then logs the sourceId.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

/**
 * 信息流广告
 */
public class KuaishouInfoAd extends PlatformAdLoader {

    public KuaishouInfoAd(Context context, AdLifecycle adCacheLifecycle, PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener2 listener, ViewStateHolder viewStateHolder, String sourceId) {
        super(context, adCacheLifecycle, positionConfigItem, listener, viewStateHolder, sourceId);
    }

    public void reportState(String state) {
        long start = System.currentTimeMillis();
        String tempSourceId = sourceId;
        // Falls back to platformName when sourceId is null, empty or equal to a fixed decoded
        // value, so the log line names the platform instead of a blank source.
        if (TextUtils.isEmpty(tempSourceId) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tempSourceId)) {
            tempSourceId = platformName;
        }
        // Locale.CHINA fixes how the format arguments are rendered, whatever the device locale is.
        String msg = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), KuaishouInfoAd.class.getSimpleName(), positionId, placementId, tempSourceId);
        LogHelper.error(logTag, msg);
        // elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoad() {
        long start = System.currentTimeMillis();
        // The superclass load runs first, so the log line below is written only after it returns
        // without throwing.
        super.startLoad();
        LogHelper.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + platformName + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180003L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
