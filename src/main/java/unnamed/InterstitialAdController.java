/*
 * Interstitial ad placement on top of AdPositionLoader. The constructor builds slotName from the
 * placement, the client token and the placement id, and show hands display to AdChainManager.
 * isReady looks at the next queued loader and swaps one that is shown, expired or cached for a
 * freshly loaded fallback when replacement is allowed. With no queued loader it defers to the next
 * node in the chain.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class InterstitialAdController extends AdPositionLoader {

    public InterstitialAdController(ClientConfig clientConfig, PositionConfigBean positionConfig) {
        super(clientConfig, positionConfig);
        this.slotName = StringDecoder.decode(new byte[]{}, new byte[]{}) + placement
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + clientConfig.getToken()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void show(Activity activity, int delayShowTime) {
        AdChainManager.displayAd(this, activity, delayShowTime);
    }

    @Override
    public boolean isReady() {
        AdLoader availableLoader = pollNextLoader(true);
        if (availableLoader != null) {
            // An unusable loader is swapped for a fallback when replacement is allowed
            if ((availableLoader.isShown() || availableLoader.isExpired() || availableLoader.isFromCache())
                    && (availableLoader.isReplaceable() || AdFilter.allowsReplacement(availableLoader))) {

                AdLoader fallbackLoader = loadFirst(availableLoader.isFromCache());
                if (fallbackLoader != null) {
                    Logger.infoWithFile(logTag, slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getDescription(), ready);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    consumeLoader(availableLoader);
                    insertLoader(fallbackLoader);
                    // Re-runs the check on the queue, which now holds the fallback in place of the
                    // consumed loader.
                    return isReady();
                }
                // Replacement was needed, but no fallback could be loaded.
                return false;
            }
            return true;
        }
        // With no loader queued here, readiness comes from the next node, or is false when there
        // is none.
        return nextNode != null && nextNode.isReady();
    }

    @Override
    public boolean hasCacheAvailable() {
        // Reports no cache for this placement whatever its loaders hold.
        return false;
    }
}
