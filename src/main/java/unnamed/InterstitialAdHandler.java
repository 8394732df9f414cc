/*
 * Provides the readiness check and the show entry point for one interstitial ad position in a
 * chain of positions. The constructor lets BaseAdPosition set up shared state, then builds
 * slotName from placement, the client token and placementId joined with decoded text pieces, and
 * later log lines are prefixed with it. isReady inspects the loader returned by
 * pollNextLoader(true) and swaps it for a fresh loader from loadFirst when it is stale, invalid or
 * replaceable and a swap is allowed. When no loader is present, isReady falls back to the next
 * chain node. show hands the actual display to AdChainManager.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class InterstitialAdHandler extends BaseAdPosition {


    public InterstitialAdHandler(final ClientConfig clientConfig, final PositionConfigBean positionConfigBean) {
        super(clientConfig, positionConfigBean);
        slotName = StringDecoder.decode(new byte[]{}, new byte[]{}) + placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + clientConfig.getToken() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean hasCacheAvailable() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179987L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reports no cached ad in every case, whatever the loader state.
        return false;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        AdLoader adResponse = pollNextLoader(true);
        if (adResponse != null) {
            // A swap needs both a reason (stale, invalid or replaceable) and permission, either
            // from the loader itself or from AdFilter. A loader with a reason but no permission
            // skips this branch and reaches the final true.
            if ((adResponse.isStale() || adResponse.isInvalid() || adResponse.isReplaceable())
                    && (adResponse.canSwap() || AdFilter.allowsSwap(adResponse))) {
                // swap the current loader for a replacement and check again
                AdLoader next = loadFirst(adResponse.isReplaceable());
                if (next != null) {
                    LogHelper.infoWithFile(logTag, this.slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getDescription(), this.ready);
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The old loader is consumed and the new one inserted before recursing. The
                    // recursion stops once a checked loader needs no swap, cannot swap, or
                    // loadFirst returns null.
                    consumeLoader(adResponse);
                    insertLoader(next);
                    boolean isReady = isReady();
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1715239179987L)
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return isReady;
                }
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1715239179987L)
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A swap was wanted but no replacement loaded, so the position reports not ready.
                return false;
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715239179987L)
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // With no loader at this position, readiness comes from the next node in the chain; a node
        // with neither a loader nor a next node returns false.
        AdChainNode fallback = this.nextNode;
        if (fallback != null) {
            boolean isReady = fallback.isReady();
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715239179987L)
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return isReady;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179987L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void show(final Activity activity, final int requestCode) {
        long startTime = System.currentTimeMillis();
        AdChainManager.displayAd(this, activity, requestCode);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715239179987L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
