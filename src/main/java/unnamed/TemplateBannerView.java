/*
 * Supplies a native ad with the views of a banner-style template: each getter looks up one widget
 * by id inside the rootView kept by NativeAdView4, and getLayoutId names the layout those ids
 * belong to. The widget with id btn serves both as the extra text and as the action view, and the
 * whole rootView is the banner container. This template has no media: getMediaView returns null
 * and initMediaHolder prepares nothing. setNativeDate only hands the presenter to the superclass,
 * so putting ad data into these views happens there.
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
 * 模版广告View
 */
public class TemplateBannerView extends NativeAdView4 {
    /**
     * Passes both arguments straight to NativeAdView4, which holds rootView for the lookups below.
     */
    public TemplateBannerView(final Context context, final ViewGroup rootView) {
        super(context, rootView);
    }


    @Override
    public TextView getSubtitleView() {
        final long startTime = System.currentTimeMillis();
        // findViewById searches rootView and its descendants and yields null if no view with this
        // id is found there.
        final TextView textView = rootView.findViewById(R.id.sub_title);
        final long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180143L) System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public ImageView getImageView() {
        final long startTime = System.currentTimeMillis();
        final ImageView imageView = rootView.findViewById(R.id.icon);
        final long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180143L) System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @Override
    public void initMediaHolder() {
        // Nothing is prepared here, which matches getMediaView returning null.
        final long startTime = System.currentTimeMillis();


        final long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180143L) System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        // The root itself is the container, so unlike the other getters no id lookup is involved
        // and the result cannot be a missing child.
        final ViewGroup viewGroup = rootView;
        final long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180143L) System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewGroup;
    }

    @Override
    public TextView getExtraTextView() {
        final long startTime = System.currentTimeMillis();
        // getActionView returns this same btn widget, so changing this id changes both the extra
        // text and the action target.
        final TextView textView = rootView.findViewById(R.id.btn);
        final long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180143L) System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @NonNull
    public View getActionView() {
        final long startTime = System.currentTimeMillis();
        // Delegates instead of looking up btn again, so the action and extra text roles stay on
        // one view.
        final TextView textView = getExtraTextView();
        final long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180143L) System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        final long startTime = System.currentTimeMillis();
        final ImageView imageView = rootView.findViewById(R.id.ad_tag);
        final long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180143L) System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        // The ids used in this class (sub_title, icon, btn, ad_tag, title, close_btn) have to
        // exist under rootView, presumably from this layout, or their getters return null.
        final int yg_sdk_native_ad_style_no_banner1 = R.layout.yg_sdk_native_ad_style_no_banner;
        final long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180143L) System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return yg_sdk_native_ad_style_no_banner1;
    }

    @Override
    public TextView getBodyView() {
        final long startTime = System.currentTimeMillis();
        // The body role is filled by the widget with id title, while the one with id sub_title
        // fills the subtitle role.
        final TextView textView = rootView.findViewById(R.id.title);
        final long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180143L) System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public View getCloseView() {
        final long startTime = System.currentTimeMillis();
        // Typed as View, so the close control does not have to be an ImageView.
        final View imageView = rootView.findViewById(R.id.close_btn);
        final long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180143L) System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @Override
    public ImageView getMediaView() {
        final long startTime = System.currentTimeMillis();
        final long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180143L) System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This template has no media view, so callers of getMediaView must handle null.
        return null;
    }

    @Override
    public void setNativeDate(final NativeAdPresenter<?> nativeData) {
        final long startTime = System.currentTimeMillis();
        // All data binding is done by the superclass; this override adds no handling of its own.
        super.setNativeDate(nativeData);
        final long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1715239180143L) System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
