/*
 * Fills a news-feed native ad layout with a title, a single-image container, an info line, an ad
 * tag and a close button, each found by id in rootView. initMediaHolder hands the image container
 * to an ImageContainerLoader, set as the native listener. getAdButton and getBodyView return the
 * same info line, so the body text doubles as the action view. The extra-text and cover slots
 * return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView3 extends NativeAdView4 {

    /**
     * All setup comes from NativeAdView4, and this subclass only overrides which views and layout
     * are used.
     */
    public NewsAdView3(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Each getter here times its own body and prints only when the gap exceeds the constant. The
     * returned value never depends on that check.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180141L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The loader receives the container found by getBannerContainer at call time, so the layout
     * must contain news_single_img before this runs.
     */
    @Override
    public void initMediaHolder() {
        long startTime = System.currentTimeMillis();
        setNativeListener(new ImageContainerLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180141L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A ViewGroup rather than an ImageView, so the loader can place image content inside it.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180141L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * This layout offers no extra text view, so null is returned and callers must handle it.
     */
    @Override
    public TextView getExtraTextView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180141L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Delegates to getBodyView, so the news_info line serves as both body text and action view.
     * Changing the body id moves the action view with it.
     */
    @NonNull
    public View getAdButton() {
        long startTime = System.currentTimeMillis();
        TextView view = getBodyView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180141L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180141L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The layout id handed to the superclass for this news style.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180141L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * Each call looks up news_info again; getAdButton reaches this same view through it.
     */
    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180141L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180141L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * No cover image exists in this layout, so null is returned.
     */
    public ImageView getCoverView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180141L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
