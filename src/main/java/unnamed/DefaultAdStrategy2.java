/*
 * Position loader that appends only valid loaders to its chain. When a loader is chosen, it
 * records that loader for the scene and, if there are observers, repositions it in the chain
 * before deferring to the base class. It reports a cache as always available yet never ready, and
 * its show and tryFill do nothing.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdStrategy2 extends AdPositionLoader {

    public DefaultAdStrategy2(ClientConfig clientConfig, PositionConfigBean positionConfigBean) {
        super(clientConfig, positionConfigBean);
        slotName = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + clientConfig.getToken()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + mode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean hasCacheAvailable() {
        return true;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void show(Activity activity, int position) {
        return;
    }

    @Override
    public boolean tryFill(AdLoader adLoader) {
        return false;
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        // Invalid loaders are logged with the slot name and dropped instead of being appended.
        if (adLoader.isValid()) {
            super.appendLoader(adLoader);
        } else {
            LogHelper.info(logTag, slotName + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaderChosen(AdLoader adLoader) {
        LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        // Without observers the loader is only recorded for the scene. With observers it is
        // removed from the chain, recorded and inserted again, in that order, before the base
        // notification runs.
        if (observers == null)  {
            recordLoader(sceneId, adLoader);
        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeFromChain(adLoader, false);
            recordLoader(sceneId, adLoader);
            insertLoader(adLoader);
        }

        super.notifyLoaderChosen(adLoader);
    }

}
