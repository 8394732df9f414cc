/*
 * Maps the slots of a native ad template onto views found by id under rootView, a field of
 * NativeAdView4, and getLayoutId names that template. Each getter does one findViewById lookup per
 * call with no caching, and it returns null when the id is absent from the inflated layout.
 * initMediaHolder wraps the banner container in an ImageContainerLoader and registers it through
 * setNativeListener. getButtonView and getExtraTextView return the same view, and the logo slot
 * stays empty.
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

public class NativeAdLayout extends NativeAdView4 {

    public NativeAdLayout(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * This is not an override. It returns the ad_subtitle view, while the overriding
     * getSubtitleView returns discount_tag, so the two subtitle getters resolve to different
     * views.
     */
    public TextView getSubtitleView7() {
        final long now = System.currentTimeMillis();
        final TextView textView = rootView.findViewById(R.id.ad_subtitle);
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239180136L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  textView;
    }

    @Override
    public ImageView getImageView() {
        final long now = System.currentTimeMillis();
        final ImageView imageView = rootView.findViewById(R.id.ad_icon);
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239180136L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }


    @Override
    public void initMediaHolder() {
        final long now = System.currentTimeMillis();
        setNativeListener(new ImageContainerLoader(getBannerContainer()));
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239180136L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long now = System.currentTimeMillis();
        final android.view.ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239180136L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getExtraTextView() {
        final long now = System.currentTimeMillis();
        // The call-to-action slot is the view with id default_btn, and getButtonView hands back
        // this same view.
        final TextView textView = rootView.findViewById(R.id.default_btn);
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239180136L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Marked Nullable because a layout without fl_shake_group makes the lookup return null.
     */
    @Nullable
    @Override
    public ViewGroup getShakeParent() {
        final long now = System.currentTimeMillis();
        final android.view.ViewGroup viewGroup = rootView.findViewById(R.id.fl_shake_group);
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239180136L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @NonNull
    public View getButtonView() {
        final long now = System.currentTimeMillis();
        final android.view.View view = getExtraTextView();
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239180136L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        final long now = System.currentTimeMillis();
        final ImageView imageView = rootView.findViewById(R.id.ad_tag);
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239180136L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        final long now = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_1;
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239180136L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;

    }

    @Override
    public TextView getBodyView() {
        final long now = System.currentTimeMillis();
        final TextView textView = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239180136L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        final long now = System.currentTimeMillis();
        final View view = rootView.findViewById(R.id.close_btn);
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239180136L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getSubtitleView() {
        final long now = System.currentTimeMillis();
        final TextView textView = rootView.findViewById(R.id.discount_tag);
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239180136L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        final long now = System.currentTimeMillis();
        final long took = System.currentTimeMillis() - now;
        if (took > 1715239180136L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
