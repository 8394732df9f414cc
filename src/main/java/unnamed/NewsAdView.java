/*
 * Configures a news-style native ad with a single image on top of NativeAdView4. getLayoutId
 * selects the layout, and getBannerContainer is the only getter that looks up a child view by id.
 * Logo, body, description, ad tag, close and extra text all return null, so this style shows none
 * of them. The whole rootView serves as the button view. initMediaHolder wires image loading into
 * the banner container, so it needs rootView to contain the container id before it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView extends NativeAdView4 {

    /**
     * Null here and in the other empty getters marks a slot this style does not have, so callers
     * must skip those slots.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180140L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180140L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Layout for this news style; getBannerContainer depends on it containing the news_single_img
     * id.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_26;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180140L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Forwards both arguments unchanged to NativeAdView4.
     */
    public NewsAdView(Context context, ViewGroup group) {
        super(context, group);
    }

    /**
     * Not an override, and it always yields null, so no description view exists in this style.
     */
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180140L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180140L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Builds an ImageContainerLoader from the banner container and a corner radius, then registers
     * it through setNativeListener. getDimensionPixelSize converts the dimension resource to whole
     * pixels, rounding it to an int. If getBannerContainer finds no view, the loader is given null
     * as its container.
     */
    @Override
    public void initMediaHolder() {
        long startTime = System.currentTimeMillis();
        setNativeListener(new ImageContainerLoader(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180140L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The single-image area found here is both the loader's target in initMediaHolder and the
     * container reported to the base class.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180140L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    /**
     * With no close view, this style offers no dismiss control of its own.
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180140L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns rootView itself, so the entire ad layout acts as the button view rather than a
     * separate child.
     */
    @NonNull
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        ViewGroup buttonContainer = rootView;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180140L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonContainer;
    }

    @Override
    public TextView getExtraTextView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715239180140L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
