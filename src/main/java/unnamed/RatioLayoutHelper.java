/*
 * Binds an ad into a RatioLayout container, applying the inherited aspect ratio to the layout
 * before the base loader does its binding.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioLayoutHelper extends ImageContainerLoader {

    public RatioLayoutHelper(RatioLayout container) {
        super(container);
    }

    @Override
    public void bindItem(NativeAdPresenter<?> ad) {
        long currentTime = System.currentTimeMillis();
        // Only a positive ratio is applied, so zero or a negative value leaves the layout's
        // current ratio as it is. The ratio is set before delegating to super.bindItem.
        if (aspectRatio > 0 && container instanceof RatioLayout) {
            ((RatioLayout) container).setRatio(aspectRatio);
        }
        super.bindItem(ad);
        long placementTime = -currentTime + System.currentTimeMillis();
        if (placementTime > 1715239180127L) {
            System.out.println(placementTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
