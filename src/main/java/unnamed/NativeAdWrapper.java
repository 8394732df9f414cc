/*
 * Wraps an AdDisplay so that its views are hosted inside a NativeAdContainer, which the
 * constructor splices in between the delegate's container and that container's parent. Every
 * getter and setter except getContainer passes straight through to the delegate, so callers keep
 * using the delegate's own title, icon, media, click and close views. getContainer returns the new
 * wrapper container instead, making it the outermost view of the ad.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdWrapper implements AdDisplay {
    /**
     * Created from the delegate container's context; it holds that container as its child for the
     * wrapper's lifetime.
     */
    public final NativeAdContainer container;
    /**
     * Supplies every view and setting except the outer container.
     */
    public final AdDisplay delegate;

    public NativeAdWrapper(AdDisplay delegate) {
        this.delegate = delegate;
        // Read before anything is moved, so this is the delegate's original container that gets
        // wrapped.
        ViewGroup dContainer = delegate.getContainer();

        this.container = new NativeAdContainer(dContainer.getContext());
        // An attached delegate container must leave its parent first, because a view can have only
        // one parent and addView on a view that already has one throws IllegalStateException. The
        // wrapper takes its place through addView(View), which appends it after the parent's other
        // children with default layout params, not at the original index with the original params.
        if (dContainer.getParent() != null) {
            ViewGroup parent = (ViewGroup) dContainer.getParent();
            parent.removeView(dContainer);
            parent.addView(container);
        }
        // If the delegate container had no parent, the wrapper stays detached and the caller must
        // add getContainer to a view hierarchy itself.
        container.addView(dContainer);
    }

    @Override
    public TextView getTitleView() {
        long w = System.currentTimeMillis();
        // Like the other getters here, this returns the delegate's own view object, which now sits
        // one level deeper, inside the wrapper container.
        TextView textView = delegate.getTitleView();
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179627L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long w = System.currentTimeMillis();
        ImageView imageView = delegate.getIconView();
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179627L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long w = System.currentTimeMillis();
        ViewGroup viewGroup = delegate.getBannerContainer();
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179627L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public Context getContext() {
        long w = System.currentTimeMillis();
        Context context = delegate.getContext();
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179627L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public void setVideoMuted(boolean isMuted) {
        long w = System.currentTimeMillis();
        // Muting is left entirely to the delegate; the wrapper keeps no state of its own.
        delegate.setVideoMuted(isMuted);
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179627L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescView() {
        long w = System.currentTimeMillis();
        TextView textView = delegate.getDescView();
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179627L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        long w = System.currentTimeMillis();
        // Only the delegate's state changes; the wrapper container's own enabled flag is never
        // touched.
        delegate.setEnabled(isEnabled);
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179628L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        long w = System.currentTimeMillis();
        // Marked NonNull but passed through exactly as the delegate returns it, so the guarantee
        // rests on the delegate.
        View clickView = this.delegate.getClickView();
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179627L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Override
    public <T extends ViewGroup> T getContainer() {
        long w = System.currentTimeMillis();
        NativeAdContainer container = this.container;
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179627L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) container;
    }

    @Override
    public ImageView getLogoView() {
        long w = System.currentTimeMillis();
        ImageView logoView = delegate.getLogoView();
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179627L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoView;
    }

    @Override
    public int getAdPatternType() {
        long w = System.currentTimeMillis();
        // The pattern type comes from the delegate unchanged; wrapping never alters it.
        int adPatternType = delegate.getAdPatternType();
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179627L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPatternType;
    }

    @Override
    public TextView getCtaView() {
        long w = System.currentTimeMillis();
        TextView textView = delegate.getCtaView();
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179627L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getMediaView() {
        long w = System.currentTimeMillis();
        View mediaView = delegate.getMediaView();
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179628L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaView;
    }

    @Override
    public void setActive(boolean isActive) {
        long w = System.currentTimeMillis();
        delegate.setActive(isActive);
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179627L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseView() {
        long w = System.currentTimeMillis();
        View closeView = delegate.getCloseView();
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179627L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public void setNativeDate(NativeAdPresenter<?> nativeData) {
        long w = System.currentTimeMillis();
        // The presenter goes only to the delegate; the wrapper neither reads nor keeps it.
        delegate.setNativeDate(nativeData);
        long u =  System.currentTimeMillis() - w;
        if (u > 1715239179628L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
