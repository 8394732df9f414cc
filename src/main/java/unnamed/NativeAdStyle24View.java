/*
 * Defines native ad style 24 on top of NativeAdView4. It names its layout, fills the image slot
 * with the icon ImageView found in rootView, and makes the whole root view the click target. The
 * subtitle, banner container, extra text, ad tag, body, close and icon getters all return null, so
 * this style supplies none of those views, and initMediaHolder creates nothing. Each method runs
 * the same elapsed-time check around its work, printing only when the elapsed milliseconds exceed
 * a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle24View extends NativeAdView4 {

    public NativeAdStyle24View(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getSubtitleView() {
        final long startTime = System.currentTimeMillis();
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180139L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null return leaves this element without a view in this style; code reading the getter
        // has to accept null.
        return null;
    }

        @Override
        public ImageView getImageView() {
                final long startTime = System.currentTimeMillis();
                // The image slot is the view with id iv_ad_icon, while getIconView returns null;
                // the cast throws ClassCastException if that id belongs to a view that is not an
                // ImageView.
                final ImageView result = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
                final long end = System.currentTimeMillis() - startTime;
                if (end > 1715239180139L) {
                        System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return result;
        }

    @Override
    public void initMediaHolder() {
        // No media holder is set up for this style, so the method does nothing beyond the timing
        // check.
        final long startTime = System.currentTimeMillis();
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180139L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180139L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No banner container is offered, so this style has no separate area to place banner
        // content in.
        return null;
    }

    @Override
    public TextView getExtraTextView() {
        final long startTime = System.currentTimeMillis();
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180139L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        final long startTime = System.currentTimeMillis();
        // Returning rootView itself means a tap anywhere on the ad counts as a click, not just on
        // one button.
        final ViewGroup result = rootView;
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180139L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        final long startTime = System.currentTimeMillis();
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180139L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        // Fixed layout resource for style 24, returned the same way on every call.
        final int result = R.layout.yg_sdk_native_ad_style_24;
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180139L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getBodyView() {
        final long startTime = System.currentTimeMillis();
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180139L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        final long startTime = System.currentTimeMillis();
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180139L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No close view is returned, so this style shows no close control of its own.
        return null;
    }

    @Override
    public ImageView getIconView() {
        final long startTime = System.currentTimeMillis();
        final long end = System.currentTimeMillis() - startTime;
        if (end > 1715239180139L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
