/*
 * Reuses NativeAdView4's behaviour but points each view slot at the ids of the
 * yg_sdk_native_ad_style_2 layout. Media goes through an ImageContainerLoader bound to
 * advanced_view_container, and the default button is both the extra-text view and the click
 * target. It adds a second subtitle getter beside the discount-tag subtitle and leaves the icon
 * slot empty. Every getter performs a fresh findViewById on rootView instead of caching the
 * result.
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

public class NativeAdView extends NativeAdView4 {

    public NativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Not an override: exposes the ad_subtitle view separately from getSubtitleView, which returns
     * the discount tag.
     */
    public TextView getSubtitleView2() {
        long start = System.currentTimeMillis();
        TextView subtitleView2 = rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitleView2;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // The image slot is filled from the ad_icon view, while getIconView returns null, so this
        // layout shows its picture through the image slot rather than the icon slot.
        ImageView imageView = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void initMediaHolder() {
        long start = System.currentTimeMillis();
        // Calls getBannerContainer, which is overridden below, so the loader receives the
        // advanced_view_container view; it is null if that id is absent.
        setNativeListener(new ImageContainerLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup bannerContainer = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getExtraTextView() {
        long start = System.currentTimeMillis();
        // The same default_btn view is returned here and, through getClickView, as the click
        // target.
        TextView extraTextView = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraTextView;
    }

    @Override
    @Nullable
    public ViewGroup getShakeParent() {
        long start = System.currentTimeMillis();
        // May be null when the layout has no fl_shake_group view, as the @Nullable annotation
        // allows.
        ViewGroup shakeParent = rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shakeParent;
    }

    @NonNull
    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        // Delegates to getExtraTextView rather than repeating the lookup, so changing the
        // extra-text id also changes what receives clicks.
        TextView clickView = getExtraTextView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView adTagView = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getBodyView() {
        long start = System.currentTimeMillis();
        // The body slot is filled by a view whose id names a title, so text bound as body appears
        // in that view.
        TextView bodyView = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bodyView;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View closeButton = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        // The subtitle slot maps to the discount_tag view, which the inline comment calls a tag
        // label.
        TextView subtitleView = rootView.findViewById(R.id.discount_tag);//标签
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitleView;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715239180138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null so that no icon is bound in this layout; the icon view is what getImageView
        // supplies.
        return null;
    }
}
