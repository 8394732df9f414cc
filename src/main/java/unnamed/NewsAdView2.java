/*
 * Fills the slots of a news-style native ad from the yg_sdk_native_ad_style_27 layout, building on
 * NativeAdView4. Only the description, banner container, ad tag and clickable slots resolve to
 * views; the extra text, body, close and icon slots return null. initMediaHolder gives the image
 * container found by getBannerContainer to an ImageContainerLoader, which it registers through
 * setNativeListener. Each method times itself and prints only when the elapsed milliseconds pass a
 * fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * News-style native ad view backed by the {@code yg_sdk_native_ad_style_27} layout; each accessor
 * prints its duration when it exceeds a fixed threshold.
 */
public class NewsAdView2 extends NativeAdView4 {
    /**
     * Forwards both arguments unchanged to NativeAdView4; the views come from the inherited
     * rootView.
     */
    public NewsAdView2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The description is the news_title view, found again on every call and cast to TextView.
        TextView textView = (TextView) rootView.findViewById(R.id.news_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180140L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void initMediaHolder() {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls getBannerContainer, so the loader receives the news_single_img view of the current
        // rootView. This must run after rootView exists, because the lookup dereferences it; if
        // the id is absent, the loader is built with null.
        setNativeListener(new ImageContainerLoader(getBannerContainer()));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180140L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The banner container is news_single_img, cast to ViewGroup, so that id must be a layout
        // group.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180140L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getExtraTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180140L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no extra text view, so callers get null.
        return null;
    }

    @NonNull
    public View getClickableView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns rootView itself, so a tap anywhere on the ad counts as a click, not just a tap
        // on one child.
        ViewGroup viewGroup = rootView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180140L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad tag uses id ad_tag, which differs from the id used in the interaction layout.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180140L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // All lookups in this class search this layout, which must contain news_title,
        // news_single_img and ad_tag with matching view types.
        int i = R.layout.yg_sdk_native_ad_style_27;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180140L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getBodyView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180140L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no body view in this layout; callers receive null.
        return null;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180140L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The news layout offers no close control, so this returns null.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180140L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon slot exists here, and the image is shown through the banner container instead.
        return null;
    }
}
