/*
 * Binds one native ad layout to the roles the base class asks for, with each getter resolving a
 * fixed id inside rootView. The constructor finds an optional marquee view, applies the requested
 * style and hides it; setLoaded later shows it once the base class has handled loading.
 * initMediaHolder hands the banner container to an ImageContainerLoader as the native listener.
 * The image, body and logo getters return null, so callers of this variant must accept missing
 * views.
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
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdView3 extends NativeAdView4 {
    /**
     * Kept so setLoaded can show it later. It is null when the layout has no adMarqueeView.
     */
    private final View marqueeView;

    public NativeAdView3(Context context, ViewGroup parent, int style) {
        super(context, parent);
        // rootView must already be set by the super(context, parent) call, because this lookup
        // runs straight after it.
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(style);
            // Style 2 sets a pair of equal colors and style 3 sets two color triples. Any other
            // style keeps only what setAdMarqueeViewStyle applied.
            if (style == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{-13312, -13312});
            } else if (style == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(new int[]{
                        -40033, -569857, -7048707
                }, new int[]{
                        -5966677, -786638, -22433
                });
            }
            // Hidden until setLoaded runs, so the marquee does not appear before the ad content
            // has loaded.
            ViewUtils2.hide(marqueeView);
        }
    }

    /**
     * Looks up the title on every call rather than caching it.
     */
    @Override
    public TextView getTitleView() {
        long tik_lb = System.currentTimeMillis();
        TextView titleView = rootView.findViewById(R.id.tv_ad_title);

        long elapsed = System.currentTimeMillis() - tik_lb;
        if (elapsed > 1715239180136L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return titleView;
    }

    @Override
    public ImageView getImageView() {
        // This layout has no main image view, so this returns null.
        long tik_lb = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - tik_lb;
        if (elapsed > 1715239180136L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // not supported
        return null;

    }

    @Override
    public void initMediaHolder() {
        long tik_lb = System.currentTimeMillis();
        // Each call builds a new loader around the current banner container, and
        // getBannerContainer resolves fl_ad_img inside rootView.
        setNativeListener(new ImageContainerLoader(getBannerContainer()));

        long elapsed = System.currentTimeMillis() - tik_lb;
        if (elapsed > 1715239180136L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    @Override
    public ViewGroup getBannerContainer() {
        long tik_lb = System.currentTimeMillis();
        // The same fl_ad_img container is used by initMediaHolder.
        ViewGroup bannerContainer = rootView.findViewById(R.id.fl_ad_img);

        long elapsed = System.currentTimeMillis() - tik_lb;
        if (elapsed > 1715239180136L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bannerContainer;
    }

    @Override
    public TextView getExtraTextView() {
        long tik_lb = System.currentTimeMillis();
        // Uses the same tv_ad_btn id as getActionView, so the extra text and the click target are
        // one view.
        TextView extraTextView = rootView.findViewById(R.id.tv_ad_btn);

        long elapsed = System.currentTimeMillis() - tik_lb;
        if (elapsed > 1715239180136L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return extraTextView;
    }

    /**
     * The layout may lack fl_shake_group, in which case findViewById returns null, as the
     * annotation allows.
     */
    @Nullable
    @Override
    public ViewGroup getShakeParent() {
        long tik_lb = System.currentTimeMillis();
        ViewGroup shakeParent = rootView.findViewById(R.id.fl_shake_group);

        long elapsed = System.currentTimeMillis() - tik_lb;
        if (elapsed > 1715239180136L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return shakeParent;
    }

    @Override
    public void setLoaded(boolean loaded) {
        long tik_lb = System.currentTimeMillis();
        // The base class runs first, and only then is the marquee shown.
        super.setLoaded(loaded);
        ViewUtils2.show(marqueeView);

        long elapsed = System.currentTimeMillis() - tik_lb;
        if (elapsed > 1715239180136L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @NonNull
    public View getActionView() {
        long tik_lb = System.currentTimeMillis();
        // Same view as getExtraTextView. The @NonNull contract holds only if the layout defines
        // tv_ad_btn.
        View actionView = rootView.findViewById(R.id.tv_ad_btn);

        long elapsed = System.currentTimeMillis() - tik_lb;
        if (elapsed > 1715239180136L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return actionView;
    }

    @Override
    public ImageView getAdTagView() {
        long tik_lb = System.currentTimeMillis();
        // Returns the tag icon from iv_tag.
        ImageView tagIcon = rootView.findViewById(R.id.iv_tag);

        long elapsed = System.currentTimeMillis() - tik_lb;
        if (elapsed > 1715239180136L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tagIcon;
    }

    @Override
    public int getLayoutId() {
        long tik_lb = System.currentTimeMillis();
        // This is the layout whose ids every getter above looks up.
        int layoutId = R.layout.yg_sdk_native_ad_style_11;

        long elapsed = System.currentTimeMillis() - tik_lb;
        if (elapsed > 1715239180136L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutId;
    }

    @Override
    public TextView getBodyView() {
        // This layout has no body text view, so this returns null.
        long tik_lb = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - tik_lb;
        if (elapsed > 1715239180136L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // not supported
        return null;

    }


    @Override
    public View getCloseView() {
        long tik_lb = System.currentTimeMillis();
        // Returns the view bound to close_btn.
        View closeButton = rootView.findViewById(R.id.close_btn);

        long elapsed = System.currentTimeMillis() - tik_lb;
        if (elapsed > 1715239180136L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return closeButton;
    }

    @Override
    public ImageView getLogoView() {
        // This layout has no logo view, so this returns null.
        long tik_lb = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - tik_lb;
        if (elapsed > 1715239180136L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // not supported
        return null;

    }

}
