/*
 * Binds one native ad layout to the view slots that its base class NativeAdView4 asks for, with
 * each getter looking up a child of rootView by id. The constructor configures an optional marquee
 * child, and setLoaded shows it after the base class has finished its own loaded step. One button
 * view serves as both the click target and the extra-text view, while the logo slot returns null.
 * Each method times its body and prints only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdStyle28 extends NativeAdView4 {
    /**
     * Held as a plain View and cast to AdMarqueeView only when it is configured; it is null when
     * the layout has no adMarqueeView child.
     */
    private final View adMarqueeView;

    public NativeAdStyle28(Context context, ViewGroup adView) {
        super(context, adView);
        // rootView is read right after super returns, so the base constructor must have set it, or
        // this lookup throws NullPointerException.
        this.adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        // The null check lets layouts without a marquee still be constructed. The style value 3
        // and two arrays of three colour ints are passed to AdMarqueeView unchanged.
        if (this.adMarqueeView != null) {
            ((AdMarqueeView) this.adMarqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) this.adMarqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    @NonNull
    public View getClickView() {
        long time;
        time = System.currentTimeMillis();
        // Returns the button, the same view that getExtraTextView returns, so clicks and the extra
        // text share one widget.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        time = System.currentTimeMillis() - time;
        if(time > 1715239180140L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initMediaHolder() {
        long time;
        time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if(time > 1715239180140L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public TextView getDescriptionView() {
        long time;
        time = System.currentTimeMillis();
        // Looks up the description text by tv_ad_desc; findViewById gives null if the layout lacks
        // that id.
        TextView view = rootView.findViewById(R.id.tv_ad_desc);
        time = System.currentTimeMillis() - time;
        if(time > 1715239180140L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long time;
        time = System.currentTimeMillis();
        // The id tv_ad_icon is assigned to an ImageView, so a view of another type under that id
        // would throw ClassCastException here.
        ImageView view = rootView.findViewById(R.id.tv_ad_icon);
        time = System.currentTimeMillis() - time;
        if(time > 1715239180140L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long time;
        time = System.currentTimeMillis();
        // Reports to the base class which layout resource belongs to this style.
        int temp = R.layout.yg_sdk_native_ad_style_28;
        time = System.currentTimeMillis() - time;
        if(time > 1715239180140L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    @Override
    public View getCloseView() {
        long time;
        time = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        time = System.currentTimeMillis() - time;
        if(time > 1715239180140L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getExtraTextView() {
        long time;
        time = System.currentTimeMillis();
        // Same tv_ad_btn lookup as getClickView.
        TextView view = rootView.findViewById(R.id.tv_ad_btn);
        time = System.currentTimeMillis() - time;
        if(time > 1715239180140L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long time;
        time = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.iv_tag);
        time = System.currentTimeMillis() - time;
        if(time > 1715239180140L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long time;
        time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if(time > 1715239180140L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style offers no logo view, so callers receive null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time;
        time = System.currentTimeMillis();
        // Banner images go into the fl_ad_img container.
        ViewGroup fl_ad_img = rootView.findViewById(R.id.fl_ad_img);
        time = System.currentTimeMillis() - time;
        if(time > 1715239180140L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fl_ad_img;
    }

    @Override
    public TextView getBodyView() {
        long time;
        time = System.currentTimeMillis();
        // The body text comes from the tv_ad_title view, not from tv_ad_desc.
        TextView tv_ad_title = rootView.findViewById(R.id.tv_ad_title);
        time = System.currentTimeMillis() - time;
        if(time > 1715239180140L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv_ad_title;
    }

    public void setLoaded(boolean slide) {
        long time;
        time = System.currentTimeMillis();
        // The base class runs first, then the marquee is passed to ViewUtils2.show. adMarqueeView
        // may be null here if the layout has no such child.
        super.setLoaded(slide);
        ViewUtils2.show(adMarqueeView);
        time = System.currentTimeMillis() - time;
        if(time > 1715239180140L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
