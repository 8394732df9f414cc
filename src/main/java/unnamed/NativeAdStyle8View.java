/*
 * Supplies the widget lookups for one native ad layout to the NativeAdView4 base. Each getter
 * finds its widget in rootView by id, and the getters for parts this style does not offer return
 * null. A marquee view is hidden at construction and then shown or hidden along with
 * setHasCloseButton. initMediaHolder attaches an ImageContainerLoader to the banner container, so
 * media goes there rather than to an image view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

/**
 * 原生广告视图实现
 */
public class NativeAdStyle8View extends NativeAdView4 {

    /**
     * Looked up once in the constructor. It may be null if the inflated layout has no
     * adMarqueeView.
     */
    private final View marqueeView;

    public NativeAdStyle8View(Context context, ViewGroup parent) {
        super(context, parent);
        // rootView is read straight after super(), so it must already be set by the NativeAdView4
        // constructor.
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        // Hidden by default. setHasCloseButton later decides whether it shows.
        if (marqueeView != null)
            ViewUtils2.hide(marqueeView);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The cast assumes tv_ad_title is a TextView in this layout. A different widget type there
        // would throw ClassCastException.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No image view is supplied for this style. Media is routed into the banner container by
        // initMediaHolder instead.
        return null;
    }

    @Override
    public void initMediaHolder() {
        long startTime = System.currentTimeMillis();
        // Wraps the fl_ad_img container in an ImageContainerLoader and registers it as the native
        // listener. It depends on getBannerContainer finding that id in the current layout.
        this.setNativeListener(new ImageContainerLoader(this.getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getExtraTextView() {
        long startTime = System.currentTimeMillis();
        // The same tv_ad_btn widget is returned by getActionView, so the extra text and the click
        // target are one view.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeParent() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when fl_shake_group is absent, which is why the result is
        // marked @Nullable.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public void setHasCloseButton(boolean hasCloseButton) {
        long startTime = System.currentTimeMillis();
        // The base class updates its own close-button state first. The marquee then follows the
        // same flag and is visible only when a close button is present.
        super.setHasCloseButton(hasCloseButton);
        if (hasCloseButton) {
            ViewUtils2.show(marqueeView);
        } else {
            ViewUtils2.hide(marqueeView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Marked @NonNull yet taken straight from findViewById, so it relies on tv_ad_btn existing
        // in this layout.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // This layout must contain every id the getters above look up. Otherwise those getters
        // return null or fail on their casts.
        int layoutId = R.layout.yg_sdk_native_ad_style_8;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no body text view, so the base class receives null here.
        return null;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        // The subtitle slot is filled by the discount_tag view, cast to TextView.
        TextView view = (TextView) rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view, so the base class receives null.
        return null;
    }

}
