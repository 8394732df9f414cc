/*
 * Maps the style-14 image-and-text ad layout onto the BaseBanner view slots. Each getter looks its
 * view up by id in rootView on every call. The subtitle, logo and action slots return null, and
 * the description slot reuses the default_btn view.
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
 * 广告——素材是图文——样式14
 */

public class NewsAdViewHolder extends BaseBanner {
    public NewsAdViewHolder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) rootView.findViewById(R.id.news_info);
    }

    @Override
    public ImageView getImageView() {
        return (ImageView) rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public void initMediaHolder() {
        // The same dimension goes into the first two corner arguments and zero into the last two.
        int cornerSize = rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        ImageContainerLoader loader = new ImageContainerLoader(getBannerContainer(),
                cornerSize, cornerSize, 0, 0);
        loader.setImageStyle(1);
        // The loader, built on the news_single_img container, becomes the native listener.
        setNativeListener(loader);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getExtraTextView() {
        return (TextView) rootView.findViewById(R.id.default_btn);
    }

    @NonNull
    public View getDescriptionView() {
        // Same view as getExtraTextView, so description and extra text share one TextView.
        return getExtraTextView();
    }

    @Override
    public ImageView getAdTagView() {
        return (ImageView) rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_14;
    }

    @Override
    public TextView getBodyView() {
        return (TextView) rootView.findViewById(R.id.news_title);
    }

    public TextView getActionView() {
        // Returns null, as do getSubtitleView and getLogoView, so callers must handle null.
        return null;
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getSubtitleView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }
}
