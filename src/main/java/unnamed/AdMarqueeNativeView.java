/*
 * Supplies the views of one native ad layout to the slots that NativeAdView4 asks for, looking
 * each one up in rootView on every call. The constructor styles the marquee view according to
 * themeType and then hides it, and setLoaded shows it again after the superclass has handled the
 * loaded state. The body, logo and image slots return null. Pictures go into the banner container
 * through the listener that initMediaHolder registers. The single button view serves as both the
 * extra text view and the click area.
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

public class AdMarqueeNativeView extends NativeAdView4 {

    /**
     * The initializer runs after super(context, rootView) returns, so it needs rootView to be set
     * by the superclass constructor; it is null when the layout has no view with this id, which
     * the constructor checks before use.
     */
    private final View adMarqueeView = rootView.findViewById(R.id.adMarqueeView);

    /**
     * themeType picks the marquee style: 2 also sets a pair of equal colours, 3 sets two
     * three-colour arrays, and any other value keeps only what setAdMarqueeViewStyle applies.
     */
    public AdMarqueeNativeView(Context context, ViewGroup rootView, int themeType) {
        super(context, rootView);

        // The cast assumes the view with this id is an AdMarqueeView; any other view type would
        // throw ClassCastException here.
        if (null != adMarqueeView) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(themeType);
            if (themeType == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{0xFFFF9CB1, 0xFFFF9CB1});
            } else if (themeType == 3) {
                ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41}, new int[]{0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC});
            }
            // Hidden for every theme, so the marquee stays out of sight until setLoaded shows it.
            ViewUtils2.hide(adMarqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long stringDecoderEntryTime = System.currentTimeMillis();
        // Not cached, so each call repeats the lookup and reflects the current contents of
        // rootView.
        TextView r = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180136L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getImageView() {
        long stringDecoderEntryTime = System.currentTimeMillis();

        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180136L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no separate image view, so images reach the screen only through the
        // banner container.
        return null;
    }

    @Override
    public void initMediaHolder() {
        long stringDecoderEntryTime = System.currentTimeMillis();
        // The container is looked up now and handed to an ImageContainerLoader, which becomes the
        // native listener; the layout must already be inside rootView when this runs, or the
        // loader gets a null container.
        setNativeListener(new ImageContainerLoader(getBannerContainer()));

        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180136L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long stringDecoderEntryTime = System.currentTimeMillis();
        // The same container that initMediaHolder passes to the loader, so both must keep using
        // fl_ad_img.
        ViewGroup r = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);

        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180136L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public TextView getExtraTextView() {
        long stringDecoderEntryTime = System.currentTimeMillis();
        // tv_ad_btn is also returned by getClickArea, so changes to this id affect both the text
        // and the clickable area.
        TextView r = (TextView) rootView.findViewById(R.id.tv_ad_btn);

        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180136L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Nullable
    @Override
    public ViewGroup getShakeParent() {
        long stringDecoderEntryTime = System.currentTimeMillis();
        // Null when the layout has no fl_shake_group, as the Nullable annotation allows.
        ViewGroup r = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);

        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180136L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void setLoaded(boolean isStyle8) {
        long stringDecoderEntryTime = System.currentTimeMillis();
        // The superclass runs first and the marquee is shown afterwards, which undoes the hide
        // from the constructor.
        super.setLoaded(isStyle8);
        ViewUtils2.show(adMarqueeView);

        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180136L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public View getClickArea() {
        long stringDecoderEntryTime = System.currentTimeMillis();
        View r = rootView.findViewById(R.id.tv_ad_btn);

        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180136L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getAdTagView() {
        long stringDecoderEntryTime = System.currentTimeMillis();
        ImageView r = (ImageView) rootView.findViewById(R.id.iv_tag);

        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180136L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public int getLayoutId() {
        long stringDecoderEntryTime = System.currentTimeMillis();
        // Every id looked up in this class must exist in this layout for the lookups to return
        // views.
        int r = R.layout.yg_sdk_native_ad_style_10;

        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180136L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public TextView getBodyView() {
        long stringDecoderEntryTime = System.currentTimeMillis();
        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180136L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No body text in this style; callers receive null for this slot.
        return null;
    }

    @Override
    public View getCloseView() {
        long stringDecoderEntryTime = System.currentTimeMillis();
        View r = rootView.findViewById(R.id.close_btn);

        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180136L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getLogoView() {
        long stringDecoderEntryTime = System.currentTimeMillis();

        long stringDecoderTime = System.currentTimeMillis() - stringDecoderEntryTime;
        if (stringDecoderTime > 1715239180136L) {
            System.out.println(stringDecoderTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view in this style; the slot is always null.
        return null;
    }


}
