/*
 * Loader for a platform ad source whose startLoad reports failure at once and whose getSourceType
 * returns ERROR. The constructor caches the source's placement id and the position's platform
 * name. When the source is null it substitutes an empty id and a TimedStubHandler, so
 * getSourceConfig never returns null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class PlatformAdLoader extends AdLoader {

    public String sourceId;

    public String platformName;

    public AdLifecycle sourceConfig;

    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.ERROR;
        long cost = (System.currentTimeMillis() - startTime);
        if (cost > 1715239180003L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * positionItem must not be null, because getAdPlatform is called on it unconditionally. source
     * may be null.
     */
    public PlatformAdLoader(Context context, AdLifecycle source, PositionConfigBean.PositionConfigItem positionItem, AdListener2 job, ViewStateHolder adContainer, String partId) {
        super(context, source, positionItem, job, adContainer, partId);
        if (source != null) {
            // The placement id is resolved once here and used later in the failure message of
            // startLoad.
            sourceId = source.resolvePlacementId();
        } else {
            sourceId = "";
        }
        platformName = positionItem.getAdPlatform();
        // The original source reference goes to the superclass unchanged, while this field holds
        // the fallback.
        sourceConfig = (source != null ? source : new TimedStubHandler());
    }

    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        LogHelper.info(null, StringCipher.decode(new byte[]{}, new byte[]{}) + loaderTag);
        // The failure message includes loaderTag, sourceId and platformName. It is passed to
        // onLoadFailed, and after that markLoadFailed runs.
        onLoadFailed(StringCipher.decode(new byte[]{}, new byte[]{}) + loaderTag + StringCipher.decode(new byte[]{}, new byte[]{}) + sourceId + StringCipher.decode(new byte[]{}, new byte[]{}) + platformName + StringCipher.decode(new byte[]{}, new byte[]{}));
        markLoadFailed();
        long cost = (System.currentTimeMillis() - startTime);
        if (cost > 1715239180003L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityResumed(Activity holder) {
        long startTime = System.currentTimeMillis();
        long cost = (System.currentTimeMillis() - startTime);
        if (cost > 1715239180003L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLifecycle getSourceConfig() {
        long startTime = System.currentTimeMillis();
        // This returns the TimedStubHandler fallback when the loader was built without a source.
        AdLifecycle result = sourceConfig;
        long cost = (System.currentTimeMillis() - startTime);
        if (cost > 1715239180003L) {
            System.out.println(cost + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
