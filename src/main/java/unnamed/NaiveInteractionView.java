/*
 * Supplies the views of an interstitial ad layout to BaseBanner. Most getters look up a view by id
 * in rootView, and some return null where this layout has no such view. initMediaHolder installs
 * an ImageAdBinder built from the large-image container and the small-image strip. When an ad is
 * bound, the binder checks how many image URLs the ad has. With more than one URL it fills the
 * strip with up to three images, and otherwise it shows one large image through
 * ImageContainerLoader.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

/**
 * 插屏广告视图
 */
public class NaiveInteractionView extends BaseBanner {

    /**
     * Upper bound on the number of small images that showImageList adds to the strip, however many
     * URLs the ad carries.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    public NaiveInteractionView(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public TextView getSubtitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The subtitle line comes from a separate TextView, while getBodyView supplies the view
        // with the title id.
        TextView findViewById = rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * Returns null because this layout has no standalone image view; images are placed by the
     * binder that initMediaHolder installs.
     */
    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initMediaHolder() {
        long currentTimeMillis = System.currentTimeMillis();
        // The strip must be a LinearLayout, because showImageList casts each child's layout params
        // to LinearLayout.LayoutParams. The large-image container is fetched again through
        // getBannerContainer here rather than being cached.
        setNativeListener(new ImageAdBinder(getBannerContainer(), (LinearLayout) rootView.findViewById(R.id.naive_interction_little_img_container)));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The view under this id is assigned to a ViewGroup, so it must be a ViewGroup or the
        // assignment throws ClassCastException. ImageContainerLoader uses it as the large-image
        // container.
        ViewGroup findViewById = rootView.findViewById(R.id.naive_interction_bigimg_iv);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public TextView getExtraTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The extra text view is the ad's click button, not a plain label.
        TextView findViewById = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @NonNull
    public View getTitleImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the view with the title-image id as a plain View, so callers get no
        // ImageView-specific type.
        View findViewById = rootView.findViewById(R.id.interction_title_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView findViewById = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Layout resource for this interstitial style. The ids looked up through rootView in this
        // class are expected to belong to it.
        int yg_sdk_interction_style_1 = R.layout.yg_sdk_interction_style_1;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_interction_style_1;
    }

    @Override
    public TextView getBodyView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Body text is shown in the view with the title id, which differs from the view
        // getSubtitleView returns.
        TextView findViewById = rootView.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }


    public TextView getCountdownView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Countdown text view, not an override, looked up by its own id in the same layout.
        TextView findViewById = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Close control, returned as a plain View so any clickable view type works.
        View findViewById = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * Returns null: this interstitial layout has no extra image view.
     */
    public ImageView getExtraView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180131L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Binds an ad's images to one of two targets, the large container or the strip of small
     * images. Which one is chosen depends on how many image URLs the ad has.
     */
    public static class ImageAdBinder extends AspectRatioHolder {
        private ViewGroup container;
        private LinearLayout imageContainer;
        /**
         * Display options read once per binder from AdImageHelper and passed to every
         * ImageLoader.displayImage call in showImageList.
         */
        private DisplayImageOptions imageLoader = AdImageHelper.getConfig();

        public ImageAdBinder(ViewGroup container, LinearLayout imageContainer) {
            this.container = container;
            this.imageContainer = imageContainer;
        }

        /**
         * Called only from bindItem, after it has checked that the URL list is non-null and holds
         * at least two entries, so imgUrls.size() here cannot hit a null list.
         */
        private void showImageList(NativeAdPresenter<?> item) {
            long currentTimeMillis = System.currentTimeMillis();
            if (imageContainer == null) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715239180130L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Clears earlier thumbnails so that binding a second ad to the same binder does not
            // append to the first ad's images.
            imageContainer.removeAllViews();
            List<String> imgUrls = item.getImageUrls();
            // For example, 5 URLs give count 3 and 2 URLs give count 2. An empty URL inside that
            // range is skipped, not replaced, so the URLs "a", "", "c", "d" yield only two images.
            int count = Math.min(imgUrls.size(), MAX_IMAGE_COUNT);
            for (int i = 0; i < count; i++) {
                String url = imgUrls.get(i);
                if (!TextUtils.isEmpty(url)) {
                    ImageView img = new ImageView(imageContainer.getContext());
                    img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    int bgColor = imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg);
                    img.setBackgroundColor(bgColor);

                    // The view is added before its layout params are read. LinearLayout.addView
                    // assigns default LinearLayout.LayoutParams, and getLayoutParams would return
                    // null before that.
                    imageContainer.addView(img);
                    LinearLayout.LayoutParams itemLp = (LinearLayout.LayoutParams) img.getLayoutParams();
                    itemLp.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    // Each thumbnail fills the strip's height, and its width is 104 passed through
                    // TimedFloatConverter.convertToIntLogged.
                    itemLp.width = TimedFloatConverter.convertToIntLogged(104.0F);

                    int rightMagin = TimedFloatConverter.convertToIntLogged(2.5f);
                    int imgMargin = TimedFloatConverter.convertToIntLogged(2.0F);

                    // The value derived from 2.5 becomes the left margin and the one derived from
                    // 2.0 the right margin, despite the local variable names.
                    itemLp.setMargins(rightMagin, 0, imgMargin, 0);
                    img.setLayoutParams(itemLp);
                    ImageLoader.getInstance().displayImage(url, img, imageLoader);
                }
            }
            // The strip is made visible even if every URL was empty and no image was added.
            ViewUtils2.show(imageContainer);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180130L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A new ImageContainerLoader with image style 1 is built on the large container for each
         * call. The loader then binds the ad and the container is shown.
         */
        private void showSingleImage(NativeAdPresenter<?> item) {
            long currentTimeMillis = System.currentTimeMillis();
            ImageContainerLoader builder = new ImageContainerLoader(container);
            builder.setImageStyle(1);
            builder.bindItem(item);
            ViewUtils2.show(container);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180130L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 多于一张图时展示小图列表，否则展示单张大图
         */
        public void bindItem(NativeAdPresenter<?> item) {
            // A null item binds nothing. A null list or one with at most one URL goes to
            // showSingleImage, so an empty list is still handed to ImageContainerLoader. Two or
            // more URLs go to showImageList, for example 2 URLs give a strip of two images.
            long currentTimeMillis = System.currentTimeMillis();
            if (item != null) {
                List<String> imgUrls = item.getImageUrls();
                if (imgUrls != null && imgUrls.size() > 1) {
                    showImageList(item);
                } else {
                    showSingleImage(item);
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715239180130L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
