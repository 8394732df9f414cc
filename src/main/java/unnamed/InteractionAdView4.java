/*
 * Binds an interaction-style ad layout to the banner base class. Each override either returns the
 * layout resource or looks up one child of the inherited rootView by id, and setNativeDate fills a
 * second icon, title and subtitle set after the base class has handled the presenter. Every getter
 * searches rootView on each call, so rootView must already hold the inflated layout before any
 * getter runs. An id absent from that layout makes findViewById return null.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView4 extends BaseBanner {
    /**
     * Passes both arguments straight to BaseBanner; this class declares no fields of its own, so
     * all state lives in the base class.
     */
    public InteractionAdView4(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title role maps to the sub_title id, while getBodyView maps to the title id. Keep
        // this crossed pairing in step with the layout when editing either method.
        TextView textView = (TextView) this.rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The cast throws ClassCastException if the layout puts something other than an ImageView
        // under the icon id.
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public void initMediaHolder() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The banner container is the fl_empty_ad_container group of this layout.
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.fl_empty_ad_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public TextView getExtraTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The extra text comes from the tv_view child.
        TextView textView = (TextView) this.rootView.findViewById(R.id.tv_view);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @NonNull
    public View getBottomView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = this.rootView.findViewById(R.id.bottom_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return findViewById;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.layout.yg_sdk_interction_style_6;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    @Override
    public TextView getBodyView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The body role reads the title id; see getTitleView for the matching crossed mapping.
        TextView textView = (TextView) this.rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    /**
     * Looks up the countdown text at sceneAdSdk_count_down_close; the result is null if the layout
     * lacks that id.
     */
    public TextView getCountDownView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.sceneAdSdk_count_down_close);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = this.rootView.findViewById(R.id.iv_close);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return findViewById;
    }

    /**
     * Returns null because this style shows no secondary image.
     */
    public ImageView getSecondaryImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public void setNativeDate(NativeAdPresenter<?> adData) {
        long currentTimeMillis = System.currentTimeMillis();
        // super runs first so the base class handles the presenter, including a null one, before
        // the extra views are filled. When adData is null, the three extra views below are left
        // untouched.
        super.setNativeDate(adData);
        if (adData != null) {
            // Passes the string from getCallToAction as the image source for the small app icon.
            // The load goes through the shared ImageLoader singleton with AdImageHelper's options,
            // so the image appears asynchronously after this method returns.
            ImageLoader.getInstance().displayImage(adData.getCallToAction(), (ImageView) this.rootView.findViewById(R.id.iv_app_icon_small), AdImageHelper.getConfig());
            ((TextView) this.rootView.findViewById(R.id.title_2)).setText(adData.getBodyText());
            ((TextView) this.rootView.findViewById(R.id.sub_title_2)).setText(adData.getHeadline());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715239180135L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
