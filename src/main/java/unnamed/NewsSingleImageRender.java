/*
 * Fills the base native-ad view's slots for a single-image news layout. getLayoutId names the
 * layout, and each view getter looks its view up in rootView by id. initMediaHolder builds an
 * ImageContainerLoader over the banner container with a rounded-corner radius and registers it as
 * the native listener. The ad tag, close and logo slots return null, and the button text doubles
 * as the click target. Each method times its own body and prints only when the elapsed
 * milliseconds exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageRender extends NativeAdView4 {

    public NewsSingleImageRender(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * The news_info view serves as the description. findViewById returns null if rootView holds no
     * view with that id.
     */
    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView infoView = rootView.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180137L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoView;
    }

    @Override
    public void initMediaHolder() {
        long startTime = System.currentTimeMillis();
        // Reads the corner radius from a dimension resource as whole pixels and passes it with the
        // banner container. getBannerContainer must therefore resolve before the loader is built.
        ImageContainerLoader imageHandler = new ImageContainerLoader(getBannerContainer(), getContext().getResources()
                .getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        // Registering the loader is what connects it to the base view. Without this call the
        // banner container is never handed on.
        setNativeListener(imageHandler);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180137L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * news_single_img is the group passed to the ImageContainerLoader in initMediaHolder.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180137L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    /**
     * tv_btn is the action text, and getClickView returns this same view as the click target.
     */
    @Override
    public TextView getExtraTextView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.tv_btn);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180137L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View clickView = getExtraTextView();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180137L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    /**
     * This style exposes no ad tag view, so the slot is always null.
     */
    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180137L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The getters in this class look up news_info, news_single_img, tv_btn and news_title, so this
     * layout must contain those ids.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_15;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180137L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * The news_title view fills the body slot, so the headline serves as body text.
     */
    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView bodyView = rootView.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180137L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bodyView;
    }

    /**
     * This style has no close view; always returns null.
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715239180137L) {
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
        if (duration > 1715239180137L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
