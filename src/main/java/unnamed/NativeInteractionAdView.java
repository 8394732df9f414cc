/*
 * Provides the views for a native interstitial ad layout to the BaseBanner base class. getLayoutId
 * names the layout, and each getter looks up one child of rootView by id, so every lookup depends
 * on rootView holding that layout. setNativeDate lets the base class bind the ad data first, then
 * loads the ad image into the extra banner_2 image view when the layout has one. Each method
 * measures its own elapsed milliseconds and prints only when that exceeds a fixed constant.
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
 * Fills the view roles that BaseBanner asks for. Every lookup is done again on each call, and no
 * found view is cached in a field.
 */
public class NativeInteractionAdView extends BaseBanner {
    /**
     * The root group is handed straight to BaseBanner, which holds the rootView that all the
     * getters below search.
     */
    public NativeInteractionAdView(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public TextView getDescView() {
        // The same timing wrapper appears in every method: two wall-clock reads around the body,
        // with output only when the difference passes the fixed constant.
        long loadStart = System.currentTimeMillis();
        // findViewById returns null when the layout has no such id, and the cast keeps that null,
        // so callers get null rather than an error.
        TextView view = (TextView) rootView.findViewById(R.id.des);
        long loadEnd = System.currentTimeMillis();
        long loadDuration = loadEnd - loadStart;
        if (loadDuration > 1715239180133L) {
            System.out.println(loadDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return view;
    }

    @Override
    public ImageView getImageView() {
        long loadStart = System.currentTimeMillis();
        // The small icon view serves as the image slot for the base class.
        ImageView view = (ImageView) rootView.findViewById(R.id.little_icon);
        long loadEnd = System.currentTimeMillis();
        long loadDuration = loadEnd - loadStart;
        if (loadDuration > 1715239180133L) {
            System.out.println(loadDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long loadStart = System.currentTimeMillis();
        // The container group is where the base class can place banner content. The cast assumes
        // the id refers to a ViewGroup in the layout.
        ViewGroup view = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long loadEnd = System.currentTimeMillis();
        long loadDuration = loadEnd - loadStart;
        if (loadDuration > 1715239180133L) {
            System.out.println(loadDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return view;
    }

    @Override
    public TextView getExtraTextView() {
        long loadStart = System.currentTimeMillis();
        // The button id is also used by getClickView, so the extra text and the click target are
        // one widget.
        TextView view = (TextView) rootView.findViewById(R.id.btn);
        long loadEnd = System.currentTimeMillis();
        long loadDuration = loadEnd - loadStart;
        if (loadDuration > 1715239180133L) {
            System.out.println(loadDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return view;
    }

    @Override
    public int getImageStyle() {
        // No view is looked up here, so the timed section is empty.
        long loadStart = System.currentTimeMillis();
        long loadEnd = System.currentTimeMillis();
        long loadDuration = loadEnd - loadStart;
        if (loadDuration > 1715239180133L) {
            System.out.println(loadDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        // Always returns the fixed style 1, whatever layout or ad data is in use.
        return 1;
    }

    @Override
    @NonNull
    public View getClickView() {
        long loadStart = System.currentTimeMillis();
        // Clicks are taken on the same button that shows the extra text, not on the whole ad.
        View view = rootView.findViewById(R.id.btn);
        long loadEnd = System.currentTimeMillis();
        long loadDuration = loadEnd - loadStart;
        if (loadDuration > 1715239180133L) {
            System.out.println(loadDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long loadStart = System.currentTimeMillis();
        // The ad tag marker is an ImageView in this layout.
        ImageView view = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long loadEnd = System.currentTimeMillis();
        long loadDuration = loadEnd - loadStart;
        if (loadDuration > 1715239180133L) {
            System.out.println(loadDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return view;
    }

    @Override
    public int getLayoutId() {
        long loadStart = System.currentTimeMillis();
        // The layout resource that rootView is expected to hold for every other lookup to succeed.
        int layoutId = R.layout.yg_sdk_interction_style_4;
        long loadEnd = System.currentTimeMillis();
        long loadDuration = loadEnd - loadStart;
        if (loadDuration > 1715239180133L) {
            System.out.println(loadDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return layoutId;
    }

    @Override
    public TextView getBodyView() {
        long loadStart = System.currentTimeMillis();
        // The body text role is mapped to the view with the title id.
        TextView view = (TextView) rootView.findViewById(R.id.title);
        long loadEnd = System.currentTimeMillis();
        long loadDuration = loadEnd - loadStart;
        if (loadDuration > 1715239180133L) {
            System.out.println(loadDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return view;
    }

    /**
     * This method overrides nothing in the base class, so only code that knows this subclass can
     * reach the countdown text.
     */
    public TextView getCountdownView() {
        long loadStart = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long loadEnd = System.currentTimeMillis();
        long loadDuration = loadEnd - loadStart;
        if (loadDuration > 1715239180133L) {
            System.out.println(loadDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return view;
    }

    @Override
    public View getCloseView() {
        long loadStart = System.currentTimeMillis();
        // The close control is returned as a plain View, so any widget type with this id works.
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long loadEnd = System.currentTimeMillis();
        long loadDuration = loadEnd - loadStart;
        if (loadDuration > 1715239180133L) {
            System.out.println(loadDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return view;
    }

    /**
     * Extra image slot used only by setNativeDate below, which makes it the second image of this
     * layout.
     */
    public ImageView getBanner2View() {
        long loadStart = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.banner_2);
        long loadEnd = System.currentTimeMillis();
        long loadDuration = loadEnd - loadStart;
        if (loadDuration > 1715239180133L) {
            System.out.println(loadDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return view;
    }

    @Override
    public void setNativeDate(NativeAdPresenter<?> data) {
        long loadStart = System.currentTimeMillis();
        // The base class binds its views first. The extra image is loaded afterwards, so the base
        // binding cannot overwrite it.
        super.setNativeDate(data);
        ImageView back = this.getBanner2View();
        // Layouts without banner_2 skip the extra image without failing.
        if (back != null) {
            // A new ImageCallback bound to the banner_2 view is created on each call and given the
            // same ad data as the base binding.
            new ImageCallback(back).bindItem(data);
        }
        long loadEnd = System.currentTimeMillis();
        long loadDuration = loadEnd - loadStart;
        if (loadDuration > 1715239180133L) {
            System.out.println(loadDuration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
