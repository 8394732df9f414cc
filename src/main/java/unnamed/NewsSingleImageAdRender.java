/*
 * Single-image news ad layout. The banner container, title, ad tag and a button view are looked up
 * in the inflated layout, while the body, extra text and media image getters return null. The
 * whole root serves as the ad view. initMediaHolder replaces the base media handling with an
 * ImageContainerLoader on the banner container, using a corner-radius dimension.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdRender extends NativeAdView4 {

    public NewsSingleImageAdRender(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public ImageView getMediaImageView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public TextView getBodyView() {
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    /**
     * This button is not among the views the base collectClickViews gathers.
     */
    public View getActionButton() {
        return rootView.findViewById(R.id.iv_btn);
    }

    @Override
    public TextView getExtraTextView() {
        return null;
    }

    @NonNull
    @Override
    public View getAdView() {
        return rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_16;
    }

    /**
     * Runs from the base constructor after rootView is inflated, so getBannerContainer can already
     * find its view. The listener is set even though getMediaImageView returns null.
     */
    @Override
    public void initMediaHolder() {
        setNativeListener(new ImageContainerLoader(getBannerContainer(),
                rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    }
}
