/*
 * Supplies a news-feed style layout to the NativeAdView4 base by returning the layout resource to
 * inflate and looking up the title, the image container, the info area and the close button by id
 * in rootView. The subtitle, extra text, ad tag and logo getters return null, so this layout
 * offers no views for those slots. initMediaHolder binds an ImageContainerLoader to the image
 * container and registers it as the native listener. Every lookup reads this.rootView on each call
 * and caches nothing, so rootView must already hold the inflated layout before any getter or
 * initMediaHolder runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView extends NativeAdView4 {
    /**
     * Returns null because the news layout has no subtitle slot; the same holds for the extra
     * text, ad tag and logo getters below.
     */
    @Override
    public TextView getSubtitleView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180137L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public NewsNativeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Creates a new ImageContainerLoader on each call, bound to whatever container
     * getBannerContainer finds at that moment. The image is therefore drawn into the
     * news_single_img group.
     */
    @Override
    public void initMediaHolder() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        setNativeListener(new ImageContainerLoader(getBannerContainer()));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180137L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The cast requires the view with this id to be a ViewGroup, or a ClassCastException is
     * thrown. If the id is absent, findViewById yields null and that null is returned.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.news_single_img);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180137L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getExtraTextView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180137L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The news info area serves as the whole ad's layout in this style.
     */
    @NonNull
    public View getAdLayout() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        View viewFindViewById = this.rootView.findViewById(R.id.news_info);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180137L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewFindViewById;
    }

    @Override
    public ImageView getAdTagView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180137L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Selects the style-14 native layout, whose ids are the ones every lookup in this class
     * searches for.
     */
    @Override
    public int getLayoutId() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_14;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180137L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * The body text is shown in the news title view.
     */
    @Override
    public TextView getBodyView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.news_title);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180137L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Looks the close button up on every call; SplashAdView instead returns a field cached in
     * setNativeDate.
     */
    @Override
    public View getCloseView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        View viewFindViewById = this.rootView.findViewById(R.id.close_btn);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180137L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewFindViewById;
    }

    @Override
    public ImageView getLogoView() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715239180137L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
