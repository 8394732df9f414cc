/*
 * Maps the slots of an interaction ad onto views of the yg_sdk_interction_style_3 layout.
 * getLayoutId names the layout, and each view accessor looks up its view by id in the inherited
 * rootView. Lookups are not cached, so every call searches the view tree again. Each method
 * measures its own wall-clock time and prints only when the elapsed milliseconds exceed a fixed
 * constant; the returned value does not depend on that check.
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
 * Interaction ad view backed by the {@code yg_sdk_interction_style_3} layout; each accessor
 * prints its duration when it exceeds a fixed threshold.
 */
public class InteractionAdView2 extends BaseBanner {
    /**
     * Passes both arguments unchanged to BaseBanner; this class declares no fields, so all the
     * state it reads is the inherited rootView.
     */
    public InteractionAdView2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title slot is filled from the view with id des, not from the view with id title,
        // which getBodyView returns. findViewById gives null if the id is missing, and the cast
        // throws ClassCastException if the view is not a TextView.
        TextView textView = (TextView) rootView.findViewById(R.id.des);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180133L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The image slot is the little_icon view; getIconView returns null, so apart from the ad
        // tag this is the only image view the layout exposes.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.little_icon);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180133L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The container is cast to ViewGroup, so banner_container must be a layout group in the
        // layout, not a single widget.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180133L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getExtraTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The extra text is the btn view, the same view getClickableView returns, so the text
        // shown and the click target are one widget.
        TextView textView = (TextView) rootView.findViewById(R.id.btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180133L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180133L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the constant 1 without any lookup, so every instance reports the same image
        // style.
        return 1;
    }

    @NonNull
    public View getClickableView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns btn as a plain View with no cast; despite NonNull, findViewById yields null if
        // the inflated layout lacks btn.
        View findViewById = rootView.findViewById(R.id.btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180133L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad tag is looked up by id native_interction_ad_tag and must be an ImageView.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180133L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every id lookup in this class searches the layout named here. A replacement layout must
        // keep des, little_icon, banner_container, btn, native_interction_ad_tag, title,
        // native_interction_countdown_text and naive_interction_ad_close_btn with the same view
        // types.
        int i = R.layout.yg_sdk_interction_style_3;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180133L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getBodyView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The body text comes from the view with id title, the reverse of the naming used by
        // getTitleView.
        TextView textView = (TextView) rootView.findViewById(R.id.title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180133L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    public TextView getCountdownView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The countdown text is found by id native_interction_countdown_text, again on every call.
        TextView textView = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180133L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looked up without a cast, so the close control may be any kind of View.
        View findViewById = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180133L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715239180133L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no icon slot, so callers receive null.
        return null;
    }
}
