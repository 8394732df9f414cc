/*
 * Maps the getters of NativeAdView4 onto views in the yg_sdk_native_ad_style_21 layout. Only the
 * title, the button and the image container are looked up by id. Most other getters return null,
 * and the title-image getter reuses the button. initMediaHolder binds ad images straight to the
 * single-image container through ImageContainerLoader, with no multi-image strip.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class SceneAdView extends NativeAdView4 {
    public SceneAdView(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public TextView getSubtitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The subtitle getter returns the view with this layout's title id, since getBodyView
        // returns null and this is the only text line shown besides the button.
        TextView findViewById = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getImageView() {
        // Returns null because images are shown through the container that initMediaHolder hands
        // to ImageContainerLoader.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initMediaHolder() {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike the interstitial view, this uses ImageContainerLoader directly on the banner
        // container, so every ad shows in one image container whatever its URL count.
        setNativeListener(new ImageContainerLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Single-image container; the view under this id must be a ViewGroup or the assignment
        // throws ClassCastException.
        ViewGroup findViewById = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public TextView getExtraTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The view with the default button id serves as the extra text view and, through
        // getTitleImageView, as the title image too.
        TextView findViewById = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @NonNull
    public View getTitleImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the same button view that getExtraTextView finds, so both roles share one view,
        // and the @NonNull return holds only if that id exists in the layout.
        TextView extraTextView = getExtraTextView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraTextView;
    }

    @Override
    public ImageView getAdTagView() {
        // Returns null because this layout has no ad-tag view.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Layout resource whose ids the lookups above resolve against.
        int yg_sdk_native_ad_style_21 = R.layout.yg_sdk_native_ad_style_21;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_21;
    }

    @Override
    public TextView getBodyView() {
        // Returns null because this layout has no body text view; the ad text goes through
        // getSubtitleView.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    public TextView getCountdownView() {
        // Returns null because this layout has no countdown view.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        // Returns null because this layout has no close control.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public ImageView getExtraView() {
        // Returns null because this layout has no extra image view.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
