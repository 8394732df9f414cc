/*
 * Binds a news-style native ad layout to the view slots NativeAdView4 asks for. The title, close
 * button and single-image container are found by id in rootView on every call. The icon, body,
 * logo and extra text slots return null. initMediaHolder wraps the image container in an
 * ImageContainerLoader and installs it with setNativeListener, so media placement depends on
 * getBannerContainer finding R.id.news_single_img. getRootView5 hands back the banner's root view
 * itself.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsBannerView extends NativeAdView4 {

    public NewsBannerView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        long startTimeMillis = System.currentTimeMillis();
        // Not cached: each call walks the view tree, and the result is null if the layout lacks
        // R.id.news_title.
        TextView textView = rootView.findViewById(R.id.news_title);
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180139L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return textView;
    }

    /**
     * Gets the container through the overridable getBannerContainer. A subclass that changes the
     * container therefore also changes where the loader places media, and a layout without the
     * container id gives the loader null.
     */
    @Override
    public void initMediaHolder() {
        long startTimeMillis = System.currentTimeMillis();
        setNativeListener(new ImageContainerLoader(getBannerContainer(), true));
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180139L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTimeMillis = System.currentTimeMillis();
        // This single-image container is also the one initMediaHolder hands to
        // ImageContainerLoader.
        ViewGroup viewGroup = rootView.findViewById(R.id.news_single_img);
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180139L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return viewGroup;
    }

    /**
     * This layout puts no extra text in the banner, so the caller always gets null.
     */
    @Override
    public TextView getExtraTextView() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180139L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return null;
    }

    @NonNull
    public View getRootView5() {
        long startTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = rootView;
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180139L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return viewGroup;
    }

    /**
     * No icon slot in this style; the same applies to the body and logo getters below.
     */
    @Override
    public ImageView getIconView() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180139L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return null;
    }

    /**
     * Returns the layout resource id for this news style.
     */
    @Override
    public int getLayoutId() {
        long startTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_23;
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180139L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return layoutId;
    }

    @Override
    public TextView getBodyView() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180139L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return null;
    }

    /**
     * Looked up by id on each call, so it is null if the layout has no R.id.close_btn.
     */
    @Override
    public View getCloseView() {
        long startTimeMillis = System.currentTimeMillis();
        View closeBtn = rootView.findViewById(R.id.close_btn);
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180139L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return closeBtn;
    }

    @Override
    public ImageView getLogoView() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1715239180139L) {
            System.out.println(endTimeMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
            ));
        }
        return null;
    }
}
