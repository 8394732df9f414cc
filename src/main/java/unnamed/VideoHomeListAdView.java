/*
 * Supplies the native ad view for the video home list: getLayoutId names the
 * yg_sdk_video_home_list_ad_item layout, and the getters find its image container, title and close
 * button inside the inherited rootView. initMediaHolder hands the banner container to an
 * ImageContainerLoader, so rootView must already hold the inflated layout before it runs. The
 * description, image, second image, extra text and logo getters return null. Every method except
 * the constructor times its own body and prints only when that time passes a fixed threshold.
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
 * Native ad view for the video home list, backed by the yg_sdk_video_home_list_ad_item layout.
 */
public class  VideoHomeListAdView extends NativeAdView4 {


    /**
     * Passes the context and root group to NativeAdView4; the findViewById lookups below search
     * the rootView field.
     */
    public VideoHomeListAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    public TextView getDescriptionView() {
long startTime=System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        // elapsed counts milliseconds since startTime was read at method entry; the print runs
        // only above this fixed threshold, so an ordinary call just returns its value.
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // This layout has no description view, so callers get null here.
        return null;
    }

    @Override
    public ImageView getImageView() {
      long startTime=System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initMediaHolder() {
     long startTime=System.currentTimeMillis();
        // The loader receives whatever getBannerContainer finds, which is null if the layout lacks
        // R.id.image_container.
        this.setNativeListener(new ImageContainerLoader(getBannerContainer()));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime=System.currentTimeMillis();
        // The cast needs image_container to be a ViewGroup; any other view type throws
        // ClassCastException.
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.image_container);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getExtraTextView() {
long startTime=System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    public View getRootView2() {
        long startTime=System.currentTimeMillis();
        // Returns the inherited field as is; the @NonNull mark holds only if the superclass has
        // set rootView.
        ViewGroup rootView = this.rootView;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    public ImageView getImageView2() {
        long startTime=System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
      long startTime=System.currentTimeMillis();
        // Inflation and every lookup in this class depend on this layout holding the title,
        // image_container and close_btn ids.
        int layoutId = R.layout.yg_sdk_video_home_list_ad_item;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getBodyView() {
      long startTime=System.currentTimeMillis();
        // The body slot is filled by the view with id title; a null result means the layout has no
        // such id.
        TextView textView = (TextView) rootView.findViewById(R.id.title);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
       long startTime=System.currentTimeMillis();
        // Returned as a plain View, so the close control need not be a button.
        View findViewById = rootView.findViewById(R.id.close_btn);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getLogoView() {
      long startTime=System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715239180143L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        // No logo view exists in this layout, so null is returned.
        return null;
    }
}
