/*
 * Renders a news-style native ad from the yg_sdk_native_ad_style_4 layout, with a title, body
 * text, close button and a row of images. It has no icon, logo, banner container or extra text, so
 * those getters return null. setNativeDate first lets the superclass bind, then fills the
 * multi-image container from the presenter's URL list. Each image loads through the ImageLoader
 * singleton with AdImageHelper's options. All view lookups run against the superclass's rootView,
 * which must be set before any getter or setNativeDate is called.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NewsImageAdView extends NativeAdView4 {

    public NewsImageAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Expects every child of container to be an ImageView, since each child is cast. A null or
     * empty list hides the whole row.
     */
    private void bindImageList(LinearLayout container, List<String> imageList) {
        long startTime = System.currentTimeMillis();
        if (imageList == null || imageList.isEmpty()) {
            ViewUtils2.hide(container);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715239180142L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // The loop stops at the smaller count. With 5 URLs and 3 ImageViews, only the first 3 URLs
        // show. With 2 URLs and 3 views, the third view keeps whatever visibility it already had.
        int max = Math.min(imageList.size(), container.getChildCount());

        for (int i = 0; i < max; i++) {
            ImageView imageView = (ImageView) container.getChildAt(i);

            if (i < container.getChildCount()) {
                // Shows each view before loading, so a slot hidden by an earlier bind becomes
                // visible again.
                ViewUtils2.show(imageView);
                String imageUrl = imageList.get(i);
                ImageLoader.getInstance().displayImage(imageUrl, imageView, AdImageHelper.getConfig());
            } else {
                // 兜底逻辑：隐藏多余的占位
                imageView.setVisibility(View.INVISIBLE);
            }
        }

        // The container is shown after the loop, so a row hidden by an earlier empty bind
        // reappears when this ad has images.
        ViewUtils2.show(container);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the layout lacks the id, and the caller then gets a null
        // title view.
        TextView textView = (TextView) rootView.findViewById(R.id.news_title);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no banner area, so callers must handle a null container.
        return null;
    }

    @Override
    public TextView getExtraTextView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Not an override. It returns the root view itself, declared non-null, so rootView must
     * already exist.
     */
    public @NonNull View getContainerView() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = rootView;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewGroup;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The ids the other getters look up (news_title, news_info, close_btn,
        // multiple_img_container) must exist in this layout, or those lookups return null.
        int layoutId = R.layout.yg_sdk_native_ad_style_4;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutId;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        // Looked up again on each call rather than cached.
        TextView textView = (TextView) rootView.findViewById(R.id.news_info);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return textView;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // May be any View type, not only a button, since no cast is applied.
        View closeView = rootView.findViewById(R.id.close_btn);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return closeView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(NativeAdPresenter<?> presenter) {
        long startTime = System.currentTimeMillis();
        // The superclass binding runs first; the image row is filled only after it returns.
        super.setNativeDate(presenter);
        LinearLayout imageContainer = (LinearLayout) rootView.findViewById(R.id.multiple_img_container);
        // A layout without the multi-image container skips image binding instead of failing on the
        // cast.
        if (imageContainer != null) {
            // getImageUrls() may give null or an empty list; bindImageList hides the row in both
            // cases.
            bindImageList(imageContainer, presenter.getImageUrls());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
