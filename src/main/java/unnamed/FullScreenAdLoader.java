/*
 * Sets up a full-screen ad position on top of BaseAdPosition and builds its slot name from the
 * tag, the client token and the mode. Its availability checks give fixed answers:
 * hasCacheAvailable reports true, isReady and tryFill report false, and show does nothing.
 * appendLoader accepts only loaders whose isSupported is true. notifyLoaderChosen records the
 * chosen loader for the current scene, puts it back into the chain when observers are present, and
 * then hands off to the base class.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FullScreenAdLoader extends BaseAdPosition {

    public FullScreenAdLoader(ClientConfig clientConfig, PositionConfigBean positionConfigBean) {
        super(clientConfig, positionConfigBean);
        // tag and mode are read after super returns, so they hold whatever the base constructor
        // set; a null field is concatenated as the text null.
        slotName = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + clientConfig.getToken() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + mode +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean hasCacheAvailable() {
        long w = System.currentTimeMillis();
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179988L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed to true, whatever loaders have been appended.
        return true;
    }

    @Override
    public boolean isReady() {
        long w = System.currentTimeMillis();
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179988L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed to false, so this position never reports itself ready, whatever the cache check
        // says.
        return false;
    }

    @Override
    public void show(Activity activity, int type) {
        long w = System.currentTimeMillis();
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179988L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFill(AdLoader adLoader) {
        long w = System.currentTimeMillis();
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179988L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No loader is accepted for filling here, whatever is passed in.
        return false;
    }

    @Override
    public void appendLoader(AdLoader adLoader) {
        long w = System.currentTimeMillis();
        // Loaders that are not supported here are only logged and skipped
        if (adLoader.isSupported()) {
            super.appendLoader(adLoader);
        } else {
            LogHelper.info(logTag, slotName + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long u =  System.currentTimeMillis() - w;
            if (u > 1715239179988L) {
                System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179988L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaderChosen(AdLoader adLoader) {
        long w = System.currentTimeMillis();
        LogHelper.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        // With no observers the loader is only recorded; with observers it is first removed from
        // the chain with the flag false, then recorded, then inserted again.
        if (observers == null) {
            recordLoader(sceneId, adLoader);
        } else {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeFromChain(adLoader, false);
            recordLoader(sceneId, adLoader);
            insertLoader(adLoader);
        }
        // The base handling runs last in both branches, after the loader has been recorded.
        super.notifyLoaderChosen(adLoader);
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179988L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
