/*
 * Fills the base native-ad view's slots for a video draw layout and restyles its action button.
 * Two mutable fields, gradientColors and textColor, are set through setGradientColors and
 * setTextColor. They are read only in getExtraTextView, so a change shows on that getter's next
 * call. initMediaHolder pairs an ImageContainerLoader with the banner container and the style
 * value from getImageStyle. The close and logo slots return null, and each method times its body
 * and prints only past a fixed threshold.
 */
package unnamed;

import com.blankj.utilcode.util.SizeUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class VideoDrawRender extends NativeAdView4 {

    /**
     * Default gradient, held as two packed ARGB ints. getExtraTextView draws a gradient only when
     * at least two entries are present.
     */
    private int[] gradientColors = {-703155, -3656204};
    /**
     * Parsed once per instance. Color.parseColor throws IllegalArgumentException for a string it
     * cannot read, which would fail construction. getExtraTextView treats 0 as unset.
     */
    private int textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public VideoDrawRender(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView DescTextView = rootView.findViewById(R.id.ad_des);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180145L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return DescTextView;
    }

    /**
     * Returns the ad_icon image; the single-image news style has no such override.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_icon);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180145L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Only stores the color; it is applied on the next getExtraTextView call. Passing 0 skips
     * recoloring there, leaving the layout's own text color.
     */
    public void setTextColor(int color) {
        long startTime = System.currentTimeMillis();
        this.textColor = color;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180145L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the single-image news style, no corner radius is passed. The image style is set on
     * the loader before setNativeListener registers it.
     */
    @Override
    public void initMediaHolder() {
        long startTime = System.currentTimeMillis();
        ImageContainerLoader imageHandler = new ImageContainerLoader(getBannerContainer());
        imageHandler.setImageStyle(getImageStyle());
        setNativeListener(imageHandler);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180145L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ad_view_container is the group handed to the loader in initMediaHolder.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.ad_view_container);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180145L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    /**
     * Restyles the button on every call with a fresh GradientDrawable running bottom-left to
     * top-right over gradientColors. The 22dp corner radius is converted to pixels for the screen
     * density, so at density 2.0 it becomes 44px.
     */
    @Override
    public TextView getExtraTextView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.ad_btn);
        // A null array or one with fewer than two colors leaves the layout's own background in
        // place. setGradientColors never stores a one-entry array.
        if (gradientColors != null && gradientColors.length > 1) {
            GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            background.setCornerRadius(SizeUtils.dp2px(22.0F));
            background.setShape(GradientDrawable.RECTANGLE);
            textView.setBackground(background);
        }
        // 0 stands for no chosen color, so the layout's text color stays.
        if (textColor != 0) {
            textView.setTextColor(textColor);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180145L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Two or more colors are kept as the given array itself, so later writes to that array show on
     * the next restyle. A single color is doubled into a two-entry array for a flat fill, so {c}
     * becomes {c, c}. A null or empty array leaves the current colors unchanged.
     */
    public void setGradientColors(int[] gradientColors) {
        long startTime = System.currentTimeMillis();
        if (gradientColors != null && gradientColors.length > 1) {
            this.gradientColors = gradientColors;
        } else if (gradientColors != null && gradientColors.length == 1) {
            this.gradientColors = new int[]{gradientColors[0], gradientColors[0]};
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180145L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View clickView = rootView.findViewById(R.id.click_view);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180145L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    /**
     * Returns the layout's ad_tag image, so this style does show an ad tag.
     */
    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView tagView = rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180145L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    /**
     * The getters here look up ad_des, ad_icon, ad_view_container, ad_btn, click_view, ad_tag and
     * ad_title, so this layout must contain them.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_video_draw_style_layout;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180145L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * Returns the fixed style value 2, which initMediaHolder passes to the loader. Because the
     * method is public and not final, a subclass can override it to change that style.
     */
    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180145L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 2;
    }

    /**
     * The ad_title view fills the body slot.
     */
    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView bodyview = rootView.findViewById(R.id.ad_title);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180145L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bodyview;
    }

    /**
     * This style has no close view; always returns null.
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180145L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * This style has no logo view; always returns null.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180145L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
