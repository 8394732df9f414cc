package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class InterstitialAdController extends AdPositionLoader {

    public InterstitialAdController(ClientConfig clientConfig, PositionConfigBean positionConfig) {
        super(clientConfig, positionConfig);
        this.tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + endpoint
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + clientConfig.getToken()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void show(Activity activity, int delayShowTime) {
        AdShower.displayAd(this, activity, delayShowTime);
    }

    @Override
    public boolean isReady() {
        AdLoader availableLoader = pollNextLoader(true);
        if (availableLoader != null) {
            // An unusable loader is swapped for a fallback when replacement is allowed
            if ((availableLoader.isShown() || availableLoader.isExpired() || availableLoader.isFromCache())
                    && (availableLoader.isReplaceable() || AdFilter.allowsReplacement(availableLoader))) {

                AdLoader fallbackLoader = findFallback(availableLoader.isFromCache());
                if (fallbackLoader != null) {
                    Logger.infoWithFile(logTag, tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getDescription(), withFile);
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    markLoaderUsed(availableLoader);
                    consumeLoader(fallbackLoader);
                    return isReady();
                }
                return false;
            }
            return true;
        }
        return nextChain != null && nextChain.isReady();
    }

    @Override
    public boolean hasCacheAvailable() {
        return false;
    }
}
