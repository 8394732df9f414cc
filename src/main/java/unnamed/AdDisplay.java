package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A view that shows a native ad: its root, the parts the ad's data is bound to and its switches.
 * NativeAdRender and its template views implement it; NativeAdWrapper wraps one. Parts a template
 * lacks answer null.
 */
public interface AdDisplay {

    Context getContext();

    void setNativeDate(NativeAdPresenter<?> data);

    default <T extends ViewGroup> T getRootView() {
        return null;
    }

    /** The root under the name NativeAdWrapper calls it. */
    default <T extends ViewGroup> T getContainer() {
        return getRootView();
    }

    default int getLayoutId() {
        return 0;
    }

    default ViewGroup getBannerContainer() {
        return null;
    }

    default TextView getTitleView() {
        return null;
    }

    default TextView getBodyView() {
        return null;
    }

    default TextView getDescView() {
        return null;
    }

    default TextView getExtraTextView() {
        return null;
    }

    default TextView getCtaView() {
        return null;
    }

    default ImageView getImageView() {
        return null;
    }

    default ImageView getMediaImageView() {
        return null;
    }

    default View getMediaView() {
        return null;
    }

    default ImageView getAdTagView() {
        return null;
    }

    default ImageView getIconView() {
        return null;
    }

    default ImageView getLogoView() {
        return null;
    }

    default View getAdView() {
        return null;
    }

    default View getClickView() {
        return null;
    }

    default View getCloseView() {
        return null;
    }

    default int getAdPatternType() {
        return 0;
    }

    default void setLoaded(boolean loaded) {
    }

    default void setClickable(boolean clickable) {
    }

    default void setHasCloseButton(boolean hasCloseButton) {
    }

    default void setActive(boolean active) {
    }

    default void setEnabled(boolean enabled) {
    }

    default void setVideoMuted(boolean muted) {
    }
}
